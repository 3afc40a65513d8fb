package com.zomato.library.locations.address.ui.items

/** The info row of the saved addresses, with its tooltip. */
class UserAddressInfoItem(val data: Data = Data()) {
    class Data {
        /** Where the tooltip's arrow points, in px from the list's start. */
        var tooltipPositionX = 0f
            private set

        fun setTooltipPositionX(x: Float) {
            tooltipPositionX = x
        }
    }
}
