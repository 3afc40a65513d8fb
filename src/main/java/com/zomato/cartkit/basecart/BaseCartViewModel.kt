package com.zomato.cartkit.basecart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.cartkit.genericcartV2.GenericCartInitModel
import com.zomato.cartkit.genericcartV2.GenericCartPageResponse
import com.zomato.cartkit.genericcartV2.GenericCartPlaceOrderResponse
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.events.EventWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * What a cart page shows and the events it reacts to; BaseCartFragment observes each of these.
 */
abstract class BaseCartViewModel : ViewModel() {

    sealed class CartEvent {
        data class LoaderEvent(val showLoader: Boolean) : CartEvent()

        data class MessageEvent(val message: String) : CartEvent()
    }

    var cartInitModel: GenericCartInitModel? = null

    /** The page the cart last loaded (a GenericCartPageResponse on generic carts); its checkout button is the page's. */
    var pageResponse: Any? = null

    val itemsLD = MutableLiveData<List<UniversalRvData>>()
    val cartUpdateLD = SingleLiveEvent<BaseCartFragment.CartUpdate>()
    val pageUIConfigLD = MutableLiveData<GenericCartPageResponse.PageUIConfig?>()
    val cartEventLD = SingleLiveEvent<CartEvent>()
    val bottomStickySnippetLD = MutableLiveData<BottomStickySnippetData?>()
    val hostActionLD = SingleLiveEvent<ActionItemData?>()
    val placeOrderResponseLD = SingleLiveEvent<GenericCartPlaceOrderResponse?>()
    val footerButtonLD = MutableLiveData<ButtonData?>()
    val actionLD = SingleLiveEvent<ActionItemData?>()

    /** Set each time the payment helper changes, so the page observes the payment events anew. */
    val paymentObserversLD = MutableLiveData<Void?>()

    // Payment events; a cart whose payment flow has no such event leaves it null.
    open val paymentResetEvent: LiveData<Boolean>? = null
    open val paymentSuccessEvent: LiveData<String>? = null
    open val paymentFailureEvent: LiveData<String?>? = null
    open val orderStatusEvent: LiveData<String?>? = null
    open val couponEvent: LiveData<ActionItemData?>? = null
    open val pendingPaymentData: LiveData<Boolean>? = null
    open val dismissEvent: LiveData<Boolean>? = null
    open val resultLiveData: LiveData<ActionItemData?>? = null
    open val refreshEvent: LiveData<Boolean>? = null

    abstract fun refreshCart(showLoader: Boolean)

    /** Refreshes of the cart that other pages ask for (sub-cart selections, new cart data). */
    val refreshCartEventLD = MutableLiveData<EventWrapper<*>>()
    private val requestParams = HashMap<String, Any?>()

    /** What the next cart request sends besides the cart itself. */
    fun getRequestParams(): MutableMap<String, Any?> = requestParams

    fun fetchCart(showLoader: Boolean) = refreshCart(showLoader)

    /** Refreshes the cart with [extraParams] added to its request; [data] names the refresh. */
    fun refreshCart(data: RefreshGenericCartData, extraParams: Map<String, Any?>?, source: Int, showLoader: Boolean, reason: String) {
        extraParams?.let { requestParams.putAll(it) }
        refreshCart(showLoader)
    }

    /** Places the order of the cart shown and takes it to payment. */
    abstract fun placeOrder()

    /**
     * Runs the footer button's action on the page.
     */
    open fun onFooterClick() {
        footerButtonLD.value?.clickAction?.let { actionLD.setValue(it) }
    }
}
