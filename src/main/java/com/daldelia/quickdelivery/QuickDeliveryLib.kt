package com.daldelia.quickdelivery

import android.app.Activity
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.daldelia.quickdelivery.cart.CartRepository

/**
 * Entry of the quick-delivery module. The host app gives it an [AppCommunicator] at start for
 * what only the host can do.
 */
object QuickDeliveryLib {

    interface AppCommunicator {
        fun openAddressSelection(activity: Activity, source: AddressSelectionType)
    }

    private var appCommunicator: AppCommunicator? = null
    private val cartRepository = CartRepository()

    @JvmStatic
    fun init(communicator: AppCommunicator) {
        appCommunicator = communicator
    }

    @JvmStatic
    fun getAppCommunicator(): AppCommunicator =
        appCommunicator ?: throw IllegalStateException("QuickDeliveryLib.init was not called")

    @JvmStatic
    fun getCartRepository(): CartRepository = cartRepository

    /** The time of the last pull-to-refresh of the feed, for the host to follow. */
    val feedRefreshTimeLD = androidx.lifecycle.MutableLiveData<Long>()

    @JvmStatic
    fun onFeedRefresh() {
        feedRefreshTimeLD.value = System.currentTimeMillis()
    }
}
