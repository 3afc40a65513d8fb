package com.zomato.library.locations.address.v2.viewmodels

/**
 * What the address screens do with an address; the screens' view models take it on.
 */
interface AddressActions
