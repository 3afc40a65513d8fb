package com.zomato.library.locations.address.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The address form's field values, by field key. */
class AddressFormViewModel : ViewModel() {
    val fieldsLD = MutableLiveData<Map<String, String?>>(emptyMap())

    /** How many times the form was asked to load again after an error; the page loads it on each. */
    val reloadLD = MutableLiveData(0)

    fun onRetryClicked() {
        reloadLD.value = (reloadLD.value ?: 0) + 1
    }

    /** Takes the values of the fields named in [keys] from [formData]. */
    fun updateFields(formData: AddressFormUpdate.FormData, keys: Set<String>) {
        fieldsLD.value = fieldsLD.value.orEmpty() + formData.addressForm.fields.filterKeys { it in keys }
    }
}
