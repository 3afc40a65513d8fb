/*
 * Observer that sends a home tracking event for each non-null channel list, with the list size as
 * the value. For example, three channels send "3".
 */
package com.application.zomato.subscription.view

import androidx.lifecycle.Observer
import com.application.zomato.tabbed.home.HomeTracker
import com.zomato.commons.polling.SubscriberChannel

/**
 * Tracks the live-update channels the home page subscribes to.
 */
class SubscriptionChannelsTracker : Observer<List<SubscriberChannel>?> {
    override fun onChanged(value: List<SubscriberChannel>?) {
        // A null list sends nothing, while an empty list sends "0".
        value ?: return
        HomeTracker.trackEvent("home_subscription_channels", value.size.toString())
    }
}
