package com.zomato.library.locations.address.ui.items

import com.zomato.android.locationkit.data.UserAddress
/** A saved [address] in the list; [showTooltip] while its info tooltip shows. */
class UserAddressItem(var showTooltip: Boolean = false, val address: UserAddress = UserAddress())
