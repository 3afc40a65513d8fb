package com.library.zomato.ordering.offerwall.view

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows or hides the details of each voucher card whose code comes through the view model's
 * accordion channel, for as long as the page runs.
 */
class ObserveAccordionSnippetActionDataChannel(
    private val fragment: PromoFragmentV2,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (code in fragment.viewModel.accordionSnippetActionDataChannel) {
            val voucher = fragment.findVoucherSnippet(code) ?: continue
            voucher.isExpanded = !voucher.isExpanded
            val adapter = fragment.listAdapter() ?: continue
            adapter.notifyItemChanged(adapter.items.indexOf(voucher))
        }
    }
}
