/*
 * Callbacks a host implements; the handler calls onOrderCancelled with the cancellation data taken
 * from order events.
 */
package com.library.zomato.ordering.foodRescue.mqtt

import com.library.zomato.ordering.foodRescue.data.FoodRescueOrderCancelledActionData

interface FoodRescueListener {
    fun onMessage(message: String?)
    fun onOrderCancelled(data: FoodRescueOrderCancelledActionData?)
}
