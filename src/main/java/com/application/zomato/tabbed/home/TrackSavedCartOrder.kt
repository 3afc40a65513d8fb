/*
 * Finds the first saved cart that has a non-null order id. If that id is non-empty, it logs an
 * app-start order-status event and replaces any running order-status poller with a new one for
 * that order. If the first such id is empty, nothing happens, even when later carts have usable
 * ids.
 */
package com.application.zomato.tabbed.home

import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.repo.OrderStatusPoller
import com.library.zomato.ordering.utils.ZUtilKT

internal fun HomeActivity.trackSavedCartOrder() {
    ZUtilKT.getSavedCarts(SavedCartIdentifier.O2_CART).find { it.orderId != null }?.let { cart ->
        cart.orderId?.takeIf { it.isNotEmpty() }?.let { orderId ->
            val repo = viewModel.repository
            // The start time is taken before polling begins and is passed to the callback along
            // with the order id, repository and restaurant id.
            val startTime = System.currentTimeMillis()
            HomeTracker.trackEvent("OrderStatusAppStart", orderId)
            // The old poller is stopped before it is replaced, so it does not keep running
            // unreferenced alongside the new one.
            repo.orderStatusPoller?.explicitStop()
            // Replace any running poller with a fresh one for this order
            OrderStatusPoller(orderId, null).also { repo.orderStatusPoller = it }
                .explicitStart(callback = OrderStatusPollCallback(startTime, orderId, repo, cart.resId))
        }
    }
}
