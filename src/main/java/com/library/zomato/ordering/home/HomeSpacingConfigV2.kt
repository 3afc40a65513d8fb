package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/**
 * Spacing of the home feed's items.
 */
class HomeSpacingConfigV2 {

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
