package com.application.zomato.app

import android.content.Context
import com.daldelia.quickdelivery.ui.screens.print.views.ViewCallbackDispatcher
import com.datavisor.vangogh.face.DVTokenClient

/**
 * Gets the device token from the DataVisor client once; its answer is stored under "dv_token" and
 * [lastStatus] tells how the last init went (0 is success).
 */
class DvTokenCommunicator private constructor() {

    var lastStatus: Int? = null
        private set

    fun init(context: Context) {
        val client = DVTokenClient.getInstance(context)
        client.initToken(ViewCallbackDispatcher(client))
    }

    fun onSuccess() {
        lastStatus = 0
    }

    fun onFailure(status: Int) {
        lastStatus = status
    }

    companion object {
        @JvmField
        val INSTANCE = DvTokenCommunicator()
    }
}
