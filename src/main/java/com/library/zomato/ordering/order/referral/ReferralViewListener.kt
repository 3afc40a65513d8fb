package com.library.zomato.ordering.order.referral

/** The referral page's view: [showNoContentView] replaces the page with an empty (or no-network) state. */
interface ReferralViewListener {
    fun showNoContentView(networkAvailable: Boolean)
}
