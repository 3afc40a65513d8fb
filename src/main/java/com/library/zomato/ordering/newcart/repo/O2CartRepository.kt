package com.library.zomato.ordering.newcart.repo

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.newcart.repo.fetcher.CartModeProvider
import com.zomato.cartkit.genericcartV2.CartPaymentHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.flow.Flow

/**
 * The O2 cart's data: the cart from the server, the quantities the user asks for, cooking instructions
 * by store, and the state of its payment.
 */
interface O2CartRepository {
    /** A payment attempt ended (true: paid); the cart is fetched again. */
    val paymentData: LiveData<Boolean>
    val orderPlaced: LiveData<String>
    val paymentInProcess: LiveData<Boolean>
    val limitUpdatedData: LiveData<Int>
    val errorTemplateData: LiveData<ActionItemData?>

    /** For each cart that came: whether it has items, so the page can fetch what goes with them. */
    val recommendationFlow: Flow<Boolean?>

    fun getCookingInstructions(): MutableMap<Int, String?>

    fun setCartModeProvider(provider: CartModeProvider)

    fun setPaymentHelper(helper: CartPaymentHelper)

    fun getPaymentHelper(): CartPaymentHelper?

    /** Asks for [quantity] of [itemId]; the next fetch sends it. */
    fun setQuantity(itemId: String, quantity: Int)

    /** The cart from the server, with the quantities asked for since the last one; null when it failed. */
    suspend fun fetchCart(): CalculateCart?

    fun onPaymentStarted()

    fun onPaymentFinished(orderId: String, paid: Boolean)
}
