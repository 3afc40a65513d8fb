package com.zomato.commons.network

/**
 * Hears the answer of a network call.
 */
interface NetworkCallback<T> {
    fun onSuccess(response: T)
}
