package com.zomato.dining.search.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

class DiningSearchViewModel : ViewModel() {
    /** Whether typing in the search bar shows suggestions. */
    var enableAutoCompleteFlag = true

    /** The search bar's action the page should run. */
    val actionLD = MutableLiveData<ActionItemData?>()

    fun handleActionItemData(action: ActionItemData?) {
        actionLD.value = action
    }
}
