package com.zomato.appupdate.utils

/**
 * Told when a newer version of the app is available.
 */
interface AppUpdateListener {
    fun onAppUpdateAvailable()
}
