/*
 * Shows a restaurant's menu bound to MenuCartViewModelImpl, which it takes from the hosting
 * ResMenuCartActivity so both share one view model. onViewCreated builds the list adapter, also
 * handed to the page, binds every view to a LiveData of that view model and calls initWithContext
 * last. Taps go back as view model calls, and the view model answers with state or one-shot events
 * such as toasts, scrolling and opening the cart.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.library.zomato.ordering.utils.ActionItemResolver
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabDelegate
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.filter.FilterViewModel
import com.library.zomato.ordering.menucart.rv.renderers.ChooseOneCustomizationV3VR
import com.library.zomato.ordering.menucart.rv.renderers.MenuCategoryHeaderVR
import com.library.zomato.ordering.menucart.rv.renderers.MenuItemVR
import com.library.zomato.ordering.menucart.rv.renderers.RecommendedItemVR
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModelImpl
import com.library.zomato.ordering.newRestaurant.view.MenuCartItemDataProvider
import com.library.zomato.ordering.newRestaurant.view.MenuCartRvDataProvider
import com.library.zomato.ordering.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.newRestaurant.view.SwitchRunnable
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper

/**
 * A restaurant's menu (the restaurant of its [ResMenuCartActivity]): the dishes of [MenuCartViewModelImpl] in
 * sections, the veg filter with its hint, the menu button, whose list of sections scrolls the menu to the one picked,
 * and the cart button, which opens the cart with the dishes picked.
 */
class MenuFragment : Fragment(), NewCartButton.NewCartButtonClickListener {

    /**
     * Set only in onViewCreated; onResume, onPause and onCartButtonClicked rely on it, which holds
     * because onCreateView always returns a view.
     */
    lateinit var viewModel: MenuCartViewModelImpl
        private set
    lateinit var adapter: UniversalAdapter
        private set
    /**
     * Never reset, not even when the view is recreated, so onMenuLoaded runs at most once per
     * fragment instance.
     */
    private var isMenuDrawn = false

    /** Opens the deeplinks that the menu's parts ask for. */
    object DeeplinkHandler {
        @JvmStatic
        fun openDeeplink(activity: Activity, url: String, extras: Bundle?, finishCurrent: Boolean) {
            // extras go in after the URI, so an extras key equal to DeepLinkRouter.EXTRA_URI
            // replaces the URL.
            activity.startActivity(Intent(activity, DeepLinkRouter::class.java).putExtra(DeepLinkRouter.EXTRA_URI, url).apply { extras?.let(::putExtras) })
            if (finishCurrent) activity.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any host other than ResMenuCartActivity makes this cast throw; without an init model the
        // restaurant id is 0.
        val page = requireActivity() as ResMenuCartActivity
        val resId = page.getResMenuInitModel()?.resId ?: 0
        // Scoped to the activity: the factory runs only when the activity has no such view model
        // yet, so a later fragment gets the existing one whatever resId it read.
        viewModel = ViewModelProvider(page, MenuCartViewModelImpl.Factory(resId))[MenuCartViewModelImpl::class.java]
        val vm = viewModel
        adapter = UniversalAdapter(listOf(MenuCategoryHeaderVR(), RecommendedItemVR(vm), MenuItemVR(vm), ChooseOneCustomizationV3VR(vm)))
        page.adapter = adapter
        val recyclerView = view.findViewById<RecyclerView>(R.id.menu_recycler_view)
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SnippetDecorationHelper(MenuCartRvDataProvider(page), MenuCartItemDataProvider(page)))
        val title = view.findViewById<TextView>(R.id.menu_title)
        val subtitle = view.findViewById<TextView>(R.id.menu_subtitle)
        val loader = view.findViewById<ProgressBar>(R.id.menu_loader)
        val error = view.findViewById<TextView>(R.id.menu_error)
        val cartButton = view.findViewById<NewCartButton>(R.id.menu_cart_button)
        val vegFilter = view.findViewById<PillView>(R.id.menu_veg_filter)
        val menuFab = view.findViewById<MenuFab>(R.id.menu_fab)
        val fabDelegate = MenuFabDelegate(menuFab, vm)
        vegFilter.zPillButton.text = getString(R.string.menu_veg_filter)
        vegFilter.listener = vm
        // A toggle keyed by FILTER_VEG that reports taps to the view model; its selected state is
        // set from appliedFilters below.
        vegFilter.setData(FilterObject.FilterButtonState(modalKey = FilterViewModel.FILTER_VEG, isToggleButton = true))
        cartButton.listener = this
        error.setOnClickListener { vm.onRetryClicked() }
        title.setOnClickListener(CartClickListener(page, 9))

        // Observers tied to the view's lifecycle go away with the view, so a recreated view gets
        // its own and none update a destroyed one.
        val owner = viewLifecycleOwner
        vm.titleLiveData.observe(owner) { title.text = it }
        vm.subtitleLiveData.observe(owner) { subtitle.text = it }
        vm.loadingStateLiveData.observe(owner) { loader.visibility = if (it) View.VISIBLE else View.GONE }
        vm.errorVisibleLiveData.observe(owner) { error.visibility = if (it) View.VISIBLE else View.GONE }
        // getContentIfNotHandled gives an event out once, so a recreated view does not write the
        // same error again; the message is shown inside R.string.menu_retry.
        vm.errorMessageEvent.observe(owner) { event -> event.getContentIfNotHandled()?.let { error.text = getString(R.string.menu_retry, it) } }
        vm.filterVisibleLiveData.observe(owner) { vegFilter.visibility = if (it) View.VISIBLE else View.GONE }
        vm.filterViewModel.appliedFilters.observe(owner) { vegFilter.zPillButton.isSelected = FilterViewModel.FILTER_VEG in it }
        vm.rvItemsLiveData.observe(owner) { items ->
            SwitchRunnable(2, page, items).run()
            if (!isMenuDrawn && items.isNotEmpty()) {
                isMenuDrawn = true
                // Posted instead of called, so onMenuLoaded runs on a later turn of the main
                // thread, after this observer has returned.
                recyclerView.post { vm.onMenuLoaded() }
            }
        }
        // first is the adapter position; offset 0 puts that row at the top edge of the list.
        vm.scrollToPositionEvent.observe(owner) { layoutManager.scrollToPositionWithOffset(it.first, 0) }
        vm.fabVisibleLiveData.observe(owner) { menuFab.visibility = if (it) View.VISIBLE else View.GONE }
        vm.menuFabLiveData.observe(owner) { menuFab.setItems(it.items, vm) }
        vm.fabSelectionLiveData.observe(owner) { MultiActionClickListener(fabDelegate, 27).onClick(menuFab) }
        // LiveData hands a new observer its last value, so a recreated view shows the last tooltip
        // message again.
        vm.toolTipLiveData.observe(owner) { showFilterTooltip(vegFilter, it.message) }
        vm.toastEvent.observe(owner) { event -> event.getContentIfNotHandled()?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() } }
        vm.cartVisibleLiveData.observe(owner) { cartButton.visibility = if (it) View.VISIBLE else View.GONE }
        vm.checkoutButtonLiveData.observe(owner) {
            // A null currency is formatted as an empty string, so the total still shows next to
            // the item count in the button title.
            val total = getString(R.string.menu_price, it.currency ?: "", it.total)
            cartButton.setData(NewCartButton.CartButtonData(getString(R.string.menu_cart_button_title, it.itemCount, total), getString(R.string.menu_cart_button_subtitle), null))
        }
        vm.openCartEvent.observe(owner, Observer<Void?> {
            // Picked items become a map of id to quantity; for a repeated id the later entry wins,
            // so (a, 2) then (a, 3) gives {a=3}.
            page.openCart(vm.selectedItemsSet.associate { item -> item.id to item.quantity })
            // The view model hears of the opening only after the page was asked to open the cart.
            vm.onCartOpened()
        })
        vm.initWithContext(requireContext())
    }

    /**
     * The click only informs the view model; in this fragment the cart opens from openCartEvent.
     */
    override fun onCartButtonClicked() = viewModel.onPlaceOrderClicked()

    /** The menu's action text while it is shown; a tap on it hides it. */
    var actionTextView: View? = null

    /** Runs [action] from the menu's page. */
    fun handleActionItem(action: ActionItemData?) {
        // activity is null while the fragment is detached and is passed on as it is.
        ActionItemResolver.resolve(action, activity)
    }

    /** The menu's own title steps aside while the collapsed toolbar shows the restaurant. */
    fun onAppBarCollapsed(collapsed: Boolean) {
        // INVISIBLE keeps the title's space, so nothing around it shifts as the toolbar collapses.
        view?.findViewById<TextView>(R.id.menu_title)?.visibility = if (collapsed) View.INVISIBLE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        viewModel.onFragmentResumed()
    }

    override fun onPause() {
        // Called before super.onPause, while onFragmentResumed comes after super.onResume, so the
        // view model counts the fragment active only while it is resumed.
        viewModel.onFragmentPaused()
        super.onPause()
    }

    /**
     * The filter's hint: a bubble under [anchor] on an overlay over the whole window, placed once the anchor is laid
     * out; any touch on the overlay or a tap on the bubble takes it away.
     */
    private fun showFilterTooltip(anchor: View, message: String) {
        anchor.post(SwitchActionRunnable(6, anchor, message))
    }
}
