package com.zomato.android.zcommons.loginless

/**
 * What the login page is opened for.
 */
enum class UserLoggedInAction {
    CUSTOM,
}
