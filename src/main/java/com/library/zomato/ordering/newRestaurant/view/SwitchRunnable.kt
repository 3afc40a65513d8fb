/*
 * Runs one of many deferred UI tasks on demand, choosing the task by the integer kind and reading
 * its two inputs from the untyped first and second fields. Each branch casts first and second to
 * the types it expects, so a caller must pair each kind with matching objects or run() throws
 * ClassCastException. Many branches first check that a fragment is added and that its activity is
 * neither finishing nor destroyed, and only then touch views. Several branches add up measured
 * child heights, cap the total at a share of the screen height and apply it as a bottom sheet peek
 * height and view height. Others bind range-bar filters, show tooltips, start animations or adjust
 * padding. No state is kept between calls, so each run works from whatever the views hold at that
 * moment.
 */
package com.library.zomato.ordering.newRestaurant.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.data.TopSnippetState
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.newcart.view.O2CartFragment
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.library.zomato.ordering.postordercart.view.ConfettiAnimationListener
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterRangeListener
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.smartmenu.helpers.MenuARTracker
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.pinelabs.pineperks.screens.components.CardExpiryDateTextView
import com.pinelabs.pineperks.utils.ScreenUtility
import com.application.zomato.R
import com.zomato.android.zcommons.bottomsheets.ActionsBottomSheet
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.android.zcommons.v2_filters.bottomsheet.V2FiltersBottomSheetFragment
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.chatsdk.chatuikit.helpers.ChatUiKitHelper
import com.zomato.chatsdk.chatuikit.snippets.BubbleSnippetHelper
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.util.CrystalTooltipHelper
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.v3.views.CrystalTooltipDismissListener
import com.zomato.crystal.v3.views.OfferSnippetAnimationCallback
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.search.filters.DiningFilterRangeListener
import com.zomato.gamification.trivia.views.TriviaTextSwitcherHelper
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.ui.AddressTooltipPositioner
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.items.UserAddressInfoItem
import com.zomato.library.locations.address.ui.items.UserAddressItem
import com.zomato.library.locations.address.ui.viewholder.UserAddressViewHolder
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.address.viewmodel.AddressFormUpdate
import com.zomato.library.locations.address.viewmodel.AddressFormViewModel
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.sushilib.utils.color.SushiColorBuilder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.TooltipConfig
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.MathUtils
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.ViewDimensionUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetVH
import com.zomato.ui.lib.utils.LayoutUtils
import com.zomato.ui.lib.utils.SnippetAnimator
import com.zomato.zdatakit.utils.Utils
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.math.min

/**
 * kind selects the branch in run() and first and second are that branch's inputs. Kinds 0 to 28
 * each have a branch, and every other value falls to the else branch, which expects an
 * UpdateLocationPromptFragment and a View.
 */
class SwitchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    /**
     * Builds a kind-15 task, so run() takes the tooltip branch with the activity as first and the
     * helper as second. The tooltipConfig argument is not stored in any field.
     */
    constructor(first: ResMenuCartActivity, tooltipConfig: TooltipConfig, second: NitroTooltipHelper) : this(
        15,
        first,
        second
    )

    /**
     * Each call reads the fields again and acts on the current view state, so the same instance
     * can be posted more than once.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val activity = first as LegendsResMenuCartActivity
                val topSnippetState = second as TopSnippetState
                val binding = activity.binding
                // Each step uses a null-safe or as? access, so a missing binding, non-coordinator
                // layout params or a different behavior type gives an offset of 0 instead of
                // throwing.
                val appBarLayout = binding?.resMenuCartAppBarLayout
                val params = appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams
                val behaviour = params?.behavior as? AppBarLayout.Behavior
                // The top snippet state is applied first, using the app bar's current vertical
                // offset, and the header state is reapplied after it so the header matches the new
                // top snippet state.
                LegendsResMenuCartActivity.applyTopSnippetState(activity, topSnippetState, behaviour?.topAndBottomOffset ?: 0)
                activity.updateHeaderState(activity.headerState)
            }
            1 -> {
                val activity = first as ResMenuCartActivity
                // second must be the deeplink String. The tracked restaurant id can be null when
                // the view model or its repo is missing.
                MenuFragment.DeeplinkHandler.openDeeplink(activity, second as String, null, false)
                MenuARTracker.trackEvent(
                    MenuARMetrics.EventName.EVENT_DEEPLINK_OPEN,
                    activity.menuCartViewModel?.getMenuCartRepo()?.resId
                )
            }
            2 -> {
                first as ResMenuCartActivity
                @Suppress("UNCHECKED_CAST")
                val types = second as List<Nothing>
                // Views are reset before rendering so the new items are not drawn over the
                // previous ones.
                first.resetViews()
                first.renderItems(types)
            }
            3 -> {
                val helper = first as ResMenuCartToolbarSectionHelper
                val headerData = second as MenuHeaderData
                ResMenuCartToolbarSectionHelper.bindHeaderData(helper, headerData)
            }
            4 -> {
                val cartFragment = first as O2CartFragment
                // The fragment must still be added and its activity alive, because the code below
                // reads measured view sizes and resizes views.
                val fragment: Fragment? = if (cartFragment.isAdded) cartFragment else null
                fragment?.let {
                    it.activity?.let { fragmentActivity ->
                        if (fragmentActivity.isFinishing.not() && fragmentActivity.isDestroyed.not()) {
                            // The content height starts from the list's top and bottom padding,
                            // and each missing view contributes 0.
                            var contentHeight =
                                (cartFragment.recyclerView?.paddingTop ?: 0) + (cartFragment.recyclerView?.paddingBottom ?: 0)
                            // Only positions that currently have a laid-out view add height. For
                            // example, 10 items with 6 laid out at 100px each and padding of 16
                            // and 16 give 632, and off-screen rows are not counted.
                            cartFragment.adapter?.items?.forEachIndexed { index, _ ->
                                // add up the measured heights of the laid-out items
                                contentHeight += cartFragment.recyclerView?.layoutManager?.findViewByPosition(index)?.measuredHeight ?: 0
                            }
                            val headerHeight = cartFragment.headerView?.measuredHeight ?: 0
                            val footerHeight = cartFragment.footer?.measuredHeight ?: 0
                            val bottomView = cartFragment.bottomContainer
                            // The bottom container counts only while VISIBLE, with its margins. It
                            // is not part of the total but is taken off the list height when the
                            // sheet is capped.
                            val bottomHeight = if (bottomView != null && bottomView.visibility == View.VISIBLE) {
                                ViewDimensionUtils.getHeightWithMargins(bottomView)
                            } else {
                                0
                            }
                            var totalHeightDefault = contentHeight + headerHeight + footerHeight

                            // The cap is 95% of the screen height, so a 2000px screen gives
                            // 1900px.
                            val viewHeight =
                                (ViewDimensionUtils.getScreenHeight() * 0.95f).toInt()  // whatever is less than max height permissible
                            // Example: header 100, footer 150 and content 2000 give 2250, which is
                            // above 1900. Available is 1650, the list is set to 1650 minus a
                            // visible bottom height of 120, which is 1530, the content container
                            // gets 1650 and the sheet gets 1900. Below the cap no child heights
                            // change and the sheet gets the summed total.
                            if (totalHeightDefault > viewHeight) {
                                val availableHeight = viewHeight - headerHeight - footerHeight
                                ViewUtils.setViewHeight(availableHeight - bottomHeight, cartFragment.recyclerView)
                                ViewUtils.setViewHeight(availableHeight, cartFragment.contentContainer)
                                totalHeightDefault = viewHeight
                            }

                            // second must be the View whose sheet height is being set.
                            cartFragment.setSheetHeight(totalHeightDefault, second as View)
                        }
                    }
                }
            }
            5 -> {
                val bottomSheet = first as SpecialInstructionsBottomSheetV2
                val view = second as View
                val dialogHeight = bottomSheet.dialogHeight
                // The animation runs from the view's current height to the dialog height over
                // 600ms, while the content container takes the final height at once.
                val animator = ValueAnimator.ofInt(view.height, dialogHeight)
                animator.duration = 600L
                LayoutUtils.setHeight(dialogHeight, bottomSheet.contentContainerLayout)
                // Each frame writes the animated Int into the view's layout params and asks for a
                // new layout, so the view grows or shrinks smoothly.
                animator.addUpdateListener { animation ->
                    view.layoutParams.height = animation.animatedValue as Int
                    view.requestLayout()
                }
                animator.start()
                // These two calls run synchronously right after start(), before the first
                // animation frame is delivered.
                com.zomato.ui.android.utils.ViewUtils.updateViewHeight(dialogHeight, view)
                SpecialInstructionsBottomSheetV2.updateSheetHeight(dialogHeight, view)
            }
            6 -> {
                val fragment = first as POCFragment
                // The confetti view is made visible before playing, and the animation is loaded
                // from the url of second, which must be AnimationData.
                fragment.fullPageConfettiView.visibility = View.VISIBLE
                fragment.fullPageConfettiView.setAnimationFromUrl((second as AnimationData).url)
                fragment.fullPageConfettiView.playAnimation()
                fragment.fullPageConfettiView.addAnimatorListener(ConfettiAnimationListener(fragment))
            }
            7 -> {
                val fragment = first as FilterV14Fragment
                val data = second as FilterObject.FilterContainer
                val list = data.filterItemList
                val count = list?.size ?: 0

                // The range bar is built only for three or more filter items. Two or fewer, or a
                // null list, hide the whole container.
                if (count > 2) {

                    fragment.rangeBar?.apply {
                        val indexes = hashMapOf<Int, String>()
                        // Int.MIN_VALUE works as a marker for "no applied item seen yet" for both
                        // ends of the range.
                        var minIndex = Int.MIN_VALUE
                        var maxIndex = Int.MIN_VALUE
                        val colorAlphaMap = hashMapOf<Int, Int>()

                        // The bar is reset and redrawn before being configured, so values from an
                        // earlier bind do not carry over.
                        reset()
                        drawTicksOnTop = true
                        invalidate()
                        setDisableRange(true)
                        setLineThickness(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
                        setThumbSize(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone))
                        setCanUseDisableRangeColor(true)
                        setThumbColor(ResourceUtils.getColorFromAttr(R.attr.themeColor400))
                        setDisabledLineColor(ResourceUtils.getColor(R.color.sushi_grey_100))
                        setTypeFace(fragment.typeface)
                        setTotalValue(count)

                        // Positions are 1-based: position i reads list item i - 1, and labels and
                        // colours are stored under the same i.
                        for (i in 1..count) {
                            val item = list?.get(i - 1)

                            // The first applied item sets minIndex and each later applied item
                            // overwrites maxIndex, so maxIndex ends on the last applied one.
                            // Applied items at 2, 4 and 5 give 2 and 5.
                            if (item?.isApplied == true) {
                                if (minIndex == Int.MIN_VALUE) {
                                    minIndex = i
                                } else {
                                    maxIndex = i
                                }
                            }

                            // An item without text gets an empty label, so every position still
                            // has an entry.
                            indexes[i] = item?.textData?.text ?: ""
                            val colorBuilder = SushiColorBuilder(fragment.requireContext())
                            colorBuilder.color = item?.activeColorData?.type ?: ""
                            colorBuilder.tint = item?.activeColorData?.tint?.toInt() ?: 0
                            colorAlphaMap[i] = colorBuilder.build()
                        }

                        // With fewer than two applied items the range falls back to the whole bar.
                        // For example, only item 3 applied out of 5 leaves maxIndex unset, so the
                        // range becomes 1 to 5.
                        if (minIndex == Int.MIN_VALUE || maxIndex == Int.MIN_VALUE || minIndex >= maxIndex) {
                            minIndex = 1
                            maxIndex = count
                        }
                        // A positive start or end already held by the fragment is kept, so an
                        // earlier user choice survives a rebind. A value of 0 or less counts as
                        // unset and takes the computed index.
                        fragment.startIndex = fragment.startIndex.takeIf { flag -> flag > 0 } ?: minIndex
                        fragment.endIndex = fragment.endIndex.takeIf { flag -> flag > 0 } ?: maxIndex

                        setMinRestrictedValue(2)
                        setPitstopLabels(indexes)
                        setRangeColor(colorAlphaMap)
                        setRangeValues(fragment.startIndex, fragment.endIndex)
                        // The label is first derived from the fragment's end index, before the
                        // listener is attached.
                        fragment.rangeTextView?.text = FilterV14Fragment.getRangeText(list, fragment.endIndex, count)

                        setRangeListener(FilterRangeListener(fragment, list))
                    }

                    fragment.titleTextView?.text = data.textData?.text ?: ""
                    fragment.rangeBar?.apply {
                        // This replaces the text set above and uses the bar's realEndValue minus
                        // one, so the label follows the value the bar holds after setRangeValues.
                        fragment.rangeTextView?.text = FilterV14Fragment.getRangeText(list, realEndValue - 1, count)
                    }

                    fragment.containerView?.visibility = View.VISIBLE
                } else {
                    fragment.containerView?.visibility = View.GONE
                }

            }
            8 -> {
                val contentView = first as View
                val inputTextBottomSheet = second as InputTextBottomSheet
                // The content's laid-out height is compared with the device height times the
                // sheet's ratio, and the smaller value wins. For example, content 1500, device
                // 2000 and ratio 0.6 give a cap of 1200.
                val totalHeight = contentView.height
                val currentSheetHeight: Int =
                    (com.zomato.ui.android.utils.ViewUtils.getDeviceHeight() * inputTextBottomSheet.heightRatio).toInt()
                val heightCap = min(totalHeight, currentSheetHeight)
                (contentView.parent as View).apply {
                    BottomSheetBehavior.from(this).setPeekHeight(heightCap, false)
                }
                contentView.layoutParams.height = heightCap
            }
            9 -> {
                // first must be the TextView and second the String it receives.
                CardExpiryDateTextView.applyExpiryText(first as TextView, second as String)
            }
            10 -> {
                val screenUtility: ScreenUtility = first as ScreenUtility
                val context: Context = second as Context
                ScreenUtility.updateScreenSize(screenUtility, context)
            }
            11 -> {
                val contentView = first as View
                val bottomSheet = second as ActionsBottomSheet
                val totalHeight = contentView.height
                // This works like kind 8, but the screen height comes from ViewDimensionUtils and
                // the same cap is computed again for the layout height.
                val currentSheetHeight = (ViewDimensionUtils.getScreenHeight() * bottomSheet.heightRatio).toInt()
                val heightCap = min(totalHeight, currentSheetHeight)
                (contentView.parent as View).apply {
                    BottomSheetBehavior.from(this).setPeekHeight(heightCap, false)
                }
                contentView.layoutParams.height =
                    min(totalHeight, (ViewDimensionUtils.getScreenHeight() * bottomSheet.heightRatio).toInt())
            }
            12 -> {

                val bottomSheet = first as GenericFormBottomSheet
                // The index is held in a Ref.IntRef and read only now, so a value written after
                // this task was posted is the one used.
                val selectFocusedViewHolderIndex = second as Ref.IntRef
                (if (bottomSheet.isAdded) bottomSheet else null)?.let {
                    it.activity?.let { fragmentActivity ->
                        if (fragmentActivity.isFinishing.not() && fragmentActivity.isDestroyed.not()) {
                            // RecyclerView throws IllegalStateException when notified during a
                            // layout pass, so the change is skipped in that case and not retried.
                            // The SelectSnippetPayload(true) payload lets the holder rebind only
                            // the selection.
                            if (bottomSheet.getRecyclerView().isComputingLayout.not())
                                bottomSheet.adapter?.notifyItemChanged(
                                    selectFocusedViewHolderIndex.element,
                                    SelectSnippetPayload(true)
                                )

                        }
                    }
                }

            }
            13 -> {
                val bottomSheet = first as GenericFormBottomSheet
                val view = second as View?
                (if (bottomSheet.isAdded) bottomSheet else null)?.let {
                    it.activity?.let { fragmentActivity ->
                        if (fragmentActivity.isFinishing.not() && fragmentActivity.isDestroyed.not()) {
                            // The position is looked up only for a
                            // SpanLayoutConfigGridLayoutManager, and in that case the view must
                            // not be null. Any other manager gives -1, so no scroll happens.
                            val manager = bottomSheet.getRecyclerView().layoutManager
                            val index =
                                if (manager is SpanLayoutConfigGridLayoutManager) {
                                    // just need the instance of manager
                                    manager.getPosition(view!!)
                                } else {
                                    -1
                                }

                            // A negative index, which also covers a view the layout manager cannot
                            // place, skips the scroll.
                            if (index >= 0) {
                                // The scroll waits 250ms and fetches the RecyclerView again when
                                // it fires, not using the one read here.
                                bottomSheet.getRecyclerView().postDelayed(
                                    {
                                        val recyclerView = bottomSheet.getRecyclerView()
                                        recyclerView.smoothScrollToPosition(index)
                                    },
                                    250
                                )
                            }

                        }
                    }
                }

            }
            14 -> {
                // The cast only checks that first is the filters sheet. It is not used afterwards.
                first as V2FiltersBottomSheetFragment
                // The same value from MathUtils.getPercentage with 95 is used both as the peek
                // height and as the view's height.
                val bottomSheetHeight = MathUtils.getPercentage(ViewDimensionUtils.getScreenHeight(), 95)
                val view = second as View?
                (view?.parent as? View)?.let {
                    BottomSheetBehavior.from(it).setPeekHeight(bottomSheetHeight, false)
                }
                ViewUtils.setViewHeight(bottomSheetHeight, view)
            }
            15 -> {
                val context = first as Context
                val helper = second as NitroTooltipHelper
                // A Context that is not an Activity skips the lifecycle check and the tooltip is
                // shown anyway.
                val activity = context as? Activity


                if (activity != null) {
                    val destroyed = activity.isDestroyed
                    val finishing = activity.isFinishing

                    // A destroyed or finishing activity ends the run without showing the tooltip.
                    if (destroyed || finishing) {
                        return
                    }
                }

                // When the helper has no controller, nothing is shown.
                helper.tooltipController?.show()
            }
            16 -> {
                val bottomSheet = first as BaseCartFragment
                val fragment: Fragment? = if (bottomSheet.isAdded) bottomSheet else null
                fragment?.let {
                    it.activity?.let { fragmentActivity ->
                        if (fragmentActivity.isFinishing.not() && fragmentActivity.isDestroyed.not()) {
                            // Content height is computed as in kind 4, from padding plus the
                            // measured heights of the laid-out item views only.
                            var contentHeight =
                                (bottomSheet.recyclerView?.paddingTop ?: 0) + (bottomSheet.recyclerView?.paddingBottom ?: 0)
                            bottomSheet.adapter?.items?.forEachIndexed { index, _ ->
                                // add up the measured heights of the laid-out items
                                contentHeight += bottomSheet.recyclerView?.layoutManager?.findViewByPosition(index)?.measuredHeight ?: 0
                            }
                            val totalHeightDefault = (bottomSheet.headerView?.measuredHeight ?: 0) +
                                    contentHeight + (bottomSheet.footer?.measuredHeight ?: 0)

                            val viewHeight =
                                (ViewDimensionUtils.getScreenHeight() * 0.95f).toInt()  // whatever is less than max height permissible
                            // Unlike kind 4, no child views are resized. Only the sheet height is
                            // capped, so header 100, content 2500 and footer 100 on a 2000px
                            // screen give 1900.
                            val heightFactor = if (totalHeightDefault > viewHeight) {
                                viewHeight
                            } else {
                                totalHeightDefault
                            }

                            bottomSheet.setSheetHeight(heightFactor, second as View)
                        }
                    }
                }
            }
            17 -> {
                val providesAdapterController = first as BubbleSnippetHelper
                val messageBubble = second as View
                // The available width is the bubble's width minus its content's start and end
                // spacing. For example, 600 - 24 - 24 gives 552.
                val availableWidth = providesAdapterController.bubbleView.width -
                        ChatUiKitHelper.getStartSpacing(providesAdapterController.bubbleContent) -
                        ChatUiKitHelper.getEndSpacing(providesAdapterController.bubbleContent)
                // The message is only widened to the available width, never narrowed. A message
                // wider than 552 keeps its width.
                if (messageBubble.width < availableWidth) {
                    messageBubble.layoutParams.width = availableWidth
                    messageBubble.requestLayout()
                }
            }
            18 -> {

                val fragment = first as CrystalFragmentV3
                (if (fragment.isAdded) fragment else null)?.apply {
                    activity?.let { fragmentActivity ->
                        if (fragmentActivity.isFinishing.not() && fragmentActivity.isDestroyed.not() && fragment.tooltipAnchorView != null) {
                            // second may be null, in which case the tooltip body has no title.
                            val bundle = second as TooltipData?
                            val title = bundle?.title

                            val lightColor =
                                ColorData("grey", "600")
                            val bodyColor =
                                ColorData("black", "500")

                            val border =
                                Border(
                                    borderColor = arrayListOf(
                                        ColorData("black", "500")
                                    )
                                )
                            val rightIconData =
                                IconData(
                                    code = "e93d",
                                    lightColor = lightColor,
                                    border = border,
                                    darkColor = bodyColor
                                )
                            val tooltipBundleData =
                                TooltipActionData(
                                    tooltipIconData = rightIconData,
                                    bodyText = title
                                )

                            // The activity is passed as a WeakReference and the fragment's view
                            // lifecycle owner is passed alongside, and the dismiss listener gets
                            // the fragment.
                            CrystalTooltipHelper.showTooltip(
                                tooltipBundleData,
                                fragment.tooltipContainer!!,
                                WeakReference(fragmentActivity),
                                viewLifecycleOwner,
                                CrystalTooltipDismissListener(fragment)
                            )
                        }
                    }
                }

            }
            19 -> {
                val fragment = first as CrystalFragmentV3
                val transition = second as TransitionSet
                fragment.apply {
                    // beginDelayedTransition records contentLayout's state at this call, and
                    // changes to its subtree made before the next frame are animated with the
                    // given TransitionSet.
                    overlayView?.visibility = View.GONE
                    TransitionManager.beginDelayedTransition(contentLayout, transition)
                }
            }
            20 -> {
                val offerSnippetVH = first as CrystalOfferSnippetVH
                // second must be a Runnable, which is handed to OfferSnippetAnimationCallback
                // together with the view holder.
                SnippetAnimator.animate(
                    SnippetAnimator(null),
                    offerSnippetVH,
                    OfferSnippetAnimationCallback(offerSnippetVH, second as Runnable)
                )
            }
            21 -> {

                val fragment = first as DiningFilterFragment
                val data = second as FilterObject.FilterContainer
                val list = data.filterItemList

                // This is a single-value variant of kind 7: three or more items build the bar,
                // otherwise the container is hidden.
                if ((list?.size ?: 0) > 2) {
                    // count starts as the list size and is reused below as the thumb position.
                    var count = list?.size ?: 0

                    fragment.rangeBar?.apply {

                        val indexes = hashMapOf<Int, String>()
                        var applyIndex = -1
                        val colorAlphaMap = hashMapOf<Int, Int>()
                        reset()
                        drawTicksOnTop = true
                        invalidate()
                        setDisableRange(true)
                        setCanUseDisableRangeColor(true)
                        setLineThickness(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
                        setThumbSize(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone))
                        setDisabledLineColor(ResourceUtils.getColor(R.color.sushi_grey_100))
                        setTypeFace(fragment.typeface)
                        setTotalValue(count)

                        for (i in 1..count) {
                            val item = list?.get(i - 1)
                            // An item is chosen when it is applied or its non-null key equals the
                            // current selection's key. Each match overwrites selectedItem and
                            // applyIndex, so the last match wins. With keys a, b and c, b selected
                            // and c applied, the result is c at position 3.
                            val applyItem = item?.isApplied == true || (item?.key != null && item.key == fragment.selectedItem?.key)

                            if (applyItem) {
                                fragment.selectedItem = item
                                applyIndex = i
                            }

                            indexes[i] = item?.textData?.text ?: ""
                            val colorBuilder = SushiColorBuilder(fragment.requireContext())
                            colorBuilder.color = item?.activeColorData?.type ?: ""
                            colorBuilder.tint = item?.activeColorData?.tint?.toInt() ?: 0
                            colorAlphaMap[i] = colorBuilder.build()
                        }

                        // With no selection at all, the last item becomes selected and the thumb
                        // stays at the list size. Otherwise the thumb moves to applyIndex.
                        if (fragment.selectedItem == null) {
                            fragment.selectedItem = list?.let { ListUtils.getSafely(count - 1, it) }
                        } else {
                            count = applyIndex
                        }

                        setMinRestrictedValue(2)
                        setPitstopLabels(indexes)
                        setRangeColor(colorAlphaMap)
                        setSingleValue(count)

                        // The listener receives the first item's key, or an empty string when it
                        // has none.
                        val firstKey = list?.let { ListUtils.getSafely(0, it) }?.key ?: ""
                        setSingleRangeListener(DiningFilterRangeListener(list, fragment, firstKey))
                    }

                    fragment.titleTextView?.text = data.textData?.text ?: ""
                    // The label is the selected item's text followed by " +", or just " +" when
                    // nothing is selected.
                    fragment.rangeTextView?.text = (fragment.selectedItem?.textData?.text ?: "") + " +"

                    fragment.containerView?.visibility = View.VISIBLE
                } else {
                    fragment.containerView?.visibility = View.GONE
                }

            }
            22 -> {
                (first as ViewGroup).removeView(second as ViewGroup)
            }
            23 -> {
                TriviaTextSwitcherHelper.animateSwitch(first as TriviaTextSwitcherHelper, second as TextSwitcher)
            }
            24 -> {
                val addressFormActivity = first as AddressFormActivity
                // The block runs only while the activity is neither finishing nor destroyed, and
                // its result is discarded.
                val block = second as Function0<*>
                addressFormActivity.apply {
                    if (isFinishing.not() && isDestroyed.not()) {
                        block.invoke()
                    }
                }
            }
            25 -> {
                val addressFormActivity = first as AddressFormActivity
                val viewModel: AddressFormViewModel = addressFormActivity.getViewModel()
                val formData = (second as AddressFormUpdate).formData
                // Every field key in the form is passed, so all fields are refreshed from the new
                // form data.
                viewModel.updateFields(
                    formData,
                    formData.addressForm.fields.keys
                )
            }
            26 -> {
                val addressAdapter = first as AddressTooltipPositioner
                val parentLeftMargin = second as UserAddressViewHolder

                // The offset is the row container's left plus the info icon's left within it. For
                // example, 16 + 200 gives 216, and the tooltip x becomes dimen_2 plus 216.
                val length = parentLeftMargin.itemContainer.left + parentLeftMargin.infoIcon.left
                (addressAdapter.listener as UserAddressesActivity).apply {
                    if (length <= 0) return@apply

                    // Every info item gets the new x and a change notification. Address items only
                    // have showTooltip turned off, with no notification for them.
                    for (position in 0 until items.size) {
                        items[position].apply {
                            when (this) {
                                is UserAddressInfoItem -> {
                                    data.setTooltipPositionX(ResourceUtils.getDimension(R.dimen.dimen_2) + length)
                                    adapter.notifyItemChanged(position)
                                }
                                is UserAddressItem -> {
                                    showTooltip = false
                                }
                            }
                        }

                    }
                }
            }
            27 -> {
                (first as SaveAddressFragment).apply {
                    val viewRect = second as Rect
                    binding.root.apply {
                        // The root's bottom padding grows by the gap between the button's bottom
                        // in the window and the rect's bottom. With padding 40, button bottom 1800
                        // and rect bottom 1700, it becomes 140. Left, top and right padding are
                        // set to 0.
                        setPadding(0, 0, 0, paddingBottom + ViewDimensionUtils.getBottomInWindow(saveAddressButton) - viewRect.bottom)
                    }
                    binding.contentContainer.apply {
                        // The content container gets only the gap, 100 in the same example, and
                        // not the root's existing padding.
                        setPadding(0, 0, 0, ViewDimensionUtils.getBottomInWindow(saveAddressButton) - viewRect.bottom)
                    }
                }
            }
            28 -> {
                val fragment = first as LocationCorrectionPromptFragment
                val contentView = second as View
                if (!Utils.isActivityInvalid(fragment.activity)) {
                    // The sheet height is the sum of the measured heights of each part, with
                    // missing views counting 0, plus four times the extra spacing.
                    val totalHeight = (fragment.headerView?.measuredHeight ?: 0) +
                            (fragment.titleView?.measuredHeight ?: 0) +
                            (fragment.subtitleView?.measuredHeight ?: 0) +
                            (fragment.addressView?.measuredHeight ?: 0) +
                            (fragment.primaryButton?.measuredHeight ?: 0) +
                            (fragment.secondaryButton?.measuredHeight ?: 0) +
                            (fragment.bottomView?.measuredHeight ?: 0) + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) * 4
                    // The parent must carry a BottomSheetBehavior. The peek height and the content
                    // view's height are set to the same total.
                    BottomSheetBehavior.from(contentView.parent as View).setPeekHeight(totalHeight, false)
                    com.zomato.ui.android.utils.ViewUtils.updateViewHeight(totalHeight, contentView)
                }
            }
            else -> {
                // This branch handles every kind not listed above, so it assumes an
                // UpdateLocationPromptFragment and a View.
                val fragment = first as UpdateLocationPromptFragment
                val contentView = second as View
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                addedFragment?.let {
                    it.activity?.let { fragmentActivity ->
                        if (fragmentActivity.isFinishing.not() && fragmentActivity.isDestroyed.not()) {
                            // Only two measured parts make up the height. For example, 48 + 600
                            // gives 648 for both the peek height and the view height.
                            val totalHeight = fragment.crossButtonContainer.measuredHeight + fragment.constraintLayout.measuredHeight
                            BottomSheetBehavior.from(contentView.parent as View).setPeekHeight(totalHeight, false)
                            com.zomato.ui.android.utils.ViewUtils.updateViewHeight(totalHeight, contentView)
                        }
                    }
                }
            }
        }
    }
}
