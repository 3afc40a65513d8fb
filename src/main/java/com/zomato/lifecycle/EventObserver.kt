package com.zomato.lifecycle

/**
 * An observer that hands each value of the LiveData it observes to [onEvent].
 */
interface EventObserver<T> : androidx.lifecycle.Observer<T> {
    fun onEvent(value: T)

    override fun onChanged(value: T) = onEvent(value)
}
