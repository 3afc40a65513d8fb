/*
 * Runs the O2 cart page: it fetches the cart from O2CartRepository, turns each answer into the
 * page's LiveData, and pays for the order through CartPaymentHelper. The host must call
 * setRepository before refreshCart or fetchMeta can fetch anything, and setPaymentHelper before
 * placeOrder can pay. Each successful fetch goes through onCart, which builds the list rows with
 * buildItems, the bill snippet and the place-order button, and keeps the cart in cartResponseData.
 * fetchTopSnippetsInitData and placeOrder read that kept cart, and the host reports the payment's
 * outcome back through onPaymentResult.
 */
package com.library.zomato.ordering.newcart.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.menucart.rv.data.MenuCartItemData
import com.library.zomato.ordering.newcart.repo.O2CartRepository
import com.library.zomato.ordering.newcart.serializer.O2CartSnippetResponseData
import com.library.zomato.ordering.newcart.serializer.OrderCartBaseConfigData
import com.library.zomato.ordering.newcart.view.O2CartSnippetMapper
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.cartkit.basecart.BaseCartViewModel
import com.zomato.cartkit.basecart.HeaderData
import com.zomato.cartkit.genericcartV2.CartPaymentHelper
import com.zomato.cartkit.genericcartV2.GenericCartInitModel
import com.zomato.cartkit.genericcartV2.GenericCartPlaceOrderResponse
import com.zomato.commons.common.EventWrapper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetDataType79
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The O2 cart page: the cart from [O2CartRepository] as its list (dishes with steppers, cooking
 * instructions), the bill above the place-order button, and the order's payment.
 */
class O2CartViewModel : BaseCartViewModel() {

    /** The page's init model, the same as [cartInitModel]. */
    var initModel: GenericCartInitModel? by this::cartInitModel
    /**
     * Created with the view model and owned by it for the page's lifetime.
     */
    val cartStateViewModel = O2CartStateViewModel()
    /**
     * The last successful cart, or null until the first one arrives. onCart uses the null to tell
     * the first fill from later updates, and placeOrder and fetchTopSnippetsInitData return early
     * while it is null.
     */
    var cartResponseData: CalculateCart? = null
        private set

    val topStickySnippets = MutableLiveData<List<O2CartSnippetResponseData>?>()
    val bottomStickySnippets = MutableLiveData<List<O2CartSnippetResponseData>?>()
    val headerData = MutableLiveData<HeaderData?>()
    val stickyFooterLD = MutableLiveData<List<CartButtonNetworkData.StickyFooterDataItem>?>()
    val headerHelperData = MutableLiveData<BaseCartFragment.CartUpdate>()
    val overlayEvent = MutableLiveData<CartEvent>()
    val actionEvent = MutableLiveData<EventWrapper<ActionItemData>>()

    override val paymentResetEvent = MutableLiveData<Boolean>()
    override val paymentSuccessEvent = MutableLiveData<String>()
    override val paymentFailureEvent = MutableLiveData<String?>()

    private var repository: O2CartRepository? = null
    private var paymentHelper: CartPaymentHelper? = null
    private var fetchJob: Job? = null

    /**
     * Without a repository, refreshCart and fetchMeta return at once and getRecommendationFlow
     * gives null.
     */
    fun setRepository(repository: O2CartRepository) {
        this.repository = repository
    }

    /**
     * Setting a helper also clears paymentObserversLD, and this happens on every call.
     */
    fun setPaymentHelper(helper: CartPaymentHelper) {
        paymentHelper = helper
        paymentObserversLD.value = null
    }

    /**
     * Null until setRepository has been called.
     */
    fun getRecommendationFlow(): Flow<Boolean?>? = repository?.recommendationFlow

    /**
     * Fetches the cart (with any quantities asked for since the last one); a running fetch gives way.
     */
    override fun refreshCart(showLoader: Boolean) {
        // Nothing happens, not even the loader, while no repository is set.
        val repo = repository ?: return
        // Only the newest fetch may deliver. A job cancelled while it waits never reaches the
        // loader-off step, so the replacement job hides the loader instead.
        fetchJob?.cancel()
        // The loader shows only when asked for, but it is hidden after every answer, because a
        // loader from an earlier call may still be up.
        if (showLoader) overlayEvent.value = CartEvent.LoaderEvent(true)
        fetchJob = viewModelScope.launch {
            val cart = repo.fetchCart()
            overlayEvent.value = CartEvent.LoaderEvent(false)
            when {
                // A null cart shows the generic error message. A non-null cart that is not a
                // success changes nothing except hiding the loader.
                cart == null -> cartEventLD.setValue(CartEvent.MessageEvent(ResourceUtils.getString(R.string.cart_something_went_wrong)))
                cart.isSuccess -> onCart(cart, repo)
            }
        }
    }

    /** The cart's data again, without the loader. */
    fun fetchMeta() = refreshCart(false)

    private fun onCart(cart: CalculateCart, repo: O2CartRepository) {
        // Must be read before cartResponseData is overwritten on the next line.
        val firstCart = cartResponseData == null
        cartResponseData = cart
        val header = HeaderData(title = TextData(cart.resName), button = cart.cartHeaderData?.bottomButton)
        headerData.value = header
        headerHelperData.value = BaseCartFragment.CartUpdate(headerData = header)
        val items = buildItems(cart, repo)
        // The first cart fills the list whole. Later carts go out as a CartUpdate carrying the new
        // rows and header, so the list updates in place.
        if (firstCart) itemsLD.value = items else cartUpdateLD.setValue(BaseCartFragment.CartUpdate(0, items, header))
        // The answer carries no page look or sticky location of its own; the page keeps its defaults.
        pageUIConfigLD.value = null
        // Cleared on every cart, so nothing from the base class's bottom sticky slot lingers.
        bottomStickySnippetLD.value = null
        // The bill shows the total in the title and subtotal, taxes and delivery fee in the
        // subtitle. An empty cart has no bill.
        bottomStickySnippets.value = if (cart.isEmpty) null else listOf(
            O2CartSnippetResponseData(
                V2ImageTextSnippetDataType79(
                    title = TextData(ResourceUtils.getFormattedString(R.string.o2_cart_to_pay, cart.total)),
                    subtitle = TextData(ResourceUtils.getFormattedString(R.string.o2_cart_bill_breakdown, cart.subtotal, cart.taxes, cart.deliveryFee)),
                    identificationData = IdentificationData(BILL_SNIPPET_ID),
                ),
            ),
        )
        // Only cleared here when the cart is empty; otherwise fetchTopSnippetsInitData decides
        // what goes on top.
        if (cart.isEmpty) topStickySnippets.value = null
        stickyFooterLD.value = cart.cartButtonData?.stickyFooter
        // The button stays visible but is disabled below the minimum order: with subtotal 150 and
        // minOrder 200, isActionDisabled is 1, while at 200 or more it is null. An empty cart gets
        // no button at all.
        footerButtonLD.value = if (cart.isEmpty) null else ButtonData(
            text = ResourceUtils.getFormattedString(R.string.o2_cart_place_order, cart.total),
            clickAction = ActionItemData(BaseCartFragment.ACTION_PLACE_ORDER),
            isActionDisabled = if (cart.subtotal < cart.minOrder) 1 else null,
        )
    }

    /**
     * Builds the list rows: one row per dish, then the cooking instruction if there is one, then a
     * trailing empty snippet.
     */
    private fun buildItems(cart: CalculateCart, repo: O2CartRepository): List<UniversalRvData> {
        // An empty cart becomes a single message row with EMPTY_CART_ID, and no instruction or
        // trailing snippet is added.
        if (cart.isEmpty) return listOf(MenuCartItemData(id = EMPTY_CART_ID, title = ResourceUtils.getString(R.string.o2_cart_empty)))
        val rows = ArrayList<UniversalRvData>()
        // A null items list gives no dish rows; the instruction and trailing snippet are still
        // added.
        cart.items?.forEach { line ->
            rows.add(
                MenuCartItemData(
                    id = line.itemId,
                    title = line.name,
                    subtitle = ResourceUtils.getFormattedString(R.string.o2_cart_unit_price, line.unitPrice),
                    amount = ResourceUtils.getFormattedString(R.string.o2_cart_amount, line.total),
                    quantity = line.quantity,
                ),
            )
        }
        val resId = cart.resId
        // Instructions are looked up by the cart's restaurant id. With none stored, neither the
        // separator nor the snippet is added.
        repo.getCookingInstructions()[resId]?.let { instruction ->
            rows.add(SeparatorItemData())
            rows.add(
                O2CartSnippetMapper.createCookingInstructionsSnippet(
                    instruction,
                    IdentificationData(O2CartSnippetMapper.COOKING_INSTRUCTIONS_ID),
                    OrderCartBaseConfigData(resId),
                ),
            )
        }
        // Always the last row of a non-empty cart.
        rows.add(EmptySnippetData())
        return rows
    }

    /**
     * The snippets above the list: how much more the order needs to reach the restaurant's minimum.
     */
    fun fetchTopSnippetsInitData() {
        // Needs a loaded cart; before the first successful fetch it does nothing.
        val cart = cartResponseData ?: return
        // For example, a minOrder of 200 and a subtotal of 150 give 50, which is shown as the
        // amount still to add. A value of 0 or less clears the top snippets.
        val missing = cart.minOrder - cart.subtotal
        topStickySnippets.value = if (cart.isEmpty || missing <= 0) null else listOf(
            O2CartSnippetResponseData(
                SnippetItemListResponse(
                    listOf(V2ImageTextSnippetDataType79(title = TextData(ResourceUtils.getFormattedString(R.string.o2_cart_min_order, missing)))),
                ),
            ),
        )
    }

    override fun placeOrder() {
        // Uses the same minimum-order rule that disables the footer button, plus a successful,
        // non-empty cart. If any check fails, nothing happens.
        val cart = cartResponseData?.takeIf { it.isSuccess && !it.isEmpty && it.subtotal >= it.minOrder } ?: return
        val helper = paymentHelper ?: return
        // Each call makes a fresh random id for the payment, and the cart's total is passed as a
        // Double.
        helper.makePayment(UUID.randomUUID().toString(), cart.total.toDouble())
    }

    /**
     * The payment of [orderId] ended: paid, the cart closes; not paid, the page shows [message] and can
     * be paid again.
     */
    fun onPaymentResult(orderId: String, paid: Boolean, message: String?) {
        // On success the order id goes out first, then the place-order response carrying the
        // dismiss action.
        if (paid) {
            paymentSuccessEvent.value = orderId
            placeOrderResponseLD.setValue(
                GenericCartPlaceOrderResponse(postPaymentClickAction = ActionItemData(BaseCartFragment.ACTION_DISMISS_CART)),
            )
        } else {
            // On failure the message (which may be null) is sent, then the reset event lets the
            // page take a new payment.
            paymentFailureEvent.value = message
            paymentResetEvent.value = true
        }
    }

    companion object {
        const val EMPTY_CART_ID = "empty_cart"
        const val BILL_SNIPPET_ID = "bill_summary"
    }
}
