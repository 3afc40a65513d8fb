package com.library.zomato.ordering.offerwall.view

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * The items of the promo page's list, for its grid to size them.
 */
class RecyclerDataProvider(private val fragment: PromoFragmentV2) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAtPosition(position: Int): Any? =
        (fragment.recyclerView?.adapter as? UniversalAdapter)?.getItem(position)
}
