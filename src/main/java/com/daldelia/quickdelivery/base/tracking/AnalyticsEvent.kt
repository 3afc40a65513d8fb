package com.daldelia.quickdelivery.base.tracking

/**
 * Names of the quick-delivery analytics events.
 */
enum class AnalyticsEvent(val event: String) {
    BuyMoreProductAdded("Buy More Product Added"),
    CartFooterStripClicked("Cart Footer Strip Clicked"),
}
