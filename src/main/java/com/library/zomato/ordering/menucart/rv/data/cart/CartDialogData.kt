/*
 * Serializable holder for the alert a cart shows as a dialog.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.AlertData
import java.io.Serializable

data class CartDialogData(val dialogData: AlertData?) : Serializable
