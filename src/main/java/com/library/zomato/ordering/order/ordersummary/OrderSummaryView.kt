/*
 * The order summary screen's dialogs of priced rows, implemented by OrderSummaryActivity.
 */
package com.library.zomato.ordering.order.ordersummary

import com.library.zomato.ordering.data.PopUpItem

interface OrderSummaryView {
    fun showPopUpItems(items: List<PopUpItem>?)
    fun showCancellationCharges(title: String, items: List<PopUpItem>?)
}
