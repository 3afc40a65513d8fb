/*
 * Runs the cart screen in a fixed order. onCreate builds CartFragmentViewModel through a factory
 * that fills a CartRepoImpl from the fragment's arguments. onViewCreated binds the views, adapters
 * and click targets, registers every observer, and only then asks the view model to load the cart.
 * The view model's output arrives as LiveData streams tied to the view lifecycle, each handed to a
 * handler object built with this fragment. The dialogs shown by showAlert and showInputDialog do
 * nothing while the fragment is detached. Arguments are meant to come from arguments() in the
 * companion.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.analytics.OrderAnalyticsTracker
import com.library.zomato.ordering.data.CartConfigData
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.views.GoldCardView
import com.library.zomato.ordering.menucart.gold.views.GoldDialogListener
import com.library.zomato.ordering.menucart.gold.views.GoldElementListener
import com.library.zomato.ordering.menucart.models.CartDialogTracker
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartHeaderVR
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLineVR
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPromoErrorViewHolder
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData

/**
 * The cart of one restaurant's order: its rows, bill and checkout button, and everything its view
 * model asks the screen to show. The host activity must be a [CartInteraction].
 */
abstract class BaseCartFragment : Fragment(), NewCartButton.NewCartButtonClickListener, GoldDialogListener,
    CartBillItemViewHolder.Listener, CartPromoErrorViewHolder.Listener, CartItemViewHolder.Listener {

    /**
     * Read inside the factory during onCreate, before any view exists, so an override must not
     * depend on views.
     */
    abstract val cartConfigMode: CartConfigMode

    /**
     * Null only until onCreate assigns it; every caller goes through getCartViewModel with ?., so
     * calls made earlier do nothing.
     */
    private var cartFragmentViewModel: CartFragmentViewModel? = null
    /**
     * The adapter belongs to the fragment, not the view, so it survives onDestroyView. Dish rows
     * report back to this fragment, which acts as CartItemViewHolder.Listener.
     */
    private val cartAdapter = UniversalAdapter(
        listOf(CartHeaderVR(), CartItemViewHolder.Renderer(this), CartLineVR(ActionItemHandler(this)))
    )
    /**
     * Bill rows and promo error rows call back into onBillItemPopup and onPromoErrorState on this
     * fragment.
     */
    private val billAdapter = UniversalAdapter(
        listOf(CartLineVR(ActionItemHandler(this)), CartBillItemViewHolder.Renderer(this), CartPromoErrorViewHolder.Renderer(this))
    )
    private val cartNavigationHandler = CartNavigationHandler(this)
    private val cartActionListener = CartActionListener(this)
    /**
     * These views are assigned in onViewCreated. Any method that touches one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentView: View
    private lateinit var emptyStateView: View
    private lateinit var cartBottomView: RecyclerView
    private lateinit var cartButton: NewCartButton
    private lateinit var overlayView: NitroOverlay
    private lateinit var goldCardView: GoldCardView
    private lateinit var specialInstructionsView: TextView
    private lateinit var paymentFailureView: View
    /**
     * At most one tooltip is kept: showTooltip dismisses the previous one, and onDestroyView drops
     * it.
     */
    private var tooltipWindow: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments. getInt returns 0 when the
        // key is missing.
        val resId = requireArguments().getInt(ARG_RES_ID)
        @Suppress("UNCHECKED_CAST")
        val items = requireArguments().getSerializable(ARG_SELECTED_ITEMS) as? Map<String, Int>
        // The factory runs only when this fragment has no CartFragmentViewModel yet. After a
        // configuration change the existing one is returned, so the selected items are not added a
        // second time.
        cartFragmentViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The page's header names where the order goes, so the list has no location row.
                val repo = CartRepoImpl(CartConfigData(isLocationSnippetDisabled = true), resId)
                // One addItem call per entry; for example, {"a": 2, "b": 1} adds item a with
                // quantity 2 and item b with quantity 1.
                items?.forEach { (itemId, quantity) -> repo.addItem(itemId, quantity) }
                // The cast to T holds because this provider is only ever asked for
                // CartFragmentViewModel.
                return CartFragmentViewModel(repo, cartConfigMode) as T
            }
        })[CartFragmentViewModel::class.java]
    }

    /**
     * Inflated without attaching; the fragment manager attaches the returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_menu_cart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        contentView = view.findViewById(R.id.cart_content)
        emptyStateView = view.findViewById(R.id.cart_empty_state)
        cartButton = view.findViewById(R.id.cart_button)
        overlayView = view.findViewById(R.id.cart_overlay)
        goldCardView = view.findViewById(R.id.cart_gold_card)
        specialInstructionsView = view.findViewById(R.id.cart_special_instructions)
        paymentFailureView = view.findViewById(R.id.cart_payment_failure)
        // The main list is not kept in a field; it is reached only through cartAdapter.
        view.findViewById<RecyclerView>(R.id.cart_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = cartAdapter
        }
        cartBottomView = view.findViewById<RecyclerView>(R.id.cart_bottom_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = billAdapter
        }
        // Taps on the checkout button come back to onCartButtonClicked.
        cartButton.listener = this
        // Each control sends an ActionItemData that carries only its action type to
        // cartActionListener; for example, tapping close sends ACTION_DISMISS_CART. Each id must
        // exist in the layout, or setting the listener fails.
        onClick(view, R.id.cart_header_close, CartFragmentViewModel.ACTION_DISMISS_CART)
        onClick(view, R.id.cart_header_subtitle, CartFragmentViewModel.ACTION_CHANGE_LOCATION)
        onClick(view, R.id.cart_clear, CartFragmentViewModel.ACTION_CLEAR_CART)
        onClick(view, R.id.cart_gold_card, CartFragmentViewModel.ACTION_OPEN_GOLD_PLAN)
        onClick(view, R.id.cart_payment_retry, CartFragmentViewModel.ACTION_RETRY_PAYMENT)
        onClick(view, R.id.cart_payment_cancel, CartFragmentViewModel.ACTION_CANCEL_ORDER)
        // The dialog starts from the instructions saved in the cart repo. The trimmed text is
        // wrapped in a SpecialInstructionResult and handed to a SpecialInstructionsListener built
        // with this fragment.
        specialInstructionsView.setOnClickListener {
            val saved = getCartViewModel()?.cartRepo?.cartData?.specialInstructions
            showInputDialog(getString(R.string.cart_special_instructions_title), saved) {
                SpecialInstructionsListener(this).invoke(SpecialInstructionResult(it))
            }
        }
        // Observers are attached before loadCart, so what the load emits already finds them in
        // place.
        setupObservers()
        getCartViewModel()?.loadCart()
    }

    private fun onClick(root: View, id: Int, actionType: String) {
        root.findViewById<View>(id).setOnClickListener { cartActionListener.invoke(ActionItemData(actionType)) }
    }

    private fun setupObservers() {
        // Without a view model no observer is registered and nothing is loaded.
        val vm = getCartViewModel() ?: return
        // A null update empties the list. tourData, when present, also shows a tooltip anchored to
        // the cart button.
        observe(vm.updateCartLiveData) {
            cartAdapter.setData(it?.list)
            it?.tourData?.let(::showTooltip)
        }
        // The arrival of bill items switches the screen from the empty state to the content.
        // showEmptyState does the reverse and also hides the cart button.
        observe(vm.billItemsLD) {
            billAdapter.setData(it)
            emptyStateView.visibility = View.GONE
            contentView.visibility = View.VISIBLE
        }
        observe(vm.cartHeaderLiveData) { showHeader(it) }
        observe(vm.cartButtonDataLD) { cartButton.setData(it) }
        observe(vm.emptyCartLiveData) { showEmptyState() }
        observe(vm.cookingInstructionsLD) { showCookingInstructions(it) }
        // The emitted code prefills the dialog, and the trimmed input, even an empty string, goes
        // to applyPromoCode.
        observe(vm.promoInputLD) { code -> showInputDialog(getString(R.string.cart_promo_title), code) { vm.applyPromoCode(it) } }
        // From here on each handler object is built with this fragment and is passed as observe's
        // (T) -> Unit, so it must accept the stream's value type.
        observe(vm.cartButtonVisibilityLD, CartButtonVisibility(this))
        observe(vm.cartBottomVisibilityLD, CartBottomVisibility(this))
        observe(vm.checkoutReadyLD, CartCheckoutCallback(this))
        observe(vm.overlayTypeLD, OverlayTypeListener(this))
        observe(vm.hideOverlayLD, VoidHandler(this))
        observe(vm.cartCheckLD, EmptyCartCheckHandler(this))
        observe(vm.cartRefreshLD, CartRefreshHandler(this))
        observe(vm.locationStatusLD, ResourceStatusHandler(this))
        observe(vm.cartLoadLD, CartLoadListener(this))
        observe(vm.cartResetLD, CartResetListener(this))
        observe(vm.backPressLD, BackPressListener(this))
        observe(vm.uriLD, CartUriListener(this))
        observe(vm.resolveActionLD, ActionItemClickHandler(this))
        observe(vm.activityForResultLD, ActivityResultStarter(this))
        observe(vm.refreshRequiredLD, CartRefreshOnTrue(this))
        observe(vm.globalStateLD, GlobalStateDelayHandler(this))
        observe(vm.cartMessageLD, CartPairListener(this))
        observe(vm.cartAlertLD, CartTripleListener(this))
        observe(vm.cartDialogLD, CartDialogListener(this))
        observe(vm.cancelDialogLD, CancelDialogListener(this))
        observe(vm.cancelDialogV2LD, CancelDialogV2Listener(this))
        observe(vm.customCartPopupLD, CustomCartPopupHandler(this))
        observe(vm.paymentMethodNotApplicableLD, PaymentMethodNotApplicableHandler(this))
        observe(vm.paymentFailureLD, PaymentFailureHandler(this))
        observe(vm.tooltipLD, TooltipHandler(this))
        observe(vm.locationSearchLD, LocationSearchHandler(this))
        observe(vm.goldPlanPageLD, OpenGoldPlanPage(this))
        observe(vm.goldCardLD, GoldCardListener(this))
        observe(vm.goldActionLD, GoldActionListener(this))
        observe(vm.goldElementLD, GoldElementHandler(this))
    }

    /**
     * Bound to viewLifecycleOwner, so observers stop at onDestroyView, and a recreated view
     * registers a fresh set without doubling the old ones.
     */
    private fun <T> observe(liveData: LiveData<T>, onChanged: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner) { onChanged(it) }
    }

    fun getCartViewModel(): CartFragmentViewModel? = cartFragmentViewModel

    fun getHostActivity(): ComponentActivity? = activity

    /**
     * Throws ClassCastException when the host activity is not a CartInteraction, and
     * IllegalStateException when the fragment is detached.
     */
    fun getCartInteraction(): CartInteraction = requireActivity() as CartInteraction

    fun getOverlayView(): NitroOverlay = overlayView

    fun getCartBottomView(): RecyclerView = cartBottomView

    fun getCartButton(): NewCartButton = cartButton

    fun getCartAdapter(): UniversalAdapter = cartAdapter

    fun getCartNavigationHandler(): CartNavigationHandler = cartNavigationHandler

    /**
     * Null once the view is gone, because the gold card belongs to that destroyed view.
     */
    fun getGoldElementListener(): GoldElementListener? = if (view != null) goldCardView else null

    /**
     * The loader is shown only while the cart list is empty: 0 rows on the first load gives true,
     * while a refresh over existing rows gives false and keeps them visible.
     */
    fun getCartRefreshData() = CartRefreshData(showLoader = cartAdapter.itemCount == 0)

    fun refreshCart(data: CartRefreshData) {
        // The loading overlay goes up before the refresh is requested.
        if (data.showLoader) overlayView.setOverlayType(CartFragmentViewModel.OVERLAY_LOADING)
        getCartViewModel()?.refreshCart()
    }

    /** Clears what the last cart put on screen. */
    fun resetCart() {
        // Null data empties both lists, and the payment failure and gold card views are hidden
        // again.
        cartAdapter.setData(null)
        billAdapter.setData(null)
        paymentFailureView.visibility = View.GONE
        goldCardView.visibility = View.GONE
        tooltipWindow?.dismiss()
    }

    private fun showEmptyState() {
        contentView.visibility = View.GONE
        cartButton.visibility = View.GONE
        emptyStateView.visibility = View.VISIBLE
    }

    private fun showHeader(header: CartHeaderData) {
        // view?. makes these lines no-ops once the view is destroyed.
        view?.findViewById<TextView>(R.id.cart_header_title)?.text = header.title
        view?.findViewById<TextView>(R.id.cart_header_subtitle)?.text = header.subtitle
        view?.findViewById<View>(R.id.cart_header_close)?.visibility = if (header.showClose) View.VISIBLE else View.GONE
    }

    fun showCartMessage(duration: Int, message: String) {
        // duration is passed straight to Toast, so it should be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        Toast.makeText(requireContext(), message, duration).show()
    }

    /** An alert of [type] ALERT_TYPE_RETRY offers to load the cart again. */
    fun showCartAlert(type: Int, title: String, message: String) {
        // A retry alert gets a cart_retry button plus cancel, and its positive tap runs
        // ViewModelRefreshHandler with the alert. Any other type gets only a default OK button,
        // whose tap just closes the dialog.
        val retry = type == CartFragmentViewModel.ALERT_TYPE_RETRY
        val alert = AlertData(TextData(title), TextData(message), if (retry) ButtonData(getString(R.string.cart_retry)) else null)
        showAlert(alert, retry) { if (retry) ViewModelRefreshHandler(this).invoke(alert) }
    }

    fun showCartDialog(data: CartDialogData) {
        // Positive button only. Its tap passes the dialog's positive action, which may be null,
        // with no tracking source.
        showAlert(data.dialogData, false) { getCartViewModel()?.handleActionItemData(data.dialogData?.positiveAction, null) }
    }

    fun showCustomCartPopup(data: CustomCartPopupData) {
        showAlert(data.popupData, false) { getCartViewModel()?.handleActionItemData(data.popupData?.positiveAction, null) }
    }

    fun showPaymentMethodNotApplicableDialog(data: CartPaymentMethodNotApplicableDialogData) {
        // Unlike the plain cart dialog, this one adds a cancel button that only closes it.
        showAlert(data.dialogData, true) { getCartViewModel()?.handleActionItemData(data.dialogData?.positiveAction, null) }
    }

    fun showCancelDialog(details: AlertData, source: String, tracker: CartDialogTracker?) {
        // Both buttons are tracked with their label and source, but only the positive one confirms
        // the cancellation. Dismissing the dialog by back press or an outside tap is not tracked.
        showAlert(details, true, { trackDialogTap(tracker, getString(android.R.string.cancel), source) }) {
            trackDialogTap(tracker, details.positiveButton?.text, source)
            getCartViewModel()?.onCancelConfirmed(source)
        }
    }

    /** Like [showCancelDialog], but it must be answered: it cannot be dismissed. */
    fun showCancelDialogV2(popupData: AlertData, source: String, tracker: CartDialogTracker?) {
        showAlert(popupData, true, { trackDialogTap(tracker, getString(android.R.string.cancel), source) }) {
            trackDialogTap(tracker, popupData.positiveButton?.text, source)
            // Applied after show() to the returned dialog. When showAlert returns null because the
            // fragment is detached, nothing is shown.
            getCartViewModel()?.onCancelConfirmed(source)
        }?.setCancelable(false)
    }

    /**
     * Returns null while the fragment is detached. The positive label falls back to the system OK,
     * and the negative button always uses the system cancel label, whatever the alert says.
     */
    private fun showAlert(alert: AlertData?, withCancel: Boolean, onCancel: (() -> Unit)? = null, onPositive: () -> Unit): AlertDialog? {
        if (!isAdded) return null
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(alert?.title?.text)
            .setMessage(alert?.message?.text)
            .setPositiveButton(alert?.positiveButton?.text ?: getString(android.R.string.ok)) { _, _ -> onPositive() }
        if (withCancel) builder.setNegativeButton(android.R.string.cancel) { _, _ -> onCancel?.invoke() }
        return builder.show()
    }

    private fun trackDialogTap(tracker: CartDialogTracker?, buttonText: String?, source: String) {
        // Tracks only when a tracker is given and its shouldTrack is true.
        if (tracker?.shouldTrack != true) return
        OrderAnalyticsTracker.trackCartDialog(
            CartDialogTrackingData(tracker.resId, tracker.cartId, tracker.dialogType, tracker.dialogTitle, tracker.dialogSubtitle, tracker.offerId, buttonText, source, null)
        )
    }

    fun showTooltip(data: TooltipActionData) {
        // Dismissing first keeps a single tooltip on screen.
        tooltipWindow?.dismiss()
        val text = TextView(requireContext()).apply {
            id = R.id.cart_tooltip_text
            text = data.bodyText?.text
        }
        tooltipWindow = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // An outside touch closes the tooltip.
            isOutsideTouchable = true
            showAsDropDown(cartButton)
        }
    }

    fun onGoldCardDataChanged(data: GoldCardRVData?) {
        // Null data hides the card and clears both its gold state and its title.
        goldCardView.visibility = if (data == null) View.GONE else View.VISIBLE
        goldCardView.orderGoldStateData = data?.goldStateData
        view?.findViewById<TextView>(R.id.cart_gold_card_title)?.text = data?.title?.text
    }

    fun handleGoldAction(data: GoldActionWithTrackingData) {
        // Passes the gold action's click along with its tracking source.
        getCartViewModel()?.handleActionItemData(data.goldActionData.clickAction, data.trackingSource)
    }

    fun onSpecialInstructionsResult(result: SpecialInstructionResult) {
        getCartViewModel()?.onSpecialInstructionsUpdated(result.instructions)
        // Null or blank instructions show the add prompt; for example, a result of "  " shows
        // cart_special_instructions_add rather than the blank text.
        specialInstructionsView.text = result.instructions?.takeIf { it.isNotBlank() } ?: getString(R.string.cart_special_instructions_add)
    }

    /** Shows the payment step's answer for an unpaid order; [canRetry] offers paying again. */
    fun onPaymentFailure(canRetry: Boolean, data: CartPaymentFailureData?) {
        // Each call shows the view. Only resetCart hides it again.
        paymentFailureView.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.cart_payment_failure_message)?.text = data?.message ?: getString(R.string.cart_payment_failed)
        // When canRetry is false, the retry button is hidden and only cancel remains.
        view?.findViewById<View>(R.id.cart_payment_retry)?.visibility = if (canRetry) View.VISIBLE else View.GONE
    }

    /** The checkout button works only while no overlay covers the cart. */
    fun onOverlayTypeChanged(type: Int, isHidden: Boolean) {
        // isHidden true enables the button, and any visible overlay disables it.
        cartButton.isEnabled = isHidden
    }

    private fun showCookingInstructions(item: OrderItem) {
        // Skipped while detached. Shown in the child fragment manager, so the dialog goes away
        // with this fragment.
        if (isAdded) InstructionsFragment.newInstance(item).show(childFragmentManager, InstructionsFragment.TAG)
    }

    /** Asks for a line of text under [title], starting from [text]; [onSave] gets it trimmed. */
    internal fun showInputDialog(title: String, text: String?, onSave: (String) -> Unit) {
        // Does nothing while detached. Cancel only closes the dialog.
        if (!isAdded) return
        val input = EditText(requireContext()).apply {
            id = R.id.cart_input
            setText(text)
        }
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setView(input)
            .setPositiveButton(R.string.cart_save) { _, _ -> onSave(input.text.toString().trim()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun onBillItemPopup(popup: AlertData, billItemType: String?) {
        // The popup has no cancel button, and its positive tap only closes it.
        showAlert(popup, false) {}
    }

    /** A dish's row: its cooking instructions are edited. */
    override fun onClickEditCustomizations(orderItem: OrderItem, position: Int, fromImage: Boolean) {
        // Sends ACTION_EDIT_COOKING_INSTRUCTIONS with the dish's item id and no tracking source.
        getCartViewModel()?.handleActionItemData(ActionItemData(CartFragmentViewModel.ACTION_EDIT_COOKING_INSTRUCTIONS, orderItem.item_id), null)
    }

    override fun onClickChangeFreeDishButton(action: ActionItemData?) {
        getCartViewModel()?.handleActionItemData(action, null)
    }

    override fun onImageInstructionClicked(imageData: ImageData) {
        getCartViewModel()?.handleActionItemData(imageData.clickAction, null)
    }

    override fun onPromoErrorState(state: String?) {
        getCartViewModel()?.onPromoErrorState(state)
    }

    override fun onCartButtonClicked() {
        getCartViewModel()?.onCheckoutClicked()
    }

    override fun onGoldDialogActionClicked(source: Int, actionType: String?) {
        getCartViewModel()?.onGoldDialogAction(source, actionType)
    }

    override fun onDestroyView() {
        // Dropping the popup here keeps it from outliving the button it is anchored to.
        tooltipWindow?.dismiss()
        tooltipWindow = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The keys are shared by arguments() and onCreate.
         */
        const val ARG_RES_ID = "res_id"
        const val ARG_SELECTED_ITEMS = "selected_items"

        /** The cart of restaurant [resId] with [selectedItems]: quantities by menu item id. */
        @JvmStatic
        fun arguments(resId: Int, selectedItems: Map<String, Int>?) = Bundle().apply {
            putInt(ARG_RES_ID, resId)
            // Copied into a HashMap because putSerializable needs a Serializable value. A null map
            // is stored as null, so onCreate adds no items.
            putSerializable(ARG_SELECTED_ITEMS, selectedItems?.let { HashMap(it) })
        }
    }
}
