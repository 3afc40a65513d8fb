package com.library.zomato.ordering.menucart.repo

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.RequestWrapper
import com.application.zomato.routers.SwitchTaskRunnable
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.CartConfigData
import com.library.zomato.ordering.data.ItemDisplayConfig
import com.library.zomato.ordering.data.OrderItem
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.gateway.PaymentGateway
import java.util.UUID

/**
 * The cart of one order, opened with [configData] for restaurant [resId]: what is in it, its
 * calculation by the server and the payment of the order.
 */
class CartRepoImpl(val configData: CartConfigData, resId: Int) {

    private val handler = Handler(Looper.getMainLooper())
    private val scope = MainScope()
    private val service: CartService
        get() = RequestWrapper.createService(CartService::class.java)

    val cartData = CartData(resId)
    val selectedItems: Map<String, List<OrderItem>>
        get() = cartData.selectedItems
    var isPickupFlow = false

    /** The last calculation; a cleared cart keeps it until the next one. */
    val calculateCartLiveData = MutableLiveData<Resource<CalculateCart>>()

    /** The server's last cart; the cart page's rows are built from it. */
    val cartDataLD = MutableLiveData<CalculateCart>()

    /** The choices made on the cart's snippets (checked, chosen option, action) by snippet id, sent with each calculation. */
    val snippetSelectionMap = LinkedHashMap<String, Any>()

    /** The position in the cart's list where each section starts, by section id. */
    var sectionIdPosMap: Map<String, Int> = emptyMap()

    /** True while the running calculation is followed by placing the order. */
    val cartUpdatedWithPlaceOrder = MutableLiveData<Boolean>()

    /** A cart outside the user's country: it has no delivery location row. */
    var isInternationalCart = false

    val itemDisplayConfig: ItemDisplayConfig
        get() = configData.itemDisplayConfig

    /** The user's saved addresses that the last cart offers to deliver to. */
    fun getSavedAddressList(): List<CartLocationData>? = cartDataLD.value?.savedAddresses

    fun isLocationSnippetDisabled(): Boolean = configData.isLocationSnippetDisabled || isInternationalCart

    /** The running calculation; cancelling it drops its answer. */
    var job: Job? = null
        private set
    private var paymentJob: Job? = null

    /**
     * Serves the cached cart through [onCachedCart] on the main thread, and counts the use against
     * the cache config once it has run. False, and nothing runs, when the cache is used up.
     */
    fun serveCachedCart(onCachedCart: () -> Unit): Boolean {
        val maxCount = configData.cartCacheConfig?.maxCount
        if (maxCount != null && maxCount <= 0) return false
        handler.post(SwitchTaskRunnable(26, onCachedCart, this))
        return true
    }

    fun addItem(itemId: String, quantity: Int) {
        cartData.selectedItems.getOrPut(itemId) { mutableListOf() }.add(OrderItem(item_id = itemId, quantity = quantity))
    }

    /**
     * Asks the server for the cart's bill. A calculation still running is dropped, so the last one wins;
     * the data of the previous answer stays while loading. Call on the main thread.
     */
    /** Loads the cart again from the server. */
    fun refreshCart() = calculateCart()

    fun calculateCart() {
        job?.cancel()
        calculateCartLiveData.value = Resource.loading(calculateCartLiveData.value?.data)
        val body = requestBody()
        job = scope.launch {
            val resource: Resource<CalculateCart> = try {
                val answer = service.calculateCart(body)
                if (answer.isSuccess) {
                    answer.items?.forEach { line -> selectedItems[line.itemId]?.forEach { it.name = line.name } }
                    Resource.success(answer)
                } else {
                    Resource.error(answer.message)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Resource.error(e.message)
            }
            calculateCartLiveData.value = resource
            if (resource.status == Resource.Status.SUCCESS) resource.data?.let { cartDataLD.value = it }
        }
    }

    private fun requestBody() = JsonObject().apply {
        addProperty("res_id", cartData.resId)
        add("items", JsonArray().apply {
            selectedItems.values.flatten().forEach { item ->
                add(JsonObject().apply {
                    addProperty("item_id", item.item_id)
                    addProperty("quantity", item.quantity)
                    addProperty("instruction", item.instruction)
                })
            }
        })
        addProperty("special_instructions", cartData.specialInstructions)
        cartData.promoCode?.let { addProperty("promo_code", it) }
        add("snippet_selections", Gson().toJsonTree(snippetSelectionMap))
    }

    /** The cart may be left unless its order is being paid for. */
    fun shouldExitCart(): Boolean = paymentJob?.isActive != true

    /**
     * Saves each item's instruction from [instructions], keyed by the item's uuid; a blank one clears it.
     */
    fun updateItemLevelInstructions(instructions: HashMap<String, InstructionData>) {
        selectedItems.values.flatten().forEach { item ->
            instructions[item.uuid]?.let { item.instruction = it.instruction?.takeIf { text -> text.isNotBlank() } }
        }
    }

    fun getCartItemCount(items: Map<String, List<OrderItem>>): Int = items.values.sumOf { list -> list.sumOf { it.quantity } }

    fun clearCart() {
        job?.cancel()
        cartData.selectedItems.clear()
    }

    /**
     * Pays [amount] rupees for a new order of this cart; [onAnswer] gets the order id and the payment's
     * answer on the main thread.
     */
    fun placeOrder(amount: Int, onAnswer: (String, PaymentGateway.Result) -> Unit) {
        val orderId = "${cartData.resId}-${UUID.randomUUID()}"
        paymentJob = scope.launch {
            val result = withContext(Dispatchers.IO) { PaymentGateway.pay(orderId, amount.toDouble()) }
            onAnswer(orderId, result)
        }
    }

    /** Stops the cart's calculation and payment for good. */
    fun release() {
        scope.cancel()
    }
}
