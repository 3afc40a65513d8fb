/*
 * Feeds each observed row list to the fragment's adapter and, after the next layout, rechecks the
 * bottom-sheet dialog height.
 */
package com.zomato.cartkit.basecart

import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

internal class CartItemsObserver(private val fragment: BaseCartFragment) : Function1<List<UniversalRvData>, Unit> {
    override fun invoke(list: List<UniversalRvData>) {
        fragment.adapter?.setData(list)
        // The fragment-held flag limits the layout animation to the first delivered list.
        if (!fragment.animationScheduled) {
            fragment.animationScheduled = true
            fragment.recyclerView?.scheduleLayoutAnimation()
        }
        fragment.recyclerView?.let { 
            UiUtils.runAfterLayout(it, DialogHeightAfterLayout(fragment))
        }
    }
}
