package com.library.zomato.ordering.utils

/**
 * Event type of dine-in flow events posted on CommonsEventBus.
 */
object DineEventType
