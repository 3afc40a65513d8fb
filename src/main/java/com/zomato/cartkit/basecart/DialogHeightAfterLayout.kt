/*
 * After a RecyclerView layout, refixes the fragment's dialog height only when the init model's
 * pageType is "bottomSheet"; any other or null value does nothing.
 */
package com.zomato.cartkit.basecart

import androidx.recyclerview.widget.RecyclerView

internal class DialogHeightAfterLayout(private val fragment: BaseCartFragment) : Function1<RecyclerView, Unit> {
    override fun invoke(it: RecyclerView) {
        if (fragment.getCartInitModel()?.pageType == "bottomSheet") {
            fragment.fixDialogHeight(fragment.view)
        }
    }
}
