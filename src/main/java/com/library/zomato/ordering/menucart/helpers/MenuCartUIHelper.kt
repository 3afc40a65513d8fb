package com.library.zomato.ordering.menucart.helpers

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

object MenuCartUIHelper {

    /**
     * The cart's header from [headerConfig]: where the order goes ([selectedLocation], or a prompt to
     * choose it), and a close button when the cart is a full page.
     */
    @JvmStatic
    fun getCartHeaderData(selectedLocation: ZomatoLocation?, configMode: CartConfigMode?, headerConfig: CartHeaderData): CartHeaderData {
        return headerConfig.copy(subtitle = getLocationText(selectedLocation), showClose = configMode == CartConfigMode.full_page)
    }

    private fun getLocationText(selectedLocation: ZomatoLocation?): String? {
        val place = selectedLocation?.let { it.displayTitle ?: it.entityName }
        return if (place != null) {
            ResourceUtils.getFormattedString(R.string.cart_delivering_to, place)
        } else {
            ResourceUtils.getString(R.string.cart_choose_location)
        }
    }

    /** A header row of the server's cart, with a close button when the cart is a full page. */
    @JvmStatic
    fun getCartHeaderData(headerItem: CartHeaderData, configMode: CartConfigMode?): CartHeaderData =
        headerItem.copy(showClose = configMode == CartConfigMode.full_page)

    @JvmStatic
    fun isInternationalCart(configMode: CartConfigMode?): Boolean = configMode == CartConfigMode.international

    /**
     * The cart's location row: where the order goes ([selectedLocation], or a prompt to choose it), and
     * [clickAction] to change it; a cart that is not a full page draws it without a separator.
     */
    @JvmStatic
    fun getCartLocationData(selectedLocation: ZomatoLocation?, configMode: CartConfigMode?, clickAction: ActionItemData?): CartLocationData {
        return CartLocationData(getLocationText(selectedLocation), clickAction).apply { hideSeparator = configMode != CartConfigMode.full_page }
    }
}
