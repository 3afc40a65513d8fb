package com.zomato.library.locations.address.v2.viewmodels

/**
 * What the address screens do with an address; the screens' view models take it on.
 */
interface AddressActions {
    /** Empties what the user typed and chose in the form. */
    fun resetAddressForm()

    /** Shows the form again for the current location. */
    fun refreshAddressForm()
}
