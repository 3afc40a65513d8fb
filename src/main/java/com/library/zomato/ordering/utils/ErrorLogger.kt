package com.library.zomato.ordering.utils

/**
 * Where a page reports what went wrong in it; its host provides it (see BaseFragment.get).
 */
interface ErrorLogger {
    /** A failure that leaves the page unable to work. */
    fun onError(message: String)

    /** A step of the page worth keeping in the log. */
    fun logMessage(message: String)
}
