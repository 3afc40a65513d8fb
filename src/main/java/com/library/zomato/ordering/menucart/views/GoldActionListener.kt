/*
 * Forwards each gold action, together with its tracking data, to the fragment's gold action
 * handler without any checks.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData

internal class GoldActionListener(private val fragment : BaseCartFragment) : (GoldActionWithTrackingData) -> Unit {
    override fun invoke(p1: GoldActionWithTrackingData) {
        fragment.handleGoldAction(p1)
    }
}
