package com.library.zomato.ordering.newRestaurant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.ui.screens.print.views.ViewCallbackDispatcher
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.Transformations

/**
 * A restaurant's menu page: the menu's load ([menuResourceLD]) read into the menu shown
 * ([menuLD]), the loader and the error.
 */
class ResMenuViewModelImpl : ViewModel() {

    val menuResourceLD = MutableLiveData<Resource<*>>()
    val isLoadingLD = MutableLiveData(false)
    val errorLD = MutableLiveData<String?>()
    val menuLD: LiveData<Any?> = Transformations.map(menuResourceLD, ViewCallbackDispatcher(this, 8))

    companion object {
        /** The menu to show for [resource]: its data once loaded; null while loading or after an error. */
        @JvmStatic
        fun onMenuResource(viewModel: ResMenuViewModelImpl, resource: Resource<*>): Any? {
            viewModel.isLoadingLD.value = resource.status == Resource.Status.LOADING
            viewModel.errorLD.value = if (resource.status == Resource.Status.ERROR) resource.message.orEmpty() else null
            return if (resource.status == Resource.Status.SUCCESS) resource.data else null
        }
    }
}
