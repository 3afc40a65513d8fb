package com.zomato.commons.events

/**
 * Receives the events posted under the keys it is registered for.
 */
fun interface ZEventListener {
    fun onEventReceived(event: EventWrapper<*>)
}
