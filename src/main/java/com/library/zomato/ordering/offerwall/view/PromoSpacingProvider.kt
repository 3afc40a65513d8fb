/*
 * Gives each voucher card in the promo list a top gap of the base spacing and returns null for
 * every other row.
 */
package com.library.zomato.ordering.offerwall.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerSpacingDecoration
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoVoucherSnippetData

/**
 * The promo page's gap above each voucher card.
 */
class PromoSpacingProvider(private val fragment: PromoFragmentV2) : RecyclerSpacingDecoration.SpacingConfigurationProvider {

    override fun getSpacingConfiguration(pos: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // Also null when the adapter is not a UniversalAdapter, because the safe cast yields null,
        // which is not voucher data.
        if ((parent.adapter as? UniversalAdapter)?.getItem(pos) !is PromoVoucherSnippetData) return null
        // The gap is read from the fragment's resources on each call and applied above the card
        // only; left, right and bottom stay 0.
        val gap = fragment.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        return object : SpacingConfiguration {
            override fun getLeftSpacing() = 0
            override fun getTopSpacing() = gap
            override fun getRightSpacing() = 0
            override fun getBottomSpacing() = 0
        }
    }
}
