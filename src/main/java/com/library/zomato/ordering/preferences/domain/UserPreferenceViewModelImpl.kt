package com.library.zomato.ordering.preferences.domain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.library.zomato.ordering.preferences.data.UserPreferenceRepoImpl
import com.library.zomato.ordering.preferences.data.UserPreferencesResponse
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * The food preferences sheet: the user's preferences from [repo]; its overlay's retry fetches them again.
 */
class UserPreferenceViewModelImpl(private val repo: UserPreferenceRepoImpl) : ViewModel() {

    val preferencesLD = MutableLiveData<UserPreferencesResponse?>()
    val overlayData = NitroOverlayData().apply { ncvRefreshClickListener = CallbackDispatcher(this@UserPreferenceViewModelImpl, 8) }

    companion object {
        @JvmStatic
        fun onRetryClicked(viewModel: UserPreferenceViewModelImpl) {
            viewModel.repo.fetchPreferences(viewModel.preferencesLD)
        }
    }
}
