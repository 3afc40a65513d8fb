/*
 * Connects cart button events to the cart fragment's view model: checkout and change-payment
 * clicks are forwarded, while action item, native action and button-shown callbacks do nothing.
 */
package com.application.zomato.zomatoPayV3.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.ui.lib.data.action.NativeActionData
import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonListener(val cartFragment: ZomatoPayV3CartFragment) : GenericCartButton.CartButtonActionListener {
    /**
     * Reads cartFragment.vm on each click instead of keeping its own reference.
     */
    override fun onCheckoutClicked() {
        cartFragment.vm.onCheckoutClicked()
    }

    /**
     * Left empty, so action item taps on the cart button have no effect here.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData?) {}

    override fun onCartButtonShown() {}

    override fun onNativeActionClicked(actionItemData: ActionItemData?, nativeActionData: NativeActionData?) {}

    override fun onChangePaymentClicked() {
        cartFragment.vm.onChangePaymentClicked()
    }

}
