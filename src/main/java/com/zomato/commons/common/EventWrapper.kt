package com.zomato.commons.common

/**
 * A value published through LiveData that is to be handled once: [getContentIfNotHandled] gives
 * it the first time only, [peekContent] always.
 */
open class EventWrapper<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content
}
