package com.zomato.library.locations.address.v2.models

import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The address form's tag field: its tags, the one selected, and whether they can be picked. */
class AddressTagField(
    val list: List<AddressTag>,
    val selectedAddressTag: MutableLiveData<AddressTag?> = MutableLiveData(),
    val tagsEnabled: Boolean = true,
) : UniversalRvData
