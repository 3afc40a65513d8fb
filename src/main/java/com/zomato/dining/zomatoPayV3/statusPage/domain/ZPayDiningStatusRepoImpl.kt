package com.zomato.dining.zomatoPayV3.statusPage.domain

import com.google.gson.JsonObject
import com.zomato.dining.zomatoPayV2.ZPayApiService
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusInitData
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageData
import payments.gateway.PaymentGateway

/**
 * Loads the status page of a payment: the gateway says how the payment went, the API builds the page for it.
 */
class ZPayDiningStatusRepoImpl(private val service: ZPayApiService) {

    suspend fun fetchStatusPage(initData: ZPayDiningStatusInitData): ZPayDiningStatusPageData {
        val payment = PaymentGateway.status(initData.orderId)
        val body = JsonObject().apply {
            addProperty("order_id", initData.orderId)
            addProperty("res_id", initData.resId)
            addProperty("amount", initData.amount)
            addProperty("paid", payment.paid)
            addProperty("message", payment.message)
        }
        return service.getStatusPage(body)
    }
}
