package com.zomato.library.locations.address.ui

/** Places the saved addresses' info tooltip for [listener], the page that lists them. */
class AddressTooltipPositioner(val listener: Any?)
