/*
 * Gives every caller the same OAuth login helper, built on first use.
 */
package com.application.zomato.login

import com.zomato.loginkit.oauth.OauthBaseLoginHelperImpl

/**
 * The app's one OAuth login helper.
 */
object LoginHelperProvider {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still get one instance.
     */
    private val oauthLoginHelperInstance by lazy { OauthBaseLoginHelperImpl() }

    @JvmStatic
    fun getOauthLoginHelper(): OauthBaseLoginHelperImpl = oauthLoginHelperInstance
}
