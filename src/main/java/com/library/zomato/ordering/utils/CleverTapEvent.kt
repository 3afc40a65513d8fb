package com.library.zomato.ordering.utils

/**
 * A named CleverTap event with its properties, handed to CleverTapHelper.pushEvent.
 */
class CleverTapEvent(val eventName: String) {

    val properties = LinkedHashMap<String, Any?>()

    fun addProperty(key: String, value: Any?): CleverTapEvent {
        properties[key] = value
        return this
    }
}
