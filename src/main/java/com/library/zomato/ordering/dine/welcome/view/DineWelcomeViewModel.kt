package com.library.zomato.ordering.dine.welcome.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

class DineWelcomeViewModel : ViewModel() {

    private val _actionLD = MutableLiveData<ActionItemData>()

    /**
     * Actions of the welcome page's buttons, for the page to run.
     */
    val actionLD: LiveData<ActionItemData> = _actionLD

    fun onButtonClicked(action: ActionItemData?) {
        action?.let { _actionLD.value = it }
    }
}
