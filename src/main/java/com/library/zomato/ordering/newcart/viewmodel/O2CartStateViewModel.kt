package com.library.zomato.ordering.newcart.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.repo.CartMode
import com.zomato.cartkit.basecart.HeaderData
import com.zomato.commons.common.EventWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The O2 cart's state that the page's parts share: its mode, and what changes in it from outside the
 * list (items asked for, a header, loading, actions, refreshes).
 */
class O2CartStateViewModel {

    private var cartMode: CartMode? = null
    private val cartItemsEvent = MutableLiveData<EventWrapper<Boolean>>()
    private val cartHeaderData = MutableLiveData<HeaderData?>()
    private val cartLoadingState = MutableLiveData<Boolean>()
    private val cartActionData = MutableLiveData<ActionItemData?>()
    private val cartRefreshData = MutableLiveData<Boolean>()

    fun getCartMode(): CartMode? = cartMode

    fun setCartMode(mode: CartMode?) {
        cartMode = mode
    }

    fun getCartItemsEvent(): LiveData<EventWrapper<Boolean>> = cartItemsEvent

    fun getCartHeaderData(): LiveData<HeaderData?> = cartHeaderData

    fun getCartLoadingState(): LiveData<Boolean> = cartLoadingState

    fun getCartActionData(): LiveData<ActionItemData?> = cartActionData

    fun getCartRefreshData(): LiveData<Boolean> = cartRefreshData

    /** The dishes asked for changed; the cart is fetched with them. */
    fun onCartItemsChanged() {
        cartItemsEvent.value = EventWrapper(true)
    }

    fun onCartAction(action: ActionItemData?) {
        cartActionData.value = action
    }

    fun onCartRefresh() {
        cartRefreshData.value = true
    }
}
