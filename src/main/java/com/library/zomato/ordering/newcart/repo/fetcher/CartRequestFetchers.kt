package com.library.zomato.ordering.newcart.repo.fetcher

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.newcart.viewmodel.O2CartStateViewModel
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.cartkit.genericcartV2.GenericCartInitModel
import kotlinx.coroutines.flow.MutableSharedFlow

/** The cart request's params from the page's init data, and whether it came from the aerobar. */
class CartRequestDataFetcher(private val isAerobarCall: Boolean?, private val initModel: GenericCartInitModel?) {
    fun addRequestData(body: JsonObject) {
        initModel?.initData?.forEach { (key, value) -> body.addProperty(key, value.toString()) }
        body.addProperty("is_aerobar_call", isAerobarCall == true)
    }
}

/** The user the cart belongs to. */
class CartCustomerModelFetcher {
    fun addCustomer(body: JsonObject) {
        body.addProperty("user_id", ZUtil.getUserId())
    }
}

/** Where the order goes: the device's last fix, when there is one. */
class CartLocationFetcher {
    fun addLocation(body: JsonObject) {
        val location = LocationKit.getInstance().currentLocation
        if (location.latitude == 0.0 && location.longitude == 0.0) return
        body.addProperty("lat", location.latitude)
        body.addProperty("lon", location.longitude)
    }
}

/** The store's part of the request: the restaurant, the dishes asked for (none: the saved cart) and its instruction. */
class CartStoreModelFetcher {
    fun addStore(body: JsonObject, resId: Int, quantities: Map<String, Int>?, instruction: String?) {
        body.addProperty("res_id", resId)
        instruction?.let { body.addProperty("cooking_instruction", it) }
        quantities ?: return
        body.add("items", JsonArray().apply {
            quantities.forEach { (itemId, quantity) ->
                add(JsonObject().apply {
                    addProperty("item_id", itemId)
                    addProperty("quantity", quantity)
                })
            }
        })
    }
}

/** Tells, for each cart that comes, whether it has items, so what goes with them is fetched. */
class CartRecommendationFetcher {
    val recommendationFlow = MutableSharedFlow<Boolean?>(replay = 1)

    fun onCartLoaded(cart: CalculateCart) {
        recommendationFlow.tryEmit(!cart.isEmpty)
    }
}

/** The mode the cart is shown in. */
class CartModeProvider(private val stateViewModel: O2CartStateViewModel) {
    fun getCartMode(): CartMode? = stateViewModel.getCartMode()
}
