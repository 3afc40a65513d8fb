/*
 * A single Runnable that carries a numeric kind, a target and a payload, and in run() casts both
 * to the types that kind expects and performs one deferred UI step. The steps include showing
 * tooltips, sizing bottom sheets, refreshing adapters, starting animations and scrolls, padding
 * cart content and recreating an activity for a theme switch. The branches share no state except
 * the local indexOfApplied, which only kind 16 uses. Callers must pair each kind with matching
 * target and payload types, because most casts use as and throw ClassCastException on a mismatch
 * when run() executes. Any kind outside 0 to 28 is handled by the last branch, which treats the
 * target as a CrystalFragmentV3VMImpl.
 */
package com.library.zomato.ordering.dine.paymentStatus.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.camera.core.ImageCapture
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.HomeRvUpdater
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.AnchorTooltip
import com.library.zomato.ordering.menucart.rv.viewholders.ClickActionListener
import com.library.zomato.ordering.menucart.rv.viewholders.DismissOnTouchListener
import com.library.zomato.ordering.menucart.rv.viewholders.TooltipPositioner
import com.library.zomato.ordering.menucart.rv.viewholders.cart.ClickDispatchListener
import com.library.zomato.ordering.menucart.rv.viewholders.cart.ToolbarClickListener
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.menucart.views.OosBottomSheetCallback
import com.library.zomato.ordering.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.library.zomato.ordering.otp.OtpGenericFormBottomSheet
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.filterv14.RangeSelectionListener
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.smartmenu.helpers.MenuARTracker
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsResPageFragment
import com.library.zomato.ordering.zomatoAwards.data.VoteRestaurantAnimationActionData
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.pinelabs.pineperks.utils.ScreenUtility
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.data.PageCustomData
import com.zomato.android.zcommons.data.page.SearchPageThemeSwitchUpdateData
import com.zomato.android.zcommons.faq.views.GenericFaqToolbar
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.view.nitro.nitroTooltip.ArrowDrawable
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.commons.events.EventWrapper
import com.zomato.commons.helpers.ListHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.ItemSnapHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.interfaces.AdapterUpdater
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.UpdateItemQuantityPayload
import com.zomato.ui.lib.utils.ProgressBarAnimation
import com.zomato.ui.lib.utils.ViewUtils2
import com.zomato.ui.lib.utils.rv.viewrenderer.ViewRendererFactory

/**
 * The kind selects the branch in run(), and target and payload take whatever types that branch
 * casts them to. Either may be null only where the branch casts to a nullable type, as kind 0 does
 * for its message and kind 13 does for its response.
 */
class SwitchActionRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {
    /**
     * Exactly one branch runs per call. Kind 10 can leave early through return when the header has
     * no item id or the activity has no smart menu fragment.
     */
    override fun run() {
        // Stays -1 unless kind 16 finds an applied or already selected filter item, in which case
        // it holds that item's 1-based range bar position.
        var indexOfApplied = -1
        when (kind) {
            // The tooltip is shown only while the fragment is attached and its activity is neither
            // finishing nor destroyed, because the runnable can run after the screen has gone.
            0 -> {
                val fragment = target as DinePaymentStatusFragment
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // A null payload falls back to the tour_message_switch_order string.
                        val message = payload as String?
                            ?: activity.getString(R.string.tour_message_switch_order)
                        fragment.tooltipHelper.showTooltip(
                            activity,
                            fragment.pageHeaderTitle,
                            message,
                            ResourceUtils.getString(R.string.ok),
                            true,
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        )
                    }
                }
            }
            // The Resource's data is read as a nullable Pair, and its first element is cast to
            // String and passed with the UNCLICKED status. If the data is null, null is passed
            // instead.
            1 -> {
                val fragment = target as HomeListFragment
                val storyResponsePair = payload as Resource<*>
                val pair = storyResponsePair.data as Pair<*, *>?
                fragment.updateStoryStatus(
                    ProgressiveImageView.Status.UNCLICKED,
                    pair?.first as String?
                )
            }
            // The payload is a list of ids. Each adapter item that implements IdProvider and whose
            // string id parses to an Int in that list has its quantities reset with an empty map.
            // It is then rebound with a ResetItemQuantity payload, so only a partial rebind
            // happens. For example, the id "12" matches a payload of [12], while "abc" parses to
            // null and is never matched by a list of Ints.
            2 -> {
                val adapter = target as UniversalAdapter
                for (indexedValue in adapter.items.withIndex()) {
                    // Items that do not implement IdProvider, or whose id is null, are skipped.
                    val id = (indexedValue.value as? IdProvider)?.id ?: continue
                    if ((payload as List<*>).contains(id.toIntOrNull())) {
                        val position = indexedValue.index
                        // Reads the item at the same index again through ListUtils, which gives
                        // the element that the loop is already visiting.
                        val item = ListUtils.getItemAtIndex(position, adapter.items) as UniversalRvData?
                        HomeRvUpdater.updateItemQuantities(item, emptyMap())
                        adapter.notifyItemChanged(position, UpdateItemQuantityPayload.ResetItemQuantity())
                    }
                }
            }
            // view.height is read when run() executes, so it reflects the view's last layout pass.
            // It is 0 if the view has not been laid out yet.
            3 -> {
                val fragment = target as GoldPlanBottomSheetFragment
                val view = payload as View
                GoldPlanBottomSheetFragment.adjustHeight(fragment.sheetBehavior, view.height)
            }
            4 -> {
                val target = target as ProgressBar
                val animation = payload as ProgressBarAnimation
                target.startAnimation(animation)
            }
            // The holder looked up sits two adapter positions after the position in the scroll
            // data, so position 3 looks up the holder at 5. If that holder's itemView is a
            // RecyclerView, its onFlingListener is cleared before an ItemSnapHelper is attached.
            // If no holder is bound at that position, null is passed to attachToRecyclerView.
            5 -> {
                val recommendedItemScrollData = payload as RecommendedItemScrollData
                val target = target as RecyclerView?
                val viewRenderer = target?.findViewHolderForAdapterPosition(recommendedItemScrollData.position + 2)
                val cell = viewRenderer?.itemView
                (cell as? RecyclerView)?.apply { onFlingListener = null }
                ItemSnapHelper().attachToRecyclerView(viewRenderer?.itemView as? RecyclerView)
            }
            // Builds a green tooltip with an arrow image stacked above a rounded message box in a
            // vertical LinearLayout. The tooltip is wrapped in a FrameLayout overlay that is added
            // to the activity's decor view. TooltipPositioner, DismissOnTouchListener and
            // ClickActionListener all receive the same anchor, overlay and root, with code 0.
            6 -> {
                val anchorTooltip: AnchorTooltip = AnchorTooltip(target as View, payload as String)
                val anchorView: View = anchorTooltip.anchorView
                val context: Context = anchorView.context
                // The arrow is drawn in sushi_green_500, the same color as the message background
                // set below.
                val arrowDrawable = ArrowDrawable(
                    context.getResources().getColor(R.color.sushi_green_500), 1)
                val tooltipArrow: ZRoundedImageView = ZRoundedImageView(context)
                tooltipArrow.setLayoutParams(
                    LinearLayout.LayoutParams(
                        context.getResources().getDimensionPixelOffset(R.dimen.dimen_14),
                        context.getResources().getDimensionPixelOffset(R.dimen.dimen_12)
                    )
                )
                // Shifts the arrow horizontally by size20 from the left edge of its vertical
                // container.
                tooltipArrow.setTranslationX(
                    context.getResources().getDimension(R.dimen.size20)
                )
                tooltipArrow.setImageDrawable(arrowDrawable)
                val tooltipLayout: View = View.inflate(context, R.layout.menu_filter_tooltip, null)
                val color: Int = context.getResources().getColor(R.color.sushi_green_500)
                UiUtils.setRoundedBackground(
                    context.getResources().getDimension(R.dimen.sushi_spacing_mini),
                    color,
                    tooltipLayout
                )
                val message: ZTextView = tooltipLayout.findViewById(R.id.message)
                message.setText(anchorTooltip.message)
                // The maximum width is the screen width scaled by anchorTooltip.alpha. For
                // example, 1080 px × 0.8 gives 864 px.
                message.setMaxWidth((ViewUtils.getScreenWidth() * anchorTooltip.alpha).toInt())
                val replicationContainer: LinearLayout? = LinearLayout(context)
                replicationContainer!!.orientation = LinearLayout.VERTICAL
                replicationContainer.addView(tooltipArrow)
                replicationContainer.addView(
                    tooltipLayout,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
                // The decor view comes from the activity resolved from the anchor's context. If no
                // activity is found, the overlay is never attached, and the listeners below
                // receive a null root.
                val parentDecor: View? = UiUtils.getActivity(context)?.window?.decorView
                val rootContainer: ViewGroup? = parentDecor as? ViewGroup
                val tooltipContainer: FrameLayout? = FrameLayout(context)
                tooltipContainer!!.addView(replicationContainer)
                // The overlay starts GONE, and run() itself never makes it visible.
                tooltipContainer.visibility = View.GONE
                if (rootContainer != null) {
                    // The overlay fills the window, so it can catch outside touches.
                    rootContainer.addView(tooltipContainer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
                val positioner: TooltipPositioner =
                    TooltipPositioner(anchorTooltip, replicationContainer, tooltipContainer)
                // The overlay fills the window, so this listener receives touches outside the
                // tooltip box.
                tooltipContainer.setOnTouchListener(
                    DismissOnTouchListener(rootContainer, tooltipContainer, anchorTooltip, positioner, 0)
                )
                tooltipLayout.setOnClickListener(ClickActionListener(rootContainer, tooltipContainer, anchorTooltip, positioner, 0))
                // Registered on the anchor's ViewTreeObserver, so the positioner is called on
                // every global layout of the anchor's view tree.
                anchorView.getViewTreeObserver().addOnGlobalLayoutListener(positioner)
            }
            // The LiveData is cast to MutableLiveData to reach postValue, which hands the value to
            // the main thread. This lets the branch run on any thread.
            7 -> {
                val viewModel = target as MenuFragmentViewModelImpl
                val updateModel = payload as UpdateItemEventModel
                (viewModel.additionalInfoLiveData as MutableLiveData<Any?>).postValue(
                    updateModel.additionalInfo
                )
            }
            // BottomSheetBehavior.from is applied to the view's parent, which must carry a
            // BottomSheetBehavior or the call throws. The sheet callback is then built around the
            // payload fragment.
            8 -> {
                val view = target as View
                val fragment = payload as CartOosRecommendationFragment
                val behavior = BottomSheetBehavior.from(view.parent as View) as? BottomSheetBehavior<*>
                behavior?.addBottomSheetCallback(OosBottomSheetCallback(fragment))
            }
            // The scroll listener is added before the scroll starts so it observes the whole
            // smooth scroll. The payload is the adapter position to scroll to.
            9 -> {
                val fragment = target as MenuTabFragment
                fragment.recyclerView.addOnScrollListener(fragment.scrollListener)
                // The target position has to be set before startSmoothScroll, which begins moving
                // toward it. Nothing scrolls if the RecyclerView has no layout manager.
                fragment.smoothScroller.targetPosition = payload as Int
                fragment.recyclerView.layoutManager?.startSmoothScroll(fragment.smoothScroller)
            }
            // Looks up the menu item for the header's item id and records an AR item-tap event. If
            // the repository is null, the event is still tracked, with a null restaurant id and
            // null item fields.
            10 -> {
                val activity = payload as ResMenuCartActivity
                val headerData = target as MenuCustomisationHeaderData?
                val itemId = headerData?.getItemId() ?: return
                val menuFragment = activity.findSmartMenuFragment() ?: return
                val resData = menuFragment.repository
                val menuItem = resData?.getMenuItem(
                    itemId,
                    false,
                    false,
                    0
                )
                MenuARTracker.trackEvent(
                    MenuARMetrics.EventName.EVENT_ITEM_TAP,
                    resData?.getResId(),
                    menuItem?.id,
                    menuItem?.name,
                    menuFragment.getCategoryName(menuItem?.category)
                )
            }
            // The same dialogHeight is applied to the content container, to the sheet through
            // updateSheetHeight, and to the payload view.
            11 -> {
                val sheet = target as SpecialInstructionsBottomSheetV2
                val view = payload as View
                val dialogHeight = sheet.dialogHeight
                ViewUtils.updateViewHeight(dialogHeight, sheet.contentContainerLayout)
                SpecialInstructionsBottomSheetV2.updateSheetHeight(dialogHeight, view)
                ViewUtils.setViewHeight(dialogHeight, view)
            }
            // The payload is an optional lambda. It is invoked only while the sheet is attached
            // and its activity is alive, and a null payload does nothing.
            12 -> {
                val sheet = target as OtpGenericFormBottomSheet
                if (sheet.isAdded) {
                    val activity = sheet.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        (payload as (() -> Any?)?)?.invoke()
                    }
                }
            }
            // A null payload is passed straight through to handleBlankStateResponse.
            13 -> {
                (target as AutoSuggestionV14Fragment).handleBlankStateResponse(payload as SearchBlankStateAPIResponse?)
            }
            // Hands the search fragment's adapter to the target, which only needs to implement
            // AdapterUpdater.
            14 -> {
                val adapter = (payload as SearchV14Fragment).getSearchAdapter()
                (target as AdapterUpdater).updateAdapter(adapter)
            }
            // The peek height is set to the fragment's sheet height without animation, and only
            // when a view is given. The recycler view and the container are then passed a height
            // of 0 if they exist.
            15 -> {
                val fragment = target as FilterV14Fragment
                val sheetHeight = fragment.getSheetHeight()
                val view = payload as View?
                if (view != null) {
                    BottomSheetBehavior.from(view.parent as View).setPeekHeight(sheetHeight, false)
                }
                ViewUtils.setViewHeight(sheetHeight, view)
                fragment.recyclerView?.let { ViewUtils.updateViewHeight(0, it) }
                fragment.containerView?.let { ViewUtils.updateViewHeight(0, it) }
            }
            // Sets up a single-thumb range bar from the container's filter items when there are
            // more than two of them. Otherwise the filter container is hidden.
            16 -> {
                val fragment = target as FilterV14Fragment
                val container = payload as FilterObject.FilterContainer
                val filterItemList = container.filterItemList
                // A null list, or one with 0, 1 or 2 items, goes to the else branch and hides the
                // container.
                if ((filterItemList?.size ?: 0) > 2) {
                    var size = filterItemList?.size ?: 0
                    val rangeBar = fragment.rangeBar
                    if (rangeBar != null) {
                        // The bar is reset and restyled before its total is set, so the labels and
                        // colors added below apply to a bar with exactly size positions.
                        rangeBar.reset()
                        rangeBar.isSingleThumbMode = true
                        rangeBar.invalidate()
                        rangeBar.setTicksEnabled(true)
                        rangeBar.setLabelsEnabled(true)
                        rangeBar.setLineThickness(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro))
                        rangeBar.setThumbSize(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_alone))
                        rangeBar.setDisabledLineColor(ResourceUtils.getColor(R.color.sushi_grey_100))
                        rangeBar.setTypeFace(fragment.typeface)
                        rangeBar.setTotalValue(size)
                        val labels = HashMap<Int, String>()
                        val colors = HashMap<Int, Int>()
                        // Range bar positions are 1-based
                        for (position in 1..size) {
                            // Range bar positions start at 1, so position 1 reads the list's first
                            // item.
                            val item = filterItemList?.get(position - 1)
                            // An applied item always becomes the selection. A non-applied item
                            // becomes the selection only if its key equals the current selection's
                            // key. The selection changes as the loop runs, so later items are
                            // compared against it. For example, if item 1 matches the prior key
                            // and item 3 is applied, the loop ends with item 3 and indexOfApplied
                            // 3.
                            if (item == null || !item.isApplied) {
                                val key = item?.key
                                if (key != null && key == fragment.selectedFilterItem?.key) {
                                    fragment.selectedFilterItem = item
                                    indexOfApplied = position
                                }
                            } else {
                                fragment.selectedFilterItem = item
                                indexOfApplied = position
                            }
                            // A missing text gives an empty label at that position.
                            labels[position] = item?.textData?.text ?: ""
                            val context = fragment.context
                            // The color comes from the item's activeColorData when the fragment
                            // has a context. Otherwise, or when that yields null, the brand
                            // surface token is used.
                            colors[position] = (if (context != null) UiUtils.getColorFromData(context, item?.activeColorData) else null)
                                ?: UiUtils.getColorFromToken(fragment.context, ColorToken.COLOR_SURFACE_BRAND)
                        }
                        // If nothing was selected, the last item becomes the selection and size
                        // keeps the item count. With 5 items and no selection, the thumb therefore
                        // sits at position 5. If an item was selected, the thumb moves to its
                        // position.
                        if (fragment.selectedFilterItem == null) {
                            fragment.selectedFilterItem = filterItemList?.let {
                                ListHelper.getItem(size - 1, it) as FilterObject.FilterItem?
                            }
                        } else {
                            size = indexOfApplied
                        }
                        rangeBar.setMinRestrictedValue(2)
                        rangeBar.setPitstopLabels(labels)
                        rangeBar.setRangeColor(colors)
                        rangeBar.setSingleValue(size)
                        // The first item's key, or an empty string when it is missing, is passed
                        // to the listener with the list and the fragment.
                        val firstKey = filterItemList?.let {
                            ListHelper.getItem(0, it) as FilterObject.FilterItem?
                        }?.key ?: ""
                        rangeBar.setSingleRangeListener(RangeSelectionListener(filterItemList, fragment, firstKey))
                    }
                    fragment.titleTextView?.text = container.textData?.text ?: ""
                    // The selected item's text gets a " +" suffix, so "X" is shown as "X +". With
                    // no text, only " +" is shown.
                    fragment.rangeTextView?.text = (fragment.selectedFilterItem?.textData?.text ?: "") + " +"
                    fragment.containerView?.visibility = View.VISIBLE
                } else {
                    fragment.containerView?.visibility = View.GONE
                }
            }
            17 -> {
                (target as SmartMenuFragment).pendingKeys.remove(payload as String?)
            }
            // Raises the root's elevation, then sets the peek height and the view height to the
            // measured button height plus the measured header height. For example, 120 + 64 gives
            // 184 px. Both values are 0 if neither layout has been measured.
            18 -> {
                val view = target as View
                val sheet = payload as ClearCartBottomSheet
                view.findViewById<ConstraintLayout>(R.id.root)?.elevation =
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_pico)
                val headerHeight = sheet.headerLayout.measuredHeight
                val sheetHeight = sheet.buttonLayout.measuredHeight + headerHeight
                BottomSheetBehavior.from(view.parent as View).setPeekHeight(sheetHeight, false)
                ViewUtils.setViewHeight(sheetHeight, view)
            }
            // Runs only while the fragment is attached and its activity is alive. It resolves the
            // finish action first and then fades out the animation overlay.
            19 -> {
                val fragment = target as ZomatoAwardsResPageFragment
                val data = payload as VoteRestaurantAnimationActionData
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        ActionItemResolver.resolve(
                            data.animationFinishAction,
                            fragment.activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                        // Touches on the overlay are released before it is faded and then hidden.
                        fragment.animationContainer?.setOnTouchListener(null)
                        fragment.animator = fragment.animationContainer?.let {
                            AnimatorUtil.createAlphaAnimator(it, hide = true)
                        }
                        fragment.animator?.start()
                        // isAnimating is cleared as soon as the fade starts, not when it ends.
                        fragment.isAnimating = false
                    }
                }
            }
            // Switches the selfie view to its preview state and shows the saved image. The confirm
            // button dispatches code 20 with the saved URI, and the retake button uses code 23.
            20 -> {
                val callback = target as SelfieValidationView.ImageSavedCallback
                val view = callback.view
                view.showPreviewState()
                val savedUri = (payload as ImageCapture.OutputFileResults).savedUri
                // ImageView ignores a call with the same URI it already holds, so it is cleared
                // first to force the image to be decoded again.
                view.previewImageView.setImageURI(null)
                view.previewImageView.setImageURI(savedUri)
                view.confirmButton.setOnClickListener(ClickDispatchListener(20, callback, savedUri))
                view.retakeButton.setOnClickListener(ToolbarClickListener(callback, 23))
            }
            21 -> {
                ScreenUtility.applyScreenState(target as ScreenUtility, payload as Context)
            }
            // Recreates the activity for a theme switch. A "search" page also stores its page data
            // in the intent, or null if that data is not a SearchPageThemeSwitchUpdateData.
            22 -> {
                val activity = target as BaseActivity
                val event = payload as EventWrapper<*>
                val pageCustomData = event.data as? PageCustomData
                if (pageCustomData?.pageType == "search") {
                    val pageData = pageCustomData?.pageData
                    activity.intent.putExtra(
                        "recreated_for_theme_switch_data",
                        pageData as? SearchPageThemeSwitchUpdateData
                    )
                }
                // The extras are set before recreate(), so the new instance reads them from the
                // intent it is recreated with.
                activity.intent.putExtra("recreated_for_theme_switch", true)
                activity.recreate()
            }
            23 -> {
                (target as GenericFaqToolbar).progressStepper.setData(payload as ZTimelineProgressStepperData?)
            }
            // The bottom sheet frame's peek height is set to the payload view's current height
            // without animation. Nothing happens when the sheet has no dialog or the dialog has no
            // design_bottom_sheet view.
            24 -> {
                val sheet = target as FiltersBottomSheet
                val bottomSheetView = payload as FrameLayout
                val height = bottomSheetView.height
                val layout = sheet.dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (layout != null) {
                    BottomSheetBehavior.from(layout).setPeekHeight(height, false)
                }
            }
            25 -> {
                val sheet = target as BaseGenericBottomSheet
                // Scrolls through the layout manager with a null RecyclerView.State, using the
                // payload as the target position. Nothing happens without a layout manager.
                sheet.getRecyclerView().layoutManager?.smoothScrollToPosition(
                    sheet.getRecyclerView(),
                    null,
                    payload as Int
                )
            }
            // Runs only while the sheet is attached and its activity is alive. Each
            // FormFieldDataType2 item with an input field whose id matches the configured id
            // receives a ConsumeFocus payload. The match is case-sensitive, and all other items
            // are left unchanged.
            26 -> {
                val sheet = target as GenericFormBottomSheet
                if (sheet.isAdded) {
                    val activity = sheet.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        sheet.adapter?.items?.forEachIndexed { index, item ->
                            if (item is FormFieldDataType2) {
                                // The payload is cast inside the loop, and only once a
                                // FormFieldDataType2 item is reached. It is never cast when no
                                // such item exists.
                                val config = payload as GenericFormBottomSheetData.ConsumeFocusConfig
                                val inputField = item.inputFields?.firstOrNull {
                                    it.id.equals(config.inputFieldId, false)
                                }
                                if (inputField != null) {
                                    sheet.adapter?.notifyItemChanged(
                                        index,
                                        ViewRendererFactory.Payload.ConsumeFocus(config.inputFieldId)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The bottom padding is the fragment's bottom padding, plus the view's height when the
            // view is visible, plus the extra padding. For example, 16 + 48 + 8 gives 72 when
            // visible and 16 + 8 gives 24 when not. The base padding is used on the other three
            // sides.
            27 -> {
                val fragment = target as BaseCartFragment
                val contentContainer = fragment.contentContainer
                if (contentContainer != null) {
                    val view = payload as ZTextView
                    val bottomPadding = (if (view.visibility == View.VISIBLE) fragment.bottomPadding + view.height else fragment.bottomPadding) +
                        fragment.extraBottomPadding
                    val padding = fragment.basePadding
                    contentContainer.setPadding(padding, padding, padding, bottomPadding)
                }
            }
            // Uses the same padding rule as kind 27, applied to the binding's content view.
            // Nothing changes while the binding is null.
            28 -> {
                val fragment = target as GenericCartFragment
                val contentLayout = fragment.binding?.contentView
                if (contentLayout != null) {
                    val view = payload as ZTextView
                    val bottomPadding = (if (view.visibility == View.VISIBLE) fragment.bottomPadding + view.height else fragment.bottomPadding) +
                        fragment.extraBottomPadding
                    val padding = fragment.basePadding
                    contentLayout.setPadding(padding, padding, padding, bottomPadding)
                }
            }
            else -> {
                (target as CrystalFragmentV3VMImpl).handleActionItem(payload as ActionItemData, null, null)
            }
        }
    }
}
