package com.zomato.android.zcommons.genericForm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.preferences.domain.DispatchingCallback
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.interfaces.ViewClickCallback

/**
 * A server-driven form page: its answer as it loads through [fetchForm]; the error's retry loads it again.
 */
open class BaseGenericFormViewModel(private val fetchForm: (MutableLiveData<Resource<GenericFormResponse>>) -> Unit) : ViewModel() {
    val formResourceLD = MutableLiveData<Resource<GenericFormResponse>>()
    val retryClickCallback: ViewClickCallback = DispatchingCallback(this, 5)

    fun loadForm() = fetchForm(formResourceLD)

    fun onRetryClicked() = loadForm()

    fun onRefreshClicked() = loadForm()
}
