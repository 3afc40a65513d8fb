package com.library.zomato.ordering.preferences.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.library.zomato.ordering.preferences.data.UserPreferenceRepoImpl
import com.library.zomato.ordering.preferences.data.UserPreferencesResponse
import com.library.zomato.ordering.preferences.view.PreferenceItemData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.LiveDataUtils
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The food preferences sheet: the user's preferences from [repo] as rows, and their save; while they load the overlay
 * shows progress, after an error its retry fetches them again.
 */
class UserPreferenceViewModelImpl(private val repo: UserPreferenceRepoImpl) : ViewModel() {

    val preferencesLD = MutableLiveData<UserPreferencesResponse?>()
    val overlayData = NitroOverlayData().apply { ncvRefreshClickListener = CallbackDispatcher(this@UserPreferenceViewModelImpl, 8) }

    /** The overlay's state: the same [overlayData], posted each time its type changes. */
    val overlayLD = MutableLiveData<NitroOverlayData>()

    /** Each fetch of the preferences as it goes. */
    val preferenceResourceLD = MutableLiveData<Resource<UserPreferencesResponse>>()

    /** The sheet's rows, made from each fetch by [handlePreferenceResource]; null while none loaded. */
    val itemsLD: LiveData<Any?> = LiveDataUtils.map(preferenceResourceLD, DispatchingCallback(this, 0))

    /** True while a save is on its way; then the save's answer. */
    val savingLD = MutableLiveData(false)
    val saveResultLD = SingleLiveEvent<Resource<String>>()

    fun loadPreferences() = repo.fetchPreferenceResource(preferenceResourceLD)

    /** Saves the ticked preferences among [items] through the save call [action]. */
    fun savePreference(action: ApiCallActionData, items: List<UniversalRvData>?) {
        val url = action.url ?: return
        val selected = items.orEmpty().filterIsInstance<PreferenceItemData>().filter { it.isSelected }.map { it.id }
        savingLD.value = true
        repo.savePreferences(url, selected) { result ->
            savingLD.postValue(false)
            saveResultLD.postValue(result)
        }
    }

    private fun showOverlay(type: Int) {
        overlayData.overlayType = type
        overlayData.ncvType = if (type == OVERLAY_ERROR) 1 else 0
        overlayLD.value = overlayData
    }

    companion object {
        private const val OVERLAY_NONE = 0
        private const val OVERLAY_ERROR = 1
        private const val OVERLAY_LOADING = 2

        @JvmStatic
        fun onRetryClicked(viewModel: UserPreferenceViewModelImpl) {
            viewModel.loadPreferences()
        }

        /**
         * Shows [resource] on the sheet of [viewModel]: progress while it loads, the retry after an error, else the
         * preferences; returns the rows to show (null until loaded).
         */
        @JvmStatic
        fun handlePreferenceResource(viewModel: UserPreferenceViewModelImpl, resource: Resource<*>): List<UniversalRvData>? =
            when (resource.status) {
                Resource.Status.LOADING -> {
                    viewModel.showOverlay(OVERLAY_LOADING)
                    null
                }
                Resource.Status.SUCCESS -> {
                    val response = resource.data as UserPreferencesResponse?
                    viewModel.preferencesLD.value = response
                    viewModel.showOverlay(OVERLAY_NONE)
                    response?.preferences.orEmpty().mapNotNull { preference ->
                        preference.id?.let { PreferenceItemData(it, preference.title?.text, preference.isSelected == true) }
                    }
                }
                else -> {
                    viewModel.showOverlay(OVERLAY_ERROR)
                    null
                }
            }
    }
}
