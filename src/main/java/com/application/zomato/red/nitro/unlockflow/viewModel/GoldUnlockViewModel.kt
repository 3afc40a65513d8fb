package com.application.zomato.red.nitro.unlockflow.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The gold unlock page's state; its bound fields are re-read when [changedFieldLD] names them. */
class GoldUnlockViewModel : ViewModel() {

    /** The id of the last bound field that changed, for the views that show it. */
    val changedFieldLD = MutableLiveData<Int>()

    fun notifyPropertyChanged(fieldId: Int) {
        changedFieldLD.value = fieldId
    }
}
