package com.application.zomato.user.profile.viewModel

import androidx.lifecycle.MutableLiveData
import com.application.zomato.user.profile.repository.ProfileRepository
import com.zomato.zdatakit.interfaces.ResultCallback

/**
 * The user's profile page.
 */
class ProfileViewModel(var profileData: Any? = null) {

    val repository = ProfileRepository()

    /** Whether the running fetch was started by pulling the page down. */
    var isPullToRefresh = false
    val refreshingLiveData = MutableLiveData<Boolean>()

    /** A fetch has ended: the page stops showing it refreshing. */
    fun onProfileLoaded() {
        isPullToRefresh = false
        refreshingLiveData.value = false
    }

    interface Actions {
        fun refresh(source: Int, profileData: Any?)
    }

    /**
     * Refreshes [owner]'s page through [actions] when a request it waited for is done.
     */
    class Callback(val owner: ProfileViewModel, var actions: Actions?) : ResultCallback
}
