package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.AlertData
import java.io.Serializable

/**
 * Tells the user the chosen payment method cannot pay for this cart; the positive action changes it.
 */
data class CartPaymentMethodNotApplicableDialogData(val dialogData: AlertData?) : Serializable
