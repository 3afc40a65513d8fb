package com.zomato.android.zcommons.genericForm

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.events.EventWrapper
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class GenericFormViewModel : ViewModel() {
    val formResponse = MutableLiveData<GenericFormResponse?>()

    /** Set when the form's page is done and closes. */
    val closePageLD = MutableLiveData<EventWrapper<*>?>()

    fun getSubmitButtonData(): ButtonData? = formResponse.value?.response?.bottomButton?.buttonData

    /** The action of the submit button, set each time the user taps it. */
    val submitActionLD = MutableLiveData<ActionItemData?>()

    fun onSubmitClicked() {
        submitActionLD.value = getSubmitButtonData()?.clickAction
    }
}
