package com.zomato.android.zcommons.baseClasses

import android.content.Context

/**
 * Lets a page ask its activity to run login and call back once it has succeeded.
 */
interface BaseActivityCommunicator {
    fun startLoginForResult(onPostLogin: (Context) -> Unit, pendingResult: Boolean?)
}
