/*
 * Builds each cart request from the fetchers and keeps, between fetches, the state that decides
 * which dishes go into it. setQuantity records a change. fetchCart then sends the changed
 * quantities, or the dishes the page opened with (only until a fetch succeeds), or no items so
 * that the server returns the saved cart. On success it reloads the quantities from the returned
 * lines. The LiveData fields are set through value, so every method that sets them, fetchCart
 * after its suspension included, must run on the main thread.
 */
package com.library.zomato.ordering.newcart.repo

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.newcart.repo.fetcher.CartCustomerModelFetcher
import com.library.zomato.ordering.newcart.repo.fetcher.CartLocationFetcher
import com.library.zomato.ordering.newcart.repo.fetcher.CartModeProvider
import com.library.zomato.ordering.newcart.repo.fetcher.CartRecommendationFetcher
import com.library.zomato.ordering.newcart.repo.fetcher.CartRequestDataFetcher
import com.library.zomato.ordering.newcart.repo.fetcher.CartStoreModelFetcher
import com.library.zomato.ordering.newcart.repo.fetcher.O2CartFetcher
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.cartkit.genericcartV2.CartPaymentHelper
import com.zomato.commons.logging.CrashLogger
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.CancellationException

class O2CartRepositoryImpl(
    private val fetcher: O2CartFetcher,
    private val customerFetcher: CartCustomerModelFetcher,
    private val storeFetcher: CartStoreModelFetcher,
    private val locationFetcher: CartLocationFetcher,
    private val recommendationFetcher: CartRecommendationFetcher,
    private val requestDataFetcher: CartRequestDataFetcher,
) : O2CartRepository {

    override val paymentData = MutableLiveData<Boolean>()
    override val orderPlaced = MutableLiveData<String>()
    override val paymentInProcess = MutableLiveData<Boolean>()
    override val limitUpdatedData = MutableLiveData<Int>()
    override val errorTemplateData = MutableLiveData<ActionItemData?>()
    override val recommendationFlow get() = recommendationFetcher.recommendationFlow

    /**
     * Keyed by restaurant id. fetchCart reads the entry for the id it fetches.
     */
    private val cookingInstructions = HashMap<Int, String?>()
    /**
     * Insertion order is kept, so the request's items array lists dishes in the order they were
     * first returned or asked for.
     */
    private val quantities = LinkedHashMap<String, Int>()
    private var quantitiesChanged = false
    private var orderedItemsSent = false
    private var cartModeProvider: CartModeProvider? = null
    private var paymentHelper: CartPaymentHelper? = null

    /**
     * Returns the live map, not a copy, so callers' edits are what the next fetchCart sends.
     */
    override fun getCookingInstructions(): MutableMap<Int, String?> = cookingInstructions

    override fun setCartModeProvider(provider: CartModeProvider) {
        cartModeProvider = provider
    }

    override fun setPaymentHelper(helper: CartPaymentHelper) {
        paymentHelper = helper
    }

    override fun getPaymentHelper(): CartPaymentHelper? = paymentHelper

    override fun setQuantity(itemId: String, quantity: Int) {
        // Negative quantities are clamped, e.g. -2 is stored as 0.
        quantities[itemId] = quantity.coerceAtLeast(0)
        quantitiesChanged = true
    }

    override suspend fun fetchCart(): CalculateCart? {
        // Only the first restaurant id is used; with none, no request is made and null is
        // returned.
        val resId = fetcher.getResIds().firstOrNull() ?: return null
        val body = JsonObject()
        requestDataFetcher.addRequestData(body)
        customerFetcher.addCustomer(body)
        locationFetcher.addLocation(body)
        // The mode's name is lowercased, e.g. BACKGROUND is sent as "background".
        cartModeProvider?.getCartMode()?.let { body.addProperty("cart_mode", it.name.lowercase()) }
        // Without a change the server answers with the saved cart; the dishes the page opened with go until a fetch succeeds.
        val asked = when {
            quantitiesChanged -> HashMap(quantities)
            // A null result here, like the else branch, leaves the items array out of the request.
            !orderedItemsSent -> fetcher.getOrderedItems(resId)
            else -> null
        }
        storeFetcher.addStore(body, resId, asked, cookingInstructions[resId])
        // Cancellation is rethrown so the calling coroutine still cancels. Any other failure is
        // logged and returns null with the flags untouched, so the same dishes are sent again on
        // the next fetch.
        val cart = try {
            fetcher.fetchCart(body)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashLogger.log(e)
            return null
        }
        // A server-side failure shows its message and also keeps the flags, so pending changes are
        // retried.
        if (!cart.isSuccess) {
            errorTemplateData.value = ActionItemData(BaseCartFragment.ACTION_SHOW_MESSAGE, cart.message)
            return cart
        }
        // Only on success: after A=1 and B=2 are returned, setQuantity("B", 0) makes the next
        // request send A=1 and B=0.
        quantitiesChanged = false
        orderedItemsSent = true
        quantities.clear()
        // Lines without an item id are skipped.
        cart.items?.forEach { line -> line.itemId?.let { quantities[it] = line.quantity } }
        // Recommendations are notified only for successful carts.
        recommendationFetcher.onCartLoaded(cart)
        return cart
    }

    override fun onPaymentStarted() {
        paymentInProcess.value = true
    }

    override fun onPaymentFinished(orderId: String, paid: Boolean) {
        paymentInProcess.value = false
        if (paid) {
            // The order takes the cart's dishes; the saved cart is emptied on the next fetch.
            quantities.keys.forEach { quantities[it] = 0 }
            quantitiesChanged = true
            orderPlaced.value = orderId
        }
        // Set after orderPlaced, so a paymentData observer already sees the new order id.
        paymentData.value = paid
    }
}
