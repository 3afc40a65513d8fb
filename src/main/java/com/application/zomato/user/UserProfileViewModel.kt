package com.application.zomato.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The profile being edited: the text it started with, and whether there is a change to save.
 */
class UserProfileViewModel(val initialText: String?) : ViewModel() {

    private val saveEnabledLD = MutableLiveData(false)
    val saveEnabled: LiveData<Boolean> = saveEnabledLD

    /** The id of the last bound field that changed, for the views that show it. */
    val changedFieldLD = MutableLiveData<Int>()

    fun notifyPropertyChanged(fieldId: Int) {
        changedFieldLD.value = fieldId
    }

    fun setSaveEnabled(enabled: Boolean) {
        saveEnabledLD.value = enabled
    }
}
