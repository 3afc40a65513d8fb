package com.zomato.appupdate

import androidx.lifecycle.MutableLiveData

/**
 * State of the in-app update the app started.
 */
object InAppUpdateHelperImpl {

    /** True from the start of an update until it completes or fails. */
    @JvmStatic
    val isUpdateInProgress = MutableLiveData(false)
}
