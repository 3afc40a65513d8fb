/*
 * Starts a remote config fetchAndActivate and hands its completion to a CallbackDispatcher that
 * holds this helper; getFetchCallback exposes the callback given at construction.
 */
package com.zomato.feature

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher

/**
 * Fetches the remote config and tells [fetchCallback] when it succeeded.
 */
class FirebaseRemoteConfigHelper(private val fetchCallback: FetchCallback) {

    interface FetchCallback {
        fun onFetchSuccess()
    }

    fun getFetchCallback(): FetchCallback = fetchCallback

    fun fetch() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(CallbackDispatcher(this, 0))
    }
}
