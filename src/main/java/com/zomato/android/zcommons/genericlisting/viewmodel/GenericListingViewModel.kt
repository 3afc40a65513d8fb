package com.zomato.android.zcommons.genericlisting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.data.ColorData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Loads a listing page through the fetcher it is given and publishes the items and the loading
 * state. Loads still running when the view model is cleared are cancelled.
 */
class GenericListingViewModel(
    private val fetchItems: suspend () -> List<Any>?,
) : ViewModel() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val itemsLD = MutableLiveData<List<Any>?>()
    val loadingLD = MutableLiveData<Boolean>()
    val errorLD = MutableLiveData<Throwable?>()

    /** The bottom button's background when its container brings none. */
    val bottomButtonBgColor = MutableLiveData<ColorData?>()

    fun loadData() {
        loadingLD.value = true
        scope.launch {
            try {
                itemsLD.value = fetchItems()
                errorLD.value = null
            } catch (e: Exception) {
                errorLD.value = e
            } finally {
                loadingLD.value = false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }
}
