/*
 * Publishes the rows held by its repository through itemsLD each time fetchData is called.
 */
package com.daldelia.quickdelivery.ui.screens.orderdetails

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseApiVMImpl
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider

/**
 * The order details page: [itemsLD] holds the rows loaded by [fetchData].
 */
class OrderDetailsViewModel(
    val repository: OrderDetailsRepository,
    val interactionProvider: CalvizoSnippetInteractionProvider,
    owner: LifecycleOwner,
) : BaseApiVMImpl() {

    val itemsLD = MutableLiveData<List<Any>>()

    override fun fetchData() {
        // The repository returns a copy, so items set later appear only after the next fetchData
        // call.
        itemsLD.value = repository.getItems()
    }
}
