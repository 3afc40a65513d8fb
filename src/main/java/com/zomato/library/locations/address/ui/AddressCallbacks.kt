package com.zomato.library.locations.address.ui

import android.app.Activity
import android.content.Intent
import com.zomato.android.locationkit.data.UserAddress

/**
 * Hears how selecting the address [addressId] on [activity] went: once selected, the page closes with it as its
 * result.
 */
class AddressCallbacks(private val activity: Activity, private val addressId: Int?) {

    fun onAddressSelected(address: UserAddress) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ADDRESS_ID, address.id ?: addressId))
        activity.finish()
    }

    fun onAddressNotFound() {
        activity.setResult(Activity.RESULT_CANCELED)
    }

    companion object {
        const val EXTRA_ADDRESS_ID = "address_id"
    }
}
