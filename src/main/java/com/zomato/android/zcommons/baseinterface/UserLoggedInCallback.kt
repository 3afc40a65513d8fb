/*
 * The callback type that UserLoggedInCallBackListener registers and holds weakly.
 */
package com.zomato.android.zcommons.baseinterface

interface UserLoggedInCallback {
    fun userHasLoggedIn()
}
