package com.library.zomato.ordering.utils

import android.content.Context
import com.application.zomato.app.CommonLib
import com.zomato.android.zcommons.loginless.UserLoggedInAction
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.utils.UiUtils

object ZUtil {

    /** Bundle key of the query string a restaurant page is opened with. */
    const val QUERY_PARAMS = "query_params"

    /**
     * A user is logged in while an access token is stored.
     */
    @JvmStatic
    fun isUserLoggedIn(): Boolean = !BasePreferencesManager.getString("access_token", "").isNullOrEmpty()

    /** The push token is registered for a logged-in user who has not turned notifications off. */
    @JvmStatic
    fun shouldRegisterForPush(): Boolean = isUserLoggedIn() && BasePreferencesManager.getBoolean("push_notifications_enabled", true)

    /**
     * The logged-in user's id; 0 when no user is logged in.
     */
    @JvmStatic
    fun getUserId(): Int = BasePreferencesManager.getInt("uid", 0)

    /**
     * Starts the login flow from the context's activity, with the action as its source.
     */
    @JvmStatic
    fun openLoginPage(context: Context?, action: UserLoggedInAction) {
        val activity = context?.let { UiUtils.getActivity(it) } ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        CommonLib.startLogin(true, activity, action.name, null)
    }
}
