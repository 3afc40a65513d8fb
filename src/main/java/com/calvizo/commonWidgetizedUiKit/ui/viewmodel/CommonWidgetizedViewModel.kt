/*
 * Exposes a page's items as LiveData: fetchData copies the repository's current list into itemsLD.
 */
package com.calvizo.commonWidgetizedUiKit.ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseApiVMImpl
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.commonWidgetizedUiKit.ui.model.CommonWidgetizedRepository

/**
 * A widgetized page: [itemsLD] holds the widgets loaded by [fetchData].
 */
class CommonWidgetizedViewModel(
    val repository: CommonWidgetizedRepository,
    val interactionProvider: CalvizoSnippetInteractionProvider,
    owner: LifecycleOwner,
) : BaseApiVMImpl() {

    val itemsLD = MutableLiveData<List<Any>>()

    override fun fetchData() {
        // getItems returns a copy, so later setItems calls show up only after another fetchData.
        // Setting value directly needs the main thread.
        itemsLD.value = repository.getItems()
    }
}
