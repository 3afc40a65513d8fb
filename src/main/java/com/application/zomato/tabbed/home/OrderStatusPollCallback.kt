package com.application.zomato.tabbed.home

import com.library.zomato.ordering.menucart.repo.OrderStatusPoller
import com.library.zomato.ordering.menucart.repo.OrderStatusResponse

/**
 * Tracks the status of a saved cart's order, polled at app start. Each answer is tracked with the
 * time since the poll started; a terminal status or a failure ends the poll.
 */
class OrderStatusPollCallback(
    private val startTime: Long,
    private val orderId: String,
    private val repo: HomeRepository,
    private val resId: Int?,
) : OrderStatusPoller.Callback {

    override fun onOrderStatus(response: OrderStatusResponse) {
        val elapsed = System.currentTimeMillis() - startTime
        HomeTracker.trackEvent("OrderStatusAppStartResult", "$orderId,${resId ?: ""},${response.status.orEmpty()},$elapsed")
        if (response.status in TERMINAL_STATUSES) {
            stopPoller()
        }
    }

    override fun onPollFailed(t: Throwable) {
        HomeTracker.trackEvent("OrderStatusAppStartFailed", "$orderId,${t.message.orEmpty()}")
        stopPoller()
    }

    private fun stopPoller() {
        repo.orderStatusPoller?.takeIf { it.orderId == orderId }?.let {
            it.explicitStop()
            repo.orderStatusPoller = null
        }
    }

    companion object {
        private val TERMINAL_STATUSES = setOf("delivered", "cancelled", "rejected", "completed")
    }
}
