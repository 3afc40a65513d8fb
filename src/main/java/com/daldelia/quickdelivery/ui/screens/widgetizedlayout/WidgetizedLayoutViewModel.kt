package com.daldelia.quickdelivery.ui.screens.widgetizedlayout

import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseApiVMImpl
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.daldelia.quickdelivery.base.cart.ResetCartInteraction

/**
 * A quick-delivery widgetized page: [itemsLD] holds the widgets loaded by [fetchData]. The widgets' taps go to
 * [interactionProvider]; [resetCartInteraction] is the screen told when the cart was emptied.
 */
class WidgetizedLayoutViewModel(
    val repository: WidgetizedLayoutRepository,
    val interactionProvider: CalvizoSnippetInteractionProvider,
    val resetCartInteraction: ResetCartInteraction,
) : BaseApiVMImpl() {

    val itemsLD = MutableLiveData<List<Any>>()

    override fun fetchData() {
        itemsLD.value = repository.getItems()
    }
}
