package com.daldelia.quickdelivery.base.cart

import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.cart.CartRepository

/**
 * The repositories that the quick-delivery cart screens share: the module's cart and its payments.
 */
object CartRepositoryProvider {

    val cartRepository: CartRepository get() = QuickDeliveryLib.getCartRepository()

    val paymentRepository = CartPaymentRepository()
}
