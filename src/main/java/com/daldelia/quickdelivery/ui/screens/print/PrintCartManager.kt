package com.daldelia.quickdelivery.ui.screens.print

import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.cart.CartRepository
import com.daldelia.quickdelivery.service.database.cart.CartActionItem

/**
 * Puts print jobs in the quick-delivery cart: one line per job, [copies] of it, with its settings.
 */
object PrintCartManager {

    @JvmStatic
    fun addToCart(item: CartActionItem, printId: String?, copies: Int, orientation: String?, color: String?, side: String?) {
        QuickDeliveryLib.getCartRepository().updateItem(
            CartRepository.CartItem(
                productId = item.product.group_id,
                quantity = copies,
                name = "Print $printId",
                price = item.product.price.toDouble(),
                meta = mapOf("print_id" to printId, "orientation" to orientation, "color" to color, "side" to side),
            ),
        )
    }
}
