package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartFullPageViewModel : ViewModel() {

    private val _actionLD = MutableLiveData<ActionItemData>()

    /**
     * Actions tapped on the page, for the page to run.
     */
    val actionLD: LiveData<ActionItemData> = _actionLD

    /**
     * extra carries the tapped item's data when there is one.
     */
    fun onActionClicked(action: ActionItemData?, extra: Any?) {
        action?.let { _actionLD.value = it }
    }
}
