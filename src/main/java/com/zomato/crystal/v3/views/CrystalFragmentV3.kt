/*
 * Builds the order tracking page in code and binds it to CrystalFragmentV3VMImpl. onCreate gets
 * the view model and starts the order load once. onCreateView builds a CoordinatorLayout that
 * holds the map area, a bottom sheet with the header, banner and mast head, a tooltip layer and a
 * full-screen loader, and keeps each view in a field. onViewCreated observes the view model's
 * LiveData and events and updates those views. The fields are public and stay null until
 * onCreateView, because CrystalViewRunnable and CrystalTooltipDismissListener read them.
 */
package com.zomato.crystal.v3.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.app.RequestWrapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.newRestaurant.view.SwitchRunnable
import com.library.zomato.ordering.searchv14.view.SwitchingClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.repo.CrystalRepository
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.crystal.view.snippets.viewholder.CrystalHeaderView
import com.zomato.ui.android.snippets.mapsview.type2.MapSnippetView
import com.zomato.commons.common.EventObserver
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.getColorFromData

/**
 * The order tracking page of [ORDER_ID]: the map area with the delivery backdrop and the order's map, and over it the sheet with the
 * header (the order's state), the mast head and the banner. Blockers show as alerts or tooltips; its tooltips show
 * in [tooltipContainer] over [tooltipAnchorView]. The loader covers the page until the first answer.
 */
class CrystalFragmentV3 : Fragment() {

    companion object {
        const val ORDER_ID = "order_id"
        /**
         * This is the share of the screen height that the map area takes; on a screen 2000 px
         * tall, getMapHeight gives 900 px.
         */
        private const val MAP_SHARE = 0.45f

        /**
         * The order id travels in the arguments, so a fragment that the system recreates still
         * finds it in onCreate.
         */
        fun newInstance(orderId: String) = CrystalFragmentV3().apply { arguments = bundleOf(ORDER_ID to orderId) }
    }

    var tooltipAnchorView: View? = null
    var tooltipContainer: ViewGroup? = null
    var overlayView: View? = null
    var contentLayout: ViewGroup? = null
    var viewModel: CrystalFragmentV3VMImpl? = null
    /**
     * Main-thread handler; onDestroyView clears its pending callbacks before the view goes away.
     */
    val handler = Handler(Looper.getMainLooper())
    var mapContainer: FrameLayout? = null
    var mapSnippet: MapSnippetView? = null
    var deliveryBgView: ImageView? = null
    /**
     * onCreateView sets this to 16 dp in pixels and uses it as the sheet content's top padding.
     */
    var mapBottomPadding: Int? = null
    var bannerContainer: TextView? = null
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    var headerView: CrystalHeaderView? = null
    var mastHeadTop: Int? = null
    var mastHeadView: TextView? = null
    var nestedScrollView: NestedScrollView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repository = CrystalRepository(RequestWrapper.createService(CrystalRepository.Service::class.java))
        // A custom factory is needed because the view model takes a repository. ViewModelProvider
        // returns the instance it already keeps for this fragment, so the factory runs only on
        // first creation.
        val vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CrystalFragmentV3VMImpl(repository) as T
        })[CrystalFragmentV3VMImpl::class.java]
        viewModel = vm
        // Loading only while no order is held stops a recreated fragment from fetching again. A
        // missing id loads an empty string, and a fragment with no arguments makes
        // requireArguments throw.
        if (vm.orderLD.value == null) vm.loadOrder(requireArguments().getString(ORDER_ID).orEmpty())
    }

    fun getMapHeight(): Int = (UiUtils.getScreenHeight() * MAP_SHARE).toInt()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        mapBottomPadding = UiUtils.dpToPx(16)
        val bg = ImageView(context)
        // The backdrop starts at height 0 and stays invisible until deliveryBgLD gives it a
        // height.
        val map = FrameLayout(context).apply { addView(bg, FrameLayout.LayoutParams(match, 0)) }
        val header = CrystalHeaderView(context)
        val banner = TextView(context).apply { visibility = View.GONE }
        val mastHead = TextView(context).apply { visibility = View.GONE }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The header starts at the map's bottom, under the sheet's overlap; its translation lifts it to the sheet's top.
            setPadding(0, mapBottomPadding ?: 0, 0, 0)
            // This keeps the header visible when its translation moves it up into the top padding.
            clipToPadding = false
            addView(header)
            addView(banner)
            addView(mastHead)
        }
        val scroll = NestedScrollView(context).apply { addView(content) }
        val behavior = BottomSheetBehavior<View>()
        val sheet = FrameLayout(context).apply {
            addView(scroll, FrameLayout.LayoutParams(match, match))
            // The behavior works only because the sheet is added below as a direct child of the
            // CoordinatorLayout.
            layoutParams = CoordinatorLayout.LayoutParams(match, match).apply { this.behavior = behavior }
        }
        val tooltips = FrameLayout(context).apply { visibility = View.GONE }
        val loader = FrameLayout(context).apply {
            setBackgroundColor(android.graphics.Color.WHITE)
            addView(ProgressBar(context), FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER))
        }
        // Children are drawn in the order they are added, so the loader covers everything until it
        // is hidden, and the tooltip layer sits above the sheet.
        val root = CoordinatorLayout(context).apply {
            addView(map, CoordinatorLayout.LayoutParams(match, getMapHeight()))
            addView(sheet)
            addView(tooltips, CoordinatorLayout.LayoutParams(match, wrap))
            addView(loader, CoordinatorLayout.LayoutParams(match, match))
        }
        mapContainer = map
        deliveryBgView = bg
        headerView = header
        bannerContainer = banner
        mastHeadView = mastHead
        contentLayout = content
        nestedScrollView = scroll
        bottomSheetBehavior = behavior
        tooltipContainer = tooltips
        // Tooltips are anchored to the header view.
        tooltipAnchorView = header
        overlayView = loader
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel ?: return
        // Observing with viewLifecycleOwner ties each observer to this view, so a rebuilt view
        // does not collect duplicate observers.
        vm.orderLD.observe(viewLifecycleOwner) { order ->
            order ?: return@observe
            headerView?.setData(order.header)
            // When the order has no header, a null listener is set, which clears any earlier tap
            // handling.
            headerView?.setOnClickListener(order.header?.let {
                SwitchingClickListener(SwitchingClickListener.CRYSTAL_FRAGMENT_V3_SHARE_HEADER_ITEM_CLICK, this, it)
            })
            // This is posted to the view's queue, so it runs after this observer returns rather
            // than inline.
            view.post(DispatchRunnable(0, this, order.deliveryBg))
            // The map view is created once, on the first order that has a map, and then reused. An
            // order without a map leaves it showing the old data.
            order.map?.let { map -> (mapSnippet ?: MapSnippetView(view.context).also { mapSnippet = it; mapContainer?.addView(it) }).setData(map) }
        }
        vm.getMastHeadCarouselLD().observe(viewLifecycleOwner) { carousel ->
            val items = carousel?.first.orEmpty()
            mastHeadView?.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            mastHeadView?.text = items.joinToString("\n") { it.text.orEmpty() }
        }
        vm.deliveryBgLD.observe(viewLifecycleOwner) { (height, data) ->
            deliveryBgView?.let { bg ->
                bg.layoutParams = bg.layoutParams.apply { this.height = height }
                // Without a usable colour, the previous background stays.
                data?.bgColor?.let { bg.context.getColorFromData(it) }?.let { bg.setBackgroundColor(it) }
                UiUtils.setImageData(bg, data?.image)
            }
        }
        // Only an explicit false acts; true or null leaves the loader as it is.
        vm.showLoader.observe(viewLifecycleOwner) { show ->
            if (show == false) view.post(SwitchRunnable(19, this, android.transition.AutoTransition()))
        }
        vm.errorLD.observe(viewLifecycleOwner) { error ->
            bannerContainer?.text = error
            // An empty or null error hides the banner.
            bannerContainer?.visibility = if (error.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        vm.alertEvent.observe(viewLifecycleOwner, EventObserver { alert ->
            val context = context ?: return@EventObserver
            // The positive button uses the alert's own label, or else the system OK text. It runs
            // the button's click action, and falls back to the alert's positive action.
            AlertDialog.Builder(context)
                .setTitle(alert?.title?.text)
                .setMessage(alert?.message?.text)
                .setPositiveButton(alert?.positiveButton?.text ?: getString(android.R.string.ok)) { _, _ ->
                    vm.handleClickAction(alert?.positiveButton?.clickAction ?: alert?.positiveAction)
                }
                .show()
        })
        vm.tooltipEvent.observe(viewLifecycleOwner, EventObserver { view.post(SwitchRunnable(18, this, it)) })
        vm.actionEvent.observe(viewLifecycleOwner, EventObserver { ActionItemResolver.resolve(it, activity) })
    }

    /** A tap on the header runs its action. */
    fun handleHeaderClick(headerData: HeaderData) = ActionItemResolver.resolve(headerData.clickAction, activity)

    override fun onDestroyView() {
        // The callbacks are cleared before the view is torn down, so no queued callback touches
        // destroyed views.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
