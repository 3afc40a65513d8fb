package com.zomato.loginkit.callbacks

/**
 * Receives the outcome of exchanging an old access token for an OAuth one.
 */
interface TokenExchangeCallback {

    fun onTokenExchangeFailed(reason: String?)
}
