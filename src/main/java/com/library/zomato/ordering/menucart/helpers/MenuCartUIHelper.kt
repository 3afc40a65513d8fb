package com.library.zomato.ordering.menucart.helpers

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.helpers.ResourceUtils

object MenuCartUIHelper {

    /**
     * The cart's header from [headerConfig]: where the order goes ([selectedLocation], or a prompt to
     * choose it), and a close button when the cart is a full page.
     */
    @JvmStatic
    fun getCartHeaderData(selectedLocation: ZomatoLocation?, configMode: CartConfigMode?, headerConfig: CartHeaderData): CartHeaderData {
        val place = selectedLocation?.let { it.displayTitle ?: it.entityName }
        val subtitle = if (place != null) {
            ResourceUtils.getFormattedString(R.string.cart_delivering_to, place)
        } else {
            ResourceUtils.getString(R.string.cart_choose_location)
        }
        return headerConfig.copy(subtitle = subtitle, showClose = configMode == CartConfigMode.full_page)
    }
}
