package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.repository

/**
 * Names the payments of tips: one payment per order and amount.
 */
class TipsRespository {

    fun tipPaymentId(orderId: String?, amount: Int): String = "tip-${orderId ?: "order"}-$amount"
}
