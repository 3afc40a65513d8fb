package com.zomato.android.zcommons.genericformbottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * A form sheet's content: loaded through [fetchContent] from a form's api call, or refreshed in place with new items.
 */
class GenericFormBottomSheetViewModel(
    private val fetchContent: (ApiCallActionData, Map<String, String>?, MutableLiveData<Resource<GenericFormBottomSheetData>>) -> Unit
) : ViewModel() {
    /** The sheet's current form. */
    var getBottomSheetData: GenericFormBottomSheetData? = null
    val contentResourceLD = MutableLiveData<Resource<GenericFormBottomSheetData>>()
    val itemsLD = MutableLiveData<List<SnippetResponseData>?>()

    fun loadBottomSheetContent(model: GenericFormBottomSheetData, extraParams: Map<String, String>?) {
        val apiData = model.apiData ?: return
        fetchContent(apiData, extraParams, contentResourceLD)
    }

    /** Shows [model]'s items (and its button, when it has one) in place of the current ones. */
    fun refreshBottomSheetItems(model: GenericFormBottomSheetData) {
        val current = getBottomSheetData ?: GenericFormBottomSheetData().also { getBottomSheetData = it }
        current.items = model.items
        model.bottomButton?.let { current.bottomButton = it }
        itemsLD.value = model.items
    }
}
