package com.zomato.library.locations.address.v2.models

import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * One input of the address form: the key it is saved under, its hint and the text typed so far,
 * and the error shown on it.
 */
data class AddressField(
    val key: String,
    val hint: String?,
    var text: String? = null,
    val isRequired: Boolean = false,
) : UniversalRvData, Serializable {
    var error: String? = null

    /** Whether the field asks for the cursor; not kept when the field is saved. */
    @Transient
    private var focusedLD: MutableLiveData<Boolean>? = MutableLiveData(false)

    fun isFocused(): MutableLiveData<Boolean>? = focusedLD
}
