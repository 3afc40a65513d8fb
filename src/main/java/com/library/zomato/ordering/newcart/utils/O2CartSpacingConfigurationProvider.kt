/*
 * Gives the O2 cart list's spacing decoration an inset for each row. Every row gets sideSpacing on
 * its left and right and nothing above or below. Separator rows and empty snippet rows get no
 * configuration, so this provider adds no inset to them.
 */
package com.library.zomato.ordering.newcart.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerSpacingDecoration
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

/**
 * [sideSpacing] px on both sides of the O2 cart's rows; separators and gaps run the full width.
 */
class O2CartSpacingConfigurationProvider(private val sideSpacing: Int, private val adapter: UniversalAdapter) :
    RecyclerSpacingDecoration.SpacingConfigurationProvider {

    private class Spacing(private val side: Int) : SpacingConfiguration {
        override fun getLeftSpacing() = side
        override fun getTopSpacing() = 0
        override fun getRightSpacing() = side
        override fun getBottomSpacing() = 0
    }

    /**
     * A new Spacing is made on each call. With sideSpacing 16, a dish row is inset 16 px on each
     * side, while a separator stays flush with the list's edges.
     */
    override fun getSpacingConfiguration(pos: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val item = adapter.getItem(pos)
        return if (item is SeparatorItemData || item is EmptySnippetData) null else Spacing(sideSpacing)
    }
}
