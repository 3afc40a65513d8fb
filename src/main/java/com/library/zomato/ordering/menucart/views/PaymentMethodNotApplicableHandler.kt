/*
 * Shows the fragment's payment-method-not-applicable dialog with the dialog data it receives.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData

internal class PaymentMethodNotApplicableHandler(private val cartFragment: BaseCartFragment) :
    Function1<CartPaymentMethodNotApplicableDialogData?, Unit> {
    override fun invoke(
        cartPaymentMethodNotApplicableDialogData: CartPaymentMethodNotApplicableDialogData?
    ) {
        // Because of the non-null assertion, a null value throws NullPointerException instead of
        // skipping the dialog.
        cartFragment.showPaymentMethodNotApplicableDialog(cartPaymentMethodNotApplicableDialogData!!)
    }
}
