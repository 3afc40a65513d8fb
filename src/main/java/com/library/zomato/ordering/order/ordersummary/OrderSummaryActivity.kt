package com.library.zomato.ordering.order.ordersummary

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.data.PopUpItem

/**
 * Summary page of a past order.
 */
class OrderSummaryActivity : AppCompatActivity(), OrderSummaryView {

    lateinit var presenter: OrderSummaryPresenter

    inner class OrderSummaryActivityRef : OrderSummaryBinder.ActivityCallback {
        val outer: OrderSummaryActivity
            get() = this@OrderSummaryActivity
    }

    /**
     * Lists the taxes and charges of the order in a dialog.
     */
    override fun showPopUpItems(items: List<PopUpItem>?) {
        if (items.isNullOrEmpty() || isFinishing || isDestroyed) return
        val rows = items.map { listOfNotNull(it.title, it.value).joinToString("  ") }.toTypedArray()
        AlertDialog.Builder(this)
            .setItems(rows, null)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
