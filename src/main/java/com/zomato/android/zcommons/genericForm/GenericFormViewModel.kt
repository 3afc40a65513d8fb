package com.zomato.android.zcommons.genericForm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.button.ButtonData

class GenericFormViewModel : ViewModel() {
    val formResponse = MutableLiveData<GenericFormResponse?>()

    fun getSubmitButtonData(): ButtonData? = formResponse.value?.response?.bottomButton?.buttonData
}
