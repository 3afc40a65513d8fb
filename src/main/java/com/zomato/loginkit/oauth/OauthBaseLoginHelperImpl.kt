package com.zomato.loginkit.oauth

/**
 * Runs OAuth login requests. The OAuth sign-in service is not part of this build, so every
 * request answers "not signed in".
 */
class OauthBaseLoginHelperImpl {

    fun performAction(request: LoginActionRequest) {
        when (request) {
            is LoginActionRequest.TokenExchange -> request.callback.onTokenExchangeFailed(NOT_SIGNED_IN)
        }
    }

    companion object {
        const val NOT_SIGNED_IN = "not_signed_in"
    }
}
