/*
 * Lets the grid span layout manager look up the item at an adapter position by reading it from the
 * fragment's adapter, cast as nullable list data.
 */
package com.zomato.dining.zomatoPayV3.statusPage

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class AdapterItemProvider(val fragment: ZPayDiningStatusFragment) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.adapter.getItem(position) as UniversalRvData?
    }
}
