package com.application.zomato.app

/**
 * What library code may ask of the app.
 */
interface AppCommunicator {
    fun getAccessToken(): String?
}
