package com.zomato.cartkit.basecart

import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.zomato.android.zcommons.anim.DineActionProgressHandler
import android.os.Bundle
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.jumbo2.ActionRunnable
import com.library.zomato.ordering.newRestaurant.view.SwitchRunnable
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.utils.FragmentUtils
import com.zomato.cartkit.genericcartV2.CartPaymentHelper
import com.zomato.cartkit.genericcartV2.GenericCartInitModel
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * A cart page, shown inside its activity or as a bottom sheet: a header, the cart's list and a footer
 * button, all fed by the cart view model ([getViewModel]) that the subclass provides with its repository,
 * fetcher and payment helper.
 */
abstract class BaseCartFragment : CommonsKitBottomSheetProviderFragment() {

    val dineActionProgressHandler = DineActionProgressHandler()

    /**
     * The host activity of a cart page.
     */
    interface ActionHandler {
        fun handleAction(action: ActionItemData?)

        fun dismissCart()

        fun updateStatusBar(statusBarWhite: Boolean, headerBgColor: Int?)
    }

    /**
     * A change of the page: the list's items from position [first] on become [second]; [headerData] (with
     * its [composeHeight] in dp) is the header to show.
     */
    data class CartUpdate(
        val first: Int = 0,
        val second: List<UniversalRvData> = emptyList(),
        val headerData: HeaderData? = null,
        val composeHeight: Int? = null,
    )

    /**
     * Shows the location of a cart's bottom sticky snippet.
     */
    class LocationViewHolder(val view: View) {
        fun bindData(data: CartLocationData?) {
            view.visibility = if (data != null) View.VISIBLE else View.GONE
        }
    }

    /**
     * What the fetchers of the cart read: the page's arguments, and the app's network services.
     */
    class CartDependencies(val arguments: Bundle?) {
        fun <T> getService(clazz: Class<T>): T = CommonsKitHelper.getService(clazz)
    }

    val cartDependencies by lazy { CartDependencies(arguments) }

    var adapter: UniversalAdapter? = null
    var recyclerView: RecyclerView? = null
    var contentContainer: View? = null
    var animationScheduled = false
    var wheel: View? = null
    var headerView: View? = null
    var toolbarTitle: ZTextView? = null
    var toolbarEndView: View? = null
    var toolbarButton: ZButton? = null
    var rightIconsContainer: LinearLayout? = null
    var actionButton: GenericCartButton? = null
    var footer: View? = null
    var stickyView: View? = null
    var locationVH: LocationViewHolder? = null
    var backgroundView: View? = null
    var sidePadding = 0
    var topPadding = 0
    var bottomPadding = 0
    var bottomOffset = 0

    /** The content's padding on every side, and what its bottom adds for the cart's footer. */
    var basePadding = 0
    var extraBottomPadding = 0

    /** Pads the content so that [noteView] under it never covers its last rows, once it is laid out. */
    fun padContentAbove(noteView: ZTextView) {
        noteView.post(SwitchActionRunnable(27, this, noteView))
    }

    /** Keeps the list's last rows clear of a footer [height] px tall. */
    fun onFooterHeightMeasured(height: Int) {
        bottomOffset = height
        recyclerView?.let { it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, bottomPadding + height) }
    }

    /** Measures the footer after the next layout. */
    fun remeasureFooter() {
        footer?.post(ActionRunnable(this, 28))
    }

    abstract fun getRepository(): Any

    abstract fun getCartFetcher(): BaseCartFetcher

    abstract fun getPaymentHelper(): CartPaymentHelper

    abstract fun getLayoutResourceId(): Int

    abstract fun getViewModel(): BaseCartViewModel?

    abstract fun getCartInitModel(): GenericCartInitModel?

    abstract fun setCartInitModel(initModel: GenericCartInitModel?)

    abstract fun onCartCleared()

    abstract fun onCartRefreshed()

    abstract fun setupRecyclerView()

    abstract fun setupHeader(headerHelperData: CartUpdate)

    abstract fun setupHeaderData(data: HeaderData?, composeHeight: Int?)

    abstract fun onOverlayEvent(event: BaseCartViewModel.CartEvent)

    /** Top inset of the status bar, in px. */
    open fun setRootPadding(padding: Int) {
        view?.setPadding(view?.paddingLeft ?: 0, padding, view?.paddingRight ?: 0, view?.paddingBottom ?: 0)
    }

    /** Lets a bottom-sheet cart take the height of its content once it is laid out. */
    open fun fixDialogHeight(view: View?) {
        view?.post(SwitchRunnable(16, this, view))
    }

    /** Opens a bottom-sheet cart at [height] px around its content [view]. */
    fun setSheetHeight(height: Int, view: View) {
        (((view.parent as? View)?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*>)?.setPeekHeight(height, false)
        ViewUtils.setViewHeight(height, view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResourceId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recyclerView)
        contentContainer = view.findViewById(R.id.dataContainer)
        wheel = view.findViewById(R.id.nitroOverlay)
        headerView = view.findViewById(R.id.appBarLayout)
        toolbarTitle = view.findViewById(R.id.toolbarTitle)
        toolbarEndView = view.findViewById(R.id.toolbar_arrow_back)
        toolbarButton = view.findViewById(R.id.toolbarButton)
        rightIconsContainer = view.findViewById(R.id.ll_icons)
        actionButton = view.findViewById(R.id.genericCartButton)
        footer = view.findViewById(R.id.cart_footer)
        stickyView = view.findViewById(R.id.sticky_location_container)
        locationVH = stickyView?.let { LocationViewHolder(it) }
        backgroundView = view
        // The list's sides are left to its item decorations.
        topPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        bottomPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        basePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        toolbarEndView?.setOnClickListener { (activity as? ActionHandler)?.dismissCart() ?: FragmentUtils.exitFragment(this) }
        setupRecyclerView()
        setupObservers()
    }

    open fun setupObservers() {
        val vm = getViewModel() ?: return
        val owner = viewLifecycleOwner
        observe(vm.itemsLD, CartItemsObserver(this))
        observe(vm.cartUpdateLD, CartUpdateObserver(this))
        observe(vm.pageUIConfigLD, PageUIConfigObserver(this))
        observe(vm.cartEventLD, CartEventObserver(this))
        observe(vm.bottomStickySnippetLD, BottomStickySnippetObserver(this))
        observe(vm.hostActionLD, HostActionObserver(this))
        observe(vm.placeOrderResponseLD, PlaceOrderResponseObserver(this))
        observe(vm.footerButtonLD, FooterButtonObserver(this))
        observe(vm.actionLD, CartActionObserver(this))
        vm.paymentObserversLD.observe(owner) { PaymentObserversRegistrar(this).invoke(it) }
        vm.refreshCartEventLD.observe(owner, DispatchingObserver(this, 10))
    }

    private fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner) { observer(it) }
    }

    /** Puts [items] in place of the list's items from [first] on. */
    fun updateSection(first: Int, items: List<UniversalRvData>) {
        val current = adapter?.items?.take(first) ?: return
        adapter?.setData(current + items)
    }

    /** After [data]'s section laid out: the header it carries is shown. */
    fun handleCartUpdate(data: CartUpdate) {
        data.headerData?.let { setupHeaderData(it, data.composeHeight) }
        onCartRefreshed()
    }

    fun handleCartEvent(event: BaseCartViewModel.CartEvent) {
        if (event is BaseCartViewModel.CartEvent.MessageEvent) showMessage(event.message) else onOverlayEvent(event)
    }

    fun handleAction(action: ActionItemData?) = onActionItemClick(action)

    open fun onActionItemClick(actionItemData: ActionItemData?) = processActionItem(actionItemData)

    /**
     * Runs [action]: the cart's own actions here, any other through the host activity.
     */
    fun processActionItem(action: ActionItemData?) {
        action ?: return
        when (action.actionType) {
            ACTION_PLACE_ORDER -> getViewModel()?.placeOrder()
            ACTION_REFRESH_CART -> getViewModel()?.refreshCart(true)
            ACTION_DISMISS_CART -> (activity as? ActionHandler)?.dismissCart() ?: FragmentUtils.exitFragment(this)
            ACTION_SHOW_MESSAGE -> showMessage(action.actionData as? String)
            else -> getViewModel()?.hostActionLD?.setValue(action)
        }
    }

    fun showMessage(message: String?) {
        val context = context ?: return
        Toast.makeText(context, message ?: context.getString(R.string.cart_something_went_wrong), Toast.LENGTH_LONG).show()
    }

    companion object {
        const val ACTION_PLACE_ORDER = "place_order"
        const val ACTION_REFRESH_CART = "refresh_cart"
        const val ACTION_DISMISS_CART = "dismiss_cart"
        const val ACTION_SHOW_MESSAGE = "show_message"
    }
}
