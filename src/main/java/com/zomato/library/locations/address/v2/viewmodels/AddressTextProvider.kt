/*
 * Exposes input text as writable LiveData, plus a call that clears it.
 */
package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.MutableLiveData

interface AddressTextProvider {
    fun getInputText(): MutableLiveData<String?>
    fun clearInput()
}
