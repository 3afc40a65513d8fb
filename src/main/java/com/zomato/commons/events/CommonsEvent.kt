package com.zomato.commons.events

/**
 * An event of the app's event bus under the name some screens use.
 */
typealias CommonsEvent<T> = EventWrapper<T>
