package com.library.zomato.ordering.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerSpacingDecoration

/**
 * Spacing of the home feed's items in [adapter]: the spacing an item carries, else [baseSpacing]
 * on both sides.
 */
class HomeSpacingConfigV2(private val baseSpacing: Int, private val adapter: UniversalAdapter) :
    RecyclerSpacingDecoration.SpacingConfigurationProvider {

    override fun getSpacingConfiguration(pos: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (adapter.getItem(pos) as? SpacingConfigurationHolder)?.spacingConfiguration ?: object : SpacingConfiguration {
            override fun getLeftSpacing() = baseSpacing
            override fun getTopSpacing() = 0
            override fun getRightSpacing() = baseSpacing
            override fun getBottomSpacing() = 0
        }

    companion object {

        /**
         * Whether [data], an item on a background colour, carries its own spacing, so that no gap
         * has to be put before it.
         */
        @JvmStatic
        fun isSpacingApplied(data: BgColorProvider): Boolean =
            (data as? SpacingConfigurationHolder)?.spacingConfiguration != null
    }
}
