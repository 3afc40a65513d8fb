/*
 * Once a layout pass ends, hands the captured cart update to the fragment's handleCartUpdate; the
 * RecyclerView argument is unused.
 */
package com.zomato.cartkit.basecart

import androidx.recyclerview.widget.RecyclerView

internal class CartUpdateAfterLayout(private val fragment: BaseCartFragment, private val data: BaseCartFragment.CartUpdate) : Function1<RecyclerView, Unit> {
    override fun invoke(it: RecyclerView) {
        fragment.handleCartUpdate(data)
    }
}
