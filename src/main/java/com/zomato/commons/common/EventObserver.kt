package com.zomato.commons.common

import androidx.lifecycle.Observer

/**
 * Observes LiveData of [EventWrapper]s and hands each event's content to [onEventUnhandledContent]
 * once.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<EventWrapper<T>?> {

    override fun onChanged(value: EventWrapper<T>?) {
        value?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
