package com.application.zomato.user.profile.viewModel

import com.zomato.zdatakit.interfaces.ResultCallback

/**
 * The user's profile page.
 */
class ProfileViewModel(var profileData: Any? = null) {

    interface Actions {
        fun refresh(source: Int, profileData: Any?)
    }

    /**
     * Refreshes [owner]'s page through [actions] when a request it waited for is done.
     */
    class Callback(val owner: ProfileViewModel, var actions: Actions?) : ResultCallback
}
