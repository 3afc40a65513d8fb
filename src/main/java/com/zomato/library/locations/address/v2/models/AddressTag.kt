package com.zomato.library.locations.address.v2.models

/** An address tag is the one that [AddressTagData] carries. */
typealias AddressTag = AddressTagData.AddressTag
