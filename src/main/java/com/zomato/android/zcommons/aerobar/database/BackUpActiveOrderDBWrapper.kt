package com.zomato.android.zcommons.aerobar.database

import android.app.Activity
import android.view.View
import com.library.zomato.ordering.menucart.rv.viewholders.cart.ClickDispatchListener

/**
 * The error page's list of the orders kept on the device, shown on [host]: a tap on an order
 * opens it, or its support chat when nothing was saved for it.
 */
class BackUpActiveOrderDBWrapper(val host: Activity) {

    fun bindOrder(view: View, order: ActiveOrderTable) {
        view.setOnClickListener(ClickDispatchListener(21, order, this))
    }
}
