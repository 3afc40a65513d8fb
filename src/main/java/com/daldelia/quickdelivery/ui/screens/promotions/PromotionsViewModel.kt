/*
 * Publishes the repository's current promotions through itemsLD each time fetchData is called.
 */
package com.daldelia.quickdelivery.ui.screens.promotions

import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseApiVMImpl
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider

/**
 * The promotions page: [itemsLD] holds the promotions loaded by [fetchData].
 */
class PromotionsViewModel(
    val repository: PromotionsRepository,
    val interactionProvider: CalvizoSnippetInteractionProvider,
) : BaseApiVMImpl() {

    val itemsLD = MutableLiveData<List<Any>>()

    override fun fetchData() {
        // getItems returns a new list, so later setItems calls don't alter a list already
        // published; setValue needs the main thread.
        itemsLD.value = repository.getItems()
    }
}
