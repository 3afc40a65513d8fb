package com.zomato.commons.common

/**
 * The view models' name for an [EventWrapper]: a value their observers handle once.
 */
typealias ConsumableEvent<T> = EventWrapper<T>
