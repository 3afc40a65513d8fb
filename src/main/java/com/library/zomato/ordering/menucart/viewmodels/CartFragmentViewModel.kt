/*
 * Holds the cart screen's state and turns each cart calculation from cartRepo into bill rows,
 * button data and overlay states, while the SingleLiveEvent fields carry dialogs, messages, pages
 * to open and payment outcomes to the fragment. It observes cartRepo.calculateCartLiveData forever
 * from init and removes that observer in onCleared, and onCalculated routes LOADING, SUCCESS and
 * ERROR to overlays, showCart or a retry alert. User choices are written into cartRepo's cartData
 * or snippetSelectionMap before calculateCart runs, so the next calculation carries them.
 * handleActionItemData maps action type strings to events, and onCheckoutClicked places the order
 * only for a successful, non-empty calculation that meets the minimum order.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.app.Activity
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.analytics.OrderAnalyticsTracker
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.CancelDialogHolder
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.CartCurator
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.CartDialogTracker
import com.library.zomato.ordering.menucart.repo.CartData
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLineData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.utils.BottomStickySnippetUtils
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.Transformations
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.checkbox.CheckboxData
import com.zomato.ui.lib.data.checkbox.RadioSnippetData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

/**
 * The cart screen's state, built from [cartRepo]'s calculations, and the events its fragment shows:
 * dialogs, messages, pages to open and the answer of the payment step.
 */
class CartFragmentViewModel(val cartRepo: CartRepoImpl, val cartConfigMode: CartConfigMode?) : ViewModel() {

    /** A refresh asked for while the delivery location was loading; it runs once the location is set. */
    var isRefreshPending = false
    /**
     * Starts as a default CartHeaderData; only its title is ever replaced, by updateFromRepo.
     */
    private var headerConfig = CartHeaderData()
    /**
     * Guards onCartDataProcessed so the loaded events fire once; clearCart sets it back to false,
     * so the next non-empty cart fires them again.
     */
    private var isCartLoaded = false

    /** The cart's rows, built from each cart the server sends. */
    @Suppress("UNCHECKED_CAST")
    val updateCartLiveData = Transformations.map(cartRepo.cartDataLD, CallbackDispatcher(this, 1)) as MutableLiveData<UpdateCartData?>
    /**
     * Built once, at construction, from the cartData the repo holds at that moment.
     */
    val cartCurator = CartCurator(cartRepo.cartData)
    /**
     * Read from the repo on every access, unlike the cartData held by cartCurator.
     */
    val cartSelectionState: CartData
        get() = cartRepo.cartData
    val pageHeaderLD = MutableLiveData<TextData?>()
    val stickyHeaderLD = MutableLiveData<AnimatedImageTextSnippetDataType1?>()
    val stickyTooltipLD = MutableLiveData<TooltipSnippetType2Data?>()
    val stickyLocationLD = MutableLiveData<CartLocationData?>()
    val cartResHeaderLD = MutableLiveData<CartResHeader>()

    /** Actions waiting for the cart being calculated; each runs once, after its data is processed. */
    val pendingCartActions = mutableListOf<() -> Unit>()
    /** Set when the next cart is calculated to place the order, so its validation is tracked once. */
    var shouldTrackCartValidation = false
    /** Position of the title row in the cart's list; -1 when it has none. */
    var titleItemPosition = -1
    var hideTimedOfferTimer = false
    /**
     * Rows from showCart, in a fixed order: min-order note, subtotal, taxes, delivery fee, promo,
     * offers, total.
     */
    val billItemsLD = MutableLiveData<List<UniversalRvData>>()
    val cartHeaderLiveData = MutableLiveData<CartHeaderData>()
    val cartButtonDataLD = MutableLiveData<NewCartButton.CartButtonData>()
    val cartButtonVisibilityLD = MutableLiveData<Boolean?>()
    val cartBottomVisibilityLD = MutableLiveData<Boolean?>()
    /** True when the cart can be ordered as it is; false when it is below the minimum order. */
    val checkoutReadyLD = MutableLiveData<Boolean?>()
    /**
     * Holds one of OVERLAY_NONE, OVERLAY_NO_CONTENT or OVERLAY_LOADING.
     */
    val overlayTypeLD = MutableLiveData<Int?>()
    /**
     * Set with null when the calculated cart is empty; only the change matters, not the value.
     */
    val emptyCartLiveData = MutableLiveData<Void?>()
    val goldCardLD = MutableLiveData<GoldCardRVData?>()

    /**
     * Fired with Unit by loadCart and again at the end of clearCart.
     */
    val cartCheckLD: MutableLiveData<Any> = SingleLiveEvent()
    /**
     * Fired when the first non-empty cart is processed and after a location is selected.
     */
    val cartRefreshLD: MutableLiveData<Any> = SingleLiveEvent()
    /**
     * refreshCart reads this to decide whether a calculation must wait.
     */
    val locationStatusLD: MutableLiveData<Resource.Status> = SingleLiveEvent()
    val cartLoadLD: MutableLiveData<Void?> = SingleLiveEvent()
    val cartResetLD: MutableLiveData<Void?> = SingleLiveEvent()
    val hideOverlayLD: MutableLiveData<Void?> = SingleLiveEvent()
    val backPressLD: MutableLiveData<Void?> = SingleLiveEvent()
    val uriLD: MutableLiveData<Uri> = SingleLiveEvent()
    val resolveActionLD: MutableLiveData<ActionItemData?> = SingleLiveEvent()
    /**
     * The intent and its request code; REQUEST_CODE_PROMO answers come back through
     * onPromoPageResult and REQUEST_CODE_CART_ACTION answers through onActionResult.
     */
    val activityForResultLD: MutableLiveData<Pair<Intent, Int>> = SingleLiveEvent()
    val refreshRequiredLD: MutableLiveData<Boolean?> = SingleLiveEvent()
    /**
     * Receives GLOBAL_STATE_DELAY_MS, 200, when the cart first loads.
     */
    val globalStateLD: MutableLiveData<Long?> = SingleLiveEvent()
    /**
     * First is the Toast length, second the text.
     */
    val cartMessageLD: MutableLiveData<Pair<Int, String>> = SingleLiveEvent()
    /**
     * Alert type, title and message; this class only sends ALERT_TYPE_RETRY.
     */
    val cartAlertLD: MutableLiveData<Triple<Int, String, String>> = SingleLiveEvent()
    val cartDialogLD: MutableLiveData<CartDialogData> = SingleLiveEvent()
    val cancelDialogLD: MutableLiveData<CancelDialogHolder> = SingleLiveEvent()
    val cancelDialogV2LD: MutableLiveData<CancelDialogV2Data> = SingleLiveEvent()
    val customCartPopupLD: MutableLiveData<CustomCartPopupData?> = SingleLiveEvent()
    val paymentMethodNotApplicableLD: MutableLiveData<CartPaymentMethodNotApplicableDialogData?> = SingleLiveEvent()
    /**
     * The flag is always true when set here; the data holds the order id, message and total.
     */
    val paymentFailureLD: MutableLiveData<Pair<Boolean, CartPaymentFailureData?>> = SingleLiveEvent()
    val tooltipLD: MutableLiveData<TooltipActionData?> = SingleLiveEvent()
    val locationSearchLD: MutableLiveData<LocationSearchActivityStarterConfig> = SingleLiveEvent()
    val goldPlanPageLD: MutableLiveData<GoldPlanBottomSheetFragment.InitModel> = SingleLiveEvent()
    val goldActionLD: MutableLiveData<GoldActionWithTrackingData> = SingleLiveEvent()
    val goldElementLD: MutableLiveData<GoldElementData?> = SingleLiveEvent()
    val cookingInstructionsLD: MutableLiveData<OrderItem> = SingleLiveEvent()
    /** Asks for a promo code, starting from the one in the cart. */
    val promoInputLD: MutableLiveData<String> = SingleLiveEvent()

    /**
     * Kept in a field so that onCleared removes this exact instance; a new lambda passed to
     * removeObserver would not match.
     */
    private val calculateObserver = Observer<Resource<CalculateCart>> { onCalculated(it) }

    /**
     * Declared after every field onCalculated touches: observeForever delivers a value the repo
     * already holds right away, and those fields must be initialized by then.
     */
    init {
        cartRepo.calculateCartLiveData.observeForever(calculateObserver)
    }

    /** Shows the cart: the empty state for an empty one, else its calculation. */
    fun loadCart() {
        // Only fires the event; choosing between the empty state and the calculation happens in
        // whoever observes cartCheckLD.
        cartCheckLD.value = Unit
    }

    fun refreshCart() {
        // While the location status is LOADING the calculation is deferred by setting the flag; in
        // any other status, null included, calculateCart runs at once.
        if (locationStatusLD.value == Resource.Status.LOADING) isRefreshPending = true else cartRepo.calculateCart()
    }

    fun getHeaderConfig(): CartHeaderData = headerConfig

    /** The repo's settings that follow this cart's config mode. */
    fun setupCartRepo(repo: CartRepoImpl) {
        // Configures the repo passed in, which need not be cartRepo.
        repo.isInternationalCart = MenuCartUIHelper.isInternationalCart(cartConfigMode)
    }

    /** A new cart arrived: the header follows its restaurant. */
    fun onCartDataUpdated() {
        // Delegates to updateFromRepo with this view model's own repo.
        updateFromRepo(cartRepo)
    }

    /** The rows of a new cart are built; the first non-empty one marks the cart loaded. */
    fun onCartDataProcessed() {
        // A null cart value counts as not loaded, the same as an empty cart.
        if (!isCartLoaded && cartRepo.cartDataLD.value?.isEmpty == false) {
            isCartLoaded = true
            cartLoadLD.value = null
            cartRefreshLD.value = Unit
            // The three events fire in this order: cartLoadLD, cartRefreshLD, then globalStateLD
            // with 200 ms.
            globalStateLD.value = GLOBAL_STATE_DELAY_MS
        }
    }

    /**
     * All four overloads reduce to updateSelection. Here an unchecked box, or a null isChecked,
     * stores false rather than removing the entry.
     */
    fun updateCheckboxState(data: CheckboxData, isUserAction: Boolean) =
        updateSelection(data.id, data.isChecked == true, isUserAction)

    fun updateCheckboxState(data: BottomStickySnippetData, isUserAction: Boolean) =
        updateSelection(data.id, data.checkBoxData?.isChecked == true, isUserAction)

    /**
     * A null snippet gives a null id, so nothing happens; a null selected item removes the entry.
     */
    fun updateRadioState(data: RadioSnippetData?, isUserAction: Boolean) =
        updateSelection(data?.id, data?.selectedItem?.id, isUserAction)

    fun updateActionState(id: String?, actionData: ActionItemData?, isUserAction: Boolean) =
        updateSelection(id, actionData, isUserAction)

    /** Keeps the choice [value] of snippet [id] for the next calculations; a user's choice recalculates now. */
    private fun updateSelection(id: String?, value: Any?, isUserAction: Boolean) {
        // Without an id nothing is stored and nothing is recalculated, even for a user action.
        if (id == null) return
        // Only null removes the entry; false and other values are kept. For example, unchecking
        // box "x" stores x to false, while a radio with no selection drops x.
        if (value != null) cartRepo.snippetSelectionMap[id] = value else cartRepo.snippetSelectionMap.remove(id)
        // Programmatic updates only store the choice, so it goes along with whichever calculation
        // runs next.
        if (isUserAction) refreshCart()
    }

    fun handleNextActionType(type: NextActionType) {
        // Any type not listed here does nothing.
        when (type) {
            NextActionType.PLACE_ORDER, NextActionType.RETRY_PLACE_ORDER -> onCheckoutClicked()
            // The cancel request goes through handleActionItemData, so its dialog is built exactly
            // as it is for a server action.
            NextActionType.SHOW_CANCEL_AND_PLACE_ORDER -> handleActionItemData(ActionItemData(ACTION_CANCEL_ORDER), null)
        }
    }

    fun getLocationDataFromSnippet(data: BottomStickySnippetData): CartLocationData? = BottomStickySnippetUtils.toCartLocationData(data)

    /** The action a tap on the cart's location row runs. */
    fun getLocationSnippetConfig() = ActionItemData(ACTION_CHANGE_LOCATION)

    fun updateFromRepo(repo: CartRepoImpl) {
        // Keeps the old title when the calculation has no data or no resName; it reads the given
        // repo, not cartRepo.
        headerConfig = headerConfig.copy(title = repo.calculateCartLiveData.value?.data?.resName ?: headerConfig.title)
    }

    /** The saved instructions go to the server with the next calculation. */
    fun onItemInstructionsUpdated() {
        // Only recalculates; whatever instructions the repo holds at that point are sent along.
        cartRepo.calculateCart()
    }

    /** Applies [code] to the cart (a blank one removes the promo) and prices it again. */
    fun applyPromoCode(code: String?) {
        // Trimmed and upper-cased with Kotlin's locale-invariant uppercase(): " save50 " becomes
        // "SAVE50", while null or "   " becomes null and removes the promo.
        cartRepo.cartData.promoCode = code?.trim()?.uppercase()?.takeIf { it.isNotEmpty() }
        cartRepo.calculateCart()
    }

    /** A tap on a refused promo: an invalid code may be changed. */
    fun onPromoErrorState(state: String?) {
        // Other states are ignored; a cart without a code starts the input from an empty string.
        if (state == CartPromoErrorData.STATE_INVALID_CODE) promoInputLD.value = cartRepo.cartData.promoCode.orEmpty()
    }

    fun onSpecialInstructionsUpdated(instructions: String?) {
        // A blank text is stored as null.
        cartRepo.cartData.specialInstructions = instructions?.takeIf { it.isNotBlank() }
        cartRepo.calculateCart()
    }

    /**
     * The location is stored between the LOADING and SUCCESS statuses, then cartRefreshLD is
     * fired; no calculation is started here.
     */
    fun onLocationSelected(location: ZomatoLocation) {
        locationStatusLD.value = Resource.Status.LOADING
        cartRepo.cartData.selectedLocation = location
        locationStatusLD.value = Resource.Status.SUCCESS
        cartRefreshLD.value = Unit
    }

    fun onActionResult(requestCode: Int) {
        // Only answers to the REQUEST_CODE_CART_ACTION intent ask for a refresh; other codes are
        // ignored.
        if (requestCode == REQUEST_CODE_CART_ACTION) refreshRequiredLD.value = true
    }

    /** The promo page of this cart: its restaurant, the quantities of its dishes and the code applied. */
    fun promoIntentModel(): PromoActivityIntentModel {
        // Sums quantities per item id across its entries: entries of 1 and 2 for id "12" give 12
        // to 3. Ids that total 0 are left out.
        val quantities = HashMap<String, Int>()
        cartRepo.cartData.selectedItems.forEach { (itemId, items) ->
            val quantity = items.sumOf { it.quantity }
            if (quantity > 0) quantities[itemId] = quantity
        }
        return PromoActivityIntentModel(cartRepo.cartData.resId, quantities, cartRepo.cartData.promoCode)
    }

    /** The promo page's answer: the code it applied goes on the cart. */
    fun onPromoPageResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both the promo request code and RESULT_OK are needed; any other answer leaves the cart
        // as it is.
        if (requestCode != REQUEST_CODE_PROMO || resultCode != Activity.RESULT_OK) return
        // Any returned string goes through applyPromoCode, so a blank one clears the promo.
        data?.getStringExtra(PromoActivity.EXTRA_PROMO_CODE)?.let { applyPromoCode(it) }
    }

    fun onGoldDialogAction(source: Int, actionType: String?) {
        // The action type is wrapped with its source; the tracking source is always
        // TRACKING_SOURCE_GOLD_PLAN.
        goldActionLD.value = GoldActionWithTrackingData(GoldActionData(ActionItemData(actionType), source), TRACKING_SOURCE_GOLD_PLAN)
    }

    fun showGoldMessage(text: String, source: String) {
        // A short toast, tracked with the restaurant id, the item count, the text and the pickup
        // flag.
        cartMessageLD.value = Pair(Toast.LENGTH_SHORT, text)
        OrderAnalyticsTracker.trackCartEvent(
            "O2CartGoldMessageShown",
            cartRepo.cartData.resId.toString(),
            cartRepo.getCartItemCount(cartRepo.selectedItems).toString(),
            text,
            null,
            source,
            null,
            isPickupFlow = cartRepo.isPickupFlow
        )
    }

    /**
     * Runs an action of the cart. Actions that need the screen become its events; the rest go to the
     * host activity. [extra] names where a gold action came from.
     */
    fun handleActionItemData(action: ActionItemData?, extra: Any?) {
        // Read before the when; a null action takes the null branch and returns.
        val data = action?.actionData
        when (action?.actionType) {
            null -> return
            // The confirmation comes back through onCancelConfirmed with ACTION_CLEAR_CART, which
            // clears the cart.
            ACTION_CLEAR_CART -> cancelDialogLD.value = CancelDialogHolder(
                alert(R.string.cart_clear_title, R.string.cart_clear_message, R.string.cart_clear),
                ACTION_CLEAR_CART,
                tracker(ACTION_CLEAR_CART, R.string.cart_clear_title, R.string.cart_clear_message)
            )
            // Confirmed the same way as ACTION_CLEAR_CART, and it also clears the cart.
            ACTION_CANCEL_ORDER -> cancelDialogV2LD.value = CancelDialogV2Data(
                alert(R.string.cart_cancel_order_title, R.string.cart_cancel_order_message, R.string.cart_cancel_order),
                ACTION_CANCEL_ORDER,
                tracker(ACTION_CANCEL_ORDER, R.string.cart_cancel_order_title, R.string.cart_cancel_order_message)
            )
            // A payment retry runs the whole checkout path again, minimum-order check included.
            ACTION_RETRY_PAYMENT -> onCheckoutClicked()
            // actionData is taken as an item id; a non-string, an unknown id or an empty list does
            // nothing, otherwise the first OrderItem of that id is edited.
            ACTION_EDIT_COOKING_INSTRUCTIONS -> cartRepo.selectedItems[data as? String]?.firstOrNull()?.let { cookingInstructionsLD.value = it }
            // Opens the location search from the "cart" source, starting at the current location.
            ACTION_CHANGE_LOCATION -> locationSearchLD.value = LocationSearchActivityStarterConfig("cart", cartRepo.cartData.selectedLocation)
            ACTION_OPEN_GOLD_PLAN -> goldPlanPageLD.value = GoldPlanBottomSheetFragment.InitModel(cartRepo.cartData.resId, GOLD_SOURCE_CART)
            // The gold card and element are built here with a fixed snackbar text; no calculation
            // is started.
            GoldPlanBottomSheetFragment.ACTION_ADD_GOLD -> {
                val state = OrderGoldStateData(OrderGoldStateData.StateData(snackBarData = OrderGoldStateData.SnackBarData(TextData(getString(R.string.cart_gold_added)))))
                goldCardLD.value = GoldCardRVData(TextData(getString(R.string.cart_gold_card_title)), state)
                goldElementLD.value = GoldElementData(stateData = state)
            }
            // Reached, among other ways, from the positive button of the order-placed dialog.
            ACTION_DISMISS_CART -> backPressLD.value = null
            ACTION_REFRESH_CART -> refreshCart()
            ACTION_SHOW_TOOLTIP -> (data as? TooltipActionData)?.let { tooltipLD.value = it }
            ACTION_SHOW_POPUP -> (data as? CustomCartPopupData)?.let { customCartPopupLD.value = it }
            ACTION_SHOW_DIALOG -> (data as? CartDialogData)?.let { cartDialogLD.value = it }
            ACTION_PAYMENT_METHOD_NOT_APPLICABLE -> (data as? CartPaymentMethodNotApplicableDialogData)?.let { paymentMethodNotApplicableLD.value = it }
            // url accepts either a plain string or a map with a "url" entry; anything else does
            // nothing.
            ACTION_DEEPLINK -> url(data)?.let { uriLD.value = Uri.parse(it) }
            ACTION_APPLY_PROMO -> promoInputLD.value = cartRepo.cartData.promoCode.orEmpty()
            // The promo page starts from promoIntentModel, and its answer returns through
            // onPromoPageResult.
            ACTION_OPEN_OFFERS -> activityForResultLD.value = Pair(PromoActivity.newIntent(ResourceUtils.getContext(), promoIntentModel()), REQUEST_CODE_PROMO)
            // The link is opened through DeepLinkRouter for a result; onActionResult then asks for
            // a refresh.
            ACTION_OPEN_FOR_RESULT -> url(data)?.let {
                val intent = Intent(ResourceUtils.getContext(), DeepLinkRouter::class.java).putExtra(DeepLinkRouter.EXTRA_URI, it)
                activityForResultLD.value = Pair(intent, REQUEST_CODE_CART_ACTION)
            }
            else -> resolveActionLD.value = action
        }
    }

    /** A cancellation the user confirmed in a cancel dialog: both clear the cart. */
    fun onCancelConfirmed(source: String) {
        // Any other source is ignored.
        if (source == ACTION_CLEAR_CART || source == ACTION_CANCEL_ORDER) clearCart()
    }

    /**
     * Order matters: the repo is cleared first, then the loaded flag is reset so the next
     * non-empty cart fires the loaded events again.
     */
    private fun clearCart() {
        cartRepo.clearCart()
        isCartLoaded = false
        // With no rows held, the next LOADING or ERROR from onCalculated shows a full-screen
        // overlay again.
        updateCartLiveData.value = null
        hideOverlayLD.value = null
        cartResetLD.value = null
        // Fired last, after the overlay is hidden and the reset event is sent.
        cartCheckLD.value = Unit
    }

    /**
     * Places the order of the calculated cart and pays for it; below the minimum order it says how much
     * is missing instead. A tap while the payment runs is ignored.
     */
    fun onCheckoutClicked() {
        // A tap during a calculation is not placed on the old result: this method is queued to run
        // again once the new cart is processed.
        if (cartRepo.calculateCartLiveData.value?.status == Resource.Status.LOADING) {
            // The order is placed for the cart being calculated, once its rows are built.
            shouldTrackCartValidation = true
            cartRepo.cartUpdatedWithPlaceOrder.value = true
            pendingCartActions.add(::onCheckoutClicked)
            return
        }
        // Only a successful calculation with data counts; an error or a missing value stops here.
        val cart = cartRepo.calculateCartLiveData.value?.takeIf { it.isSuccess }?.data
        // Also returns, with no message, for an empty cart or when shouldExitCart() returns false.
        if (cart == null || cartRepo.cartData.isCartEmpty || !cartRepo.shouldExitCart()) return
        // With minOrder 199 and subtotal 150, the message shows 49 and checkout is marked not
        // ready.
        if (cart.subtotal < cart.minOrder) {
            cartMessageLD.value = Pair(Toast.LENGTH_LONG, ResourceUtils.getFormattedString(R.string.cart_min_order, cart.minOrder - cart.subtotal))
            checkoutReadyLD.value = false
            return
        }
        // The loading overlay covers the screen until the payment callback clears it.
        overlayTypeLD.value = OVERLAY_LOADING
        cartRepo.placeOrder(cart.total) { orderId, result ->
            overlayTypeLD.value = OVERLAY_NONE
            // On success the cart is cleared before the dialog is posted; the dialog's button runs
            // ACTION_DISMISS_CART, which fires backPressLD.
            if (result.paid) {
                val placed = AlertData(
                    TextData(getString(R.string.cart_order_placed)),
                    TextData(ResourceUtils.getFormattedString(R.string.cart_order_placed_message, orderId)),
                    positiveAction = ActionItemData(ACTION_DISMISS_CART)
                )
                clearCart()
                cartDialogLD.value = CartDialogData(placed)
            } else {
                // The total is passed as a Double along with the order id and the payment's
                // message.
                paymentFailureLD.value = Pair(true, CartPaymentFailureData(orderId, result.message, cart.total.toDouble()))
            }
        }
    }

    private fun onCalculated(resource: Resource<CalculateCart>) {
        when (resource.status) {
            // The full-screen loader is shown only while no rows are held, so a recalculation
            // keeps the current rows visible.
            Resource.Status.LOADING -> if (updateCartLiveData.value == null) overlayTypeLD.value = OVERLAY_LOADING
            Resource.Status.SUCCESS -> resource.data?.let { showCart(it) }
            Resource.Status.ERROR -> {
                // The no-content overlay likewise only replaces an empty screen, but the retry
                // alert is sent in every error case.
                if (updateCartLiveData.value == null) overlayTypeLD.value = OVERLAY_NO_CONTENT
                // A null or empty server message falls back to the generic error string.
                val message = resource.message?.takeIf { it.isNotEmpty() } ?: getString(R.string.oops_something_went_wrong)
                cartAlertLD.value = Triple(ALERT_TYPE_RETRY, getString(R.string.cart_error_title), message)
            }
        }
    }

    private fun showCart(cart: CalculateCart) {
        // For an empty cart only the empty event fires; the overlay, rows and button keep their
        // previous values.
        if (cart.isEmpty) {
            emptyCartLiveData.value = null
            return
        }
        overlayTypeLD.value = OVERLAY_NONE
        val bill = mutableListOf<UniversalRvData>()
        if (cart.subtotal < cart.minOrder) {
            // Added only below the minimum: subtotal 150 against minOrder 199 gives a first row
            // showing 49.
            bill.add(CartLineData(ResourceUtils.getFormattedString(R.string.cart_min_order, cart.minOrder - cart.subtotal)))
        }
        bill.add(CartLineData(getString(R.string.cart_subtotal), value = amount(cart.subtotal)))
        val taxesPopup = AlertData(TextData(getString(R.string.cart_taxes)), TextData(ResourceUtils.getFormattedString(R.string.cart_taxes_popup, amount(cart.taxes), amount(cart.subtotal))))
        // The taxes row carries BILL_ITEM_TAXES as its id and a popup stating the taxes against
        // the subtotal.
        bill.add(CartRemovableBillItemWithPopupData(getString(R.string.cart_taxes), amount(cart.taxes), taxesPopup, BILL_ITEM_TAXES))
        bill.add(CartLineData(getString(R.string.cart_delivery_fee), value = amount(cart.deliveryFee)))
        val promo = cart.promo
        // An error on the promo wins over an applied code; with no promo at all the row invites
        // the user to apply one.
        bill.add(when {
            promo?.error != null -> CartPromoErrorData(promo.code, promo.error)
            // The discount is shown with a minus sign in front, and a tap reopens the promo input.
            promo != null -> CartLineData(ResourceUtils.getFormattedString(R.string.cart_promo_applied, promo.code), value = "−" + amount(promo.discount), clickAction = ActionItemData(ACTION_APPLY_PROMO))
            else -> CartLineData(getString(R.string.cart_apply_promo), clickAction = ActionItemData(ACTION_APPLY_PROMO))
        })
        bill.add(CartLineData(getString(R.string.cart_view_offers), clickAction = ActionItemData(ACTION_OPEN_OFFERS)))
        bill.add(CartLineData(getString(R.string.cart_total), value = amount(cart.total)))
        billItemsLD.value = bill
        // The button's next action is PLACE_ORDER, which handleNextActionType routes to
        // onCheckoutClicked.
        cartButtonDataLD.value = NewCartButton.CartButtonData(
            getString(R.string.cart_place_order),
            ResourceUtils.getFormattedString(R.string.cart_button_subtitle, amount(cart.total), cart.itemCount),
            getString(R.string.cart_checkout_hint),
            NextActionType.PLACE_ORDER
        )
        cartButtonVisibilityLD.value = true
        cartBottomVisibilityLD.value = true
        // Uses >=, matching the < check in onCheckoutClicked: a subtotal of exactly 199 against
        // minOrder 199 is ready.
        checkoutReadyLD.value = cart.subtotal >= cart.minOrder
    }

    private fun alert(title: Int, message: Int, positive: Int) =
        AlertData(TextData(getString(title)), TextData(getString(message)), ButtonData(getString(positive)))

    /**
     * Every dialog built here is tracked with the restaurant id, the dialog type and its texts.
     */
    private fun tracker(type: String, title: Int, message: Int) = CartDialogTracker(
        shouldTrack = true,
        resId = cartRepo.cartData.resId.toString(),
        dialogType = type,
        dialogTitle = getString(title),
        dialogSubtitle = getString(message)
    )

    /**
     * A string is returned as it is, a map gives its "url" entry when that is a string, and
     * anything else gives null.
     */
    private fun url(data: Any?): String? = data as? String ?: (data as? Map<*, *>)?.get("url") as? String

    private fun getString(id: Int) = ResourceUtils.getString(id)

    /**
     * Formats a whole amount through the cart_amount string.
     */
    private fun amount(rupees: Int) = ResourceUtils.getFormattedString(R.string.cart_amount, rupees)

    /**
     * Removes the forever observer added in init and releases the repo.
     */
    override fun onCleared() {
        cartRepo.calculateCartLiveData.removeObserver(calculateObserver)
        cartRepo.release()
    }

    companion object {
        const val OVERLAY_NONE = 0
        const val OVERLAY_NO_CONTENT = 1
        const val OVERLAY_LOADING = 2
        const val ALERT_TYPE_RETRY = 1
        /**
         * The two request codes differ, so onActionResult and onPromoPageResult each react only to
         * their own answers.
         */
        const val REQUEST_CODE_CART_ACTION = 1201
        const val REQUEST_CODE_PROMO = 1202
        const val GLOBAL_STATE_DELAY_MS = 200L
        const val GOLD_SOURCE_CART = 1
        const val TRACKING_SOURCE_GOLD_PLAN = "gold_plan_sheet"

        const val ACTION_CLEAR_CART = "clear_cart"
        const val ACTION_CANCEL_ORDER = "cancel_order"
        const val ACTION_RETRY_PAYMENT = "retry_payment"
        const val ACTION_EDIT_COOKING_INSTRUCTIONS = "edit_cooking_instructions"
        const val ACTION_CHANGE_LOCATION = "change_location"
        const val ACTION_OPEN_GOLD_PLAN = "open_gold_plan_page"
        const val ACTION_DISMISS_CART = "dismiss_cart"
        const val ACTION_REFRESH_CART = "refresh_cart"
        const val ACTION_SHOW_TOOLTIP = "show_tooltip"
        const val ACTION_SHOW_POPUP = "show_custom_popup"
        const val ACTION_SHOW_DIALOG = "show_cart_dialog"
        const val ACTION_PAYMENT_METHOD_NOT_APPLICABLE = "payment_method_not_applicable"
        const val ACTION_DEEPLINK = "deeplink"
        const val ACTION_OPEN_FOR_RESULT = "open_for_result"
        const val ACTION_APPLY_PROMO = "apply_promo"
        const val ACTION_OPEN_OFFERS = "open_offers"
        const val BILL_ITEM_TAXES = "taxes"
    }
}
