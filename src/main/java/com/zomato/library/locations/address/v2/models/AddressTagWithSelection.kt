package com.zomato.library.locations.address.v2.models

import androidx.lifecycle.LiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A tag in the address form's tag row, selected while it is [selectedAddressTag]'s value. */
data class AddressTagWithSelection(
    val tag: AddressTag,
    val selectedAddressTag: LiveData<AddressTag?>,
    val tagsEnabled: Boolean,
) : UniversalRvData
