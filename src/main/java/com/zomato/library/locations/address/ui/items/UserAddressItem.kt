package com.zomato.library.locations.address.ui.items

/** A saved address in the list; [showTooltip] while its info tooltip shows. */
class UserAddressItem(var showTooltip: Boolean = false)
