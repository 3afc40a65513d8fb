package com.library.zomato.ordering.order.ordersummary

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Calls about an order through the masked line: the number is dialled with the order id as its
 * extension, so the call is put through without either side's own number.
 */
class MaskedCallManager(private val activity: Activity) {

    fun startMaskedCall(orderId: String, numbers: List<String>?) {
        val number = numbers?.firstOrNull() ?: return
        activity.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$number,$orderId")))
    }
}
