package com.zomato.loginkit.oauth

import com.zomato.loginkit.callbacks.TokenExchangeCallback

/**
 * What the OAuth login helper is asked to do.
 */
sealed class LoginActionRequest {

    /**
     * Exchange the stored old access token for an OAuth token.
     */
    class TokenExchange(val callback: TokenExchangeCallback) : LoginActionRequest()
}
