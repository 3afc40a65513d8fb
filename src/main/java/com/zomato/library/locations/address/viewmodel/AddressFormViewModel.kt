package com.zomato.library.locations.address.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The address form's field values, by field key. */
class AddressFormViewModel : ViewModel() {
    val fieldsLD = MutableLiveData<Map<String, String?>>(emptyMap())

    /** Takes the values of the fields named in [keys] from [formData]. */
    fun updateFields(formData: AddressFormUpdate.FormData, keys: Set<String>) {
        fieldsLD.value = fieldsLD.value.orEmpty() + formData.addressForm.fields.filterKeys { it in keys }
    }
}
