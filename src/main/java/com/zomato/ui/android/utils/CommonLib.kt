package com.zomato.ui.android.utils

import com.zomato.commons.helpers.BasePreferencesManager

/**
 * What the UI library knows of the app's user.
 */
object CommonLib {

    @JvmStatic
    fun isUserLoggedIn(): Boolean = BasePreferencesManager.getInt("uid", 0) != 0
}
