/*
 * Applies an observed cart update in two steps: updateSection with its first and second values
 * now, then handleCartUpdate after the next RecyclerView layout.
 */
package com.zomato.cartkit.basecart

import com.zomato.ui.atomiclib.utils.UiUtils

internal class CartUpdateObserver(private val fragment: BaseCartFragment) : Function1<BaseCartFragment.CartUpdate, Unit> {
    override fun invoke(data: BaseCartFragment.CartUpdate) {
        fragment.updateSection(data.first, data.second)
        // With no recyclerView, handleCartUpdate is skipped for this update.
        fragment.recyclerView?.let { 
            UiUtils.runAfterLayout(it, CartUpdateAfterLayout(fragment, data))
        }
    }
}
