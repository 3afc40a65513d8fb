package com.zomato.cartkit.genericcartV2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.commons.network.Resource

class GenericCartViewModel : ViewModel() {
    /** The page the cart last loaded. */
    var genericCartPageResponse: GenericCartPageResponse? = null

    val pageResponse: GenericCartPageResponse?
        get() = genericCartPageResponse

    /** The sub-carts by id, and the params, that the cart is loaded with. */
    val subCartDataMap = HashMap<String, RefreshGenericCartAction.SubCartData>()
    val requestParams = HashMap<String, Any>()

    /** Loads the cart for the params and sub-carts, showing the loader or not; set by the page's host. */
    var fetchCart: ((Map<String, Any>, Boolean, MutableLiveData<Resource<GenericCartPageResponse>>) -> Unit)? = null
    val cartResourceLD = MutableLiveData<Resource<GenericCartPageResponse>>()

    fun loadCart(showLoader: Boolean) {
        val params = HashMap<String, Any>(requestParams)
        params["sub_carts"] = subCartDataMap.values.toList()
        fetchCart?.invoke(params, showLoader, cartResourceLD)
    }

    /** Loads the cart again after [data] asked for it, with [extraParams] and the [reason]. */
    fun refreshCart(data: RefreshGenericCartData, extraParams: Map<String, Any>?, source: Int, showLoader: Boolean, reason: String) {
        val savedParams = HashMap<String, Any>(requestParams)
        extraParams?.let { requestParams.putAll(it) }
        requestParams["refresh_source"] = source
        requestParams["refresh_reason"] = reason
        loadCart(showLoader)
        requestParams.clear()
        requestParams.putAll(savedParams)
    }
}
