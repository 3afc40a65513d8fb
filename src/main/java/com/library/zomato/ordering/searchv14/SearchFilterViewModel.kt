package com.library.zomato.ordering.searchv14

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.filters.data.FilterObject

/**
 * Filters of the search page: a tapped filter pill opens the filter sheet named by its modal key.
 */
class SearchFilterViewModel : ViewModel() {

    private val _openFilterSheetLD = MutableLiveData<FilterObject.FilterButtonState>()

    /**
     * The pill whose filter sheet the page should open.
     */
    val openFilterSheetLD: LiveData<FilterObject.FilterButtonState> = _openFilterSheetLD

    fun onFilterPillClicked(modalKey: String?, state: FilterObject.FilterButtonState?) {
        if (modalKey.isNullOrEmpty()) return
        _openFilterSheetLD.value = state ?: FilterObject.FilterButtonState(modalKey)
    }
}
