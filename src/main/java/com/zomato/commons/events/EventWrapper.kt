package com.zomato.commons.events

/**
 * An event on the app's event bus: the [key] it is posted under and its [data].
 */
open class EventWrapper<T>(val key: Any, val data: T?)
