/*
 * Implements one View.OnClickListener that routes a click to the handling for one of many screens,
 * sheets and snippets, choosing the branch by an integer code fixed at construction. The target is
 * held as Any and cast to the type that branch expects, so pairing a code with an object of
 * another type throws ClassCastException only when the click happens. Most branches forward to a
 * listener or callback on the target, dismiss a sheet, or swap views and listeners; two branches
 * also send analytics events. The listener keeps no state beyond target and actionType, and reads
 * the clicked view only in case 10.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.gms.GmsUtils
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OOSTabState
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OOSTabView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.AspirationCardSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TypeButtonAndIconSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.TypeHeaderSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.TypeProductCardSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel.PageLevelToolbarCallback
import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.n
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsInitializer
import com.daldelia.blinkitanalytics.events.core.AnalyticsEvent
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.common.QuickDeliveryToolbarCallback
import com.daldelia.quickdelivery.databinding.OrderCancelBottomSheetBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductBuyMoreBottomSheet
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.library.zomato.ordering.bookmarks.BookmarkTrackingHelper
import com.library.zomato.ordering.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.deprecated.billInfo.BillInfoSnippet
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupView
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineSubOrderOptionsSnippet
import com.library.zomato.ordering.dine.commons.snippets.timelineHeader.DineTimelineHeaderSnippet
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.fab.FabExpandableSnippet
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabDataHolder
import com.library.zomato.ordering.fab.MenuFabDelegate
import com.library.zomato.ordering.foodRescue.fragment.ZomatoFoodRescueBottomSheet
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryBinder
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3

/**
 * Shared click listener; [actionType] selects which click handling runs on [target].
 */
class ClickDispatchListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {
    /**
     * Each click runs exactly one branch. Codes 0 to 28 have their own branch, and any other
     * value, negative ones included, falls to the else branch, which casts target to
     * FullScreenVideoPlayer0Fragment.
     */
    override fun onClick(view: View?) {
        when (actionType) {
            // callOnClick calls the layout's attached OnClickListener directly and skips the extra
            // click work that performClick does, such as reporting an accessibility event.
            0 -> { (target as CartTipSnippet).snippetLayout.callOnClick() }
            // Only this tab is set to SELECTED; no sibling tab is changed here.
            1 -> { (target as OOSTabView).setState(OOSTabState.SELECTED) }
            2 -> { AspirationCardSnippet.handleClick(target as AspirationCardSnippet) }
            3 -> {
                (target as TypeButtonAndIconSnippet).run {
                    // With a null listener the safe call does nothing, so the click is dropped
                    // silently.
                    listener?.onTypeIconClicked(iconData)
                }
            }
            4 -> {
                (target as TypeHeaderSnippet).run {
                    listener?.onRightButtonClicked(headerData)
                }
            }
            5 -> {
                (target as TypeProductCardSnippet).run {
                    interactionListener?.onTypeBaseProductCardItemClicked(productData)
                }
            }
            6 -> {
                (target as ImageTextSnippetTypePromiseTime).run {
                    interaction?.onTypePromiseTimeSubtitle2RightIconClicked(currentData)
                    // The subtitle colour changes to sushi_black even when interaction is null and
                    // no callback ran.
                    binding.subtitle2Text.setTextColor(ContextCompat.getColor(context, R.color.sushi_black))
                }
            }
            7 -> {
                (target as PageLevelToolbarCallback).onBackClicked()
            }
            8 -> {
                (target as CTInAppNativeInterstitialFragment).run {
                    // This works as a toggle. When j is false, the views are detached, o is added
                    // to k, j is set to true and k is shown, so the next click takes the else
                    // branch and calls tl().
                    if (!this.j) {
                        // The layout params are captured before removeView, while each view still
                        // holds the params from its original parent.
                        t = l.layoutParams
                        s = o.layoutParams
                        r = q.layoutParams

                        (o.parent as ViewGroup).removeView(o)
                        (l.parent as ViewGroup).removeView(l)
                        (q.parent as ViewGroup).removeView(q)
                        // o is added with MATCH_PARENT for both width and height.
                        k.addContentView(o, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        j = true
                        k.show()
                    } else {
                        tl()
                    }
                }

            }
            9 -> { target as StyledPlayerControlView }
            10 -> {
                // The view id decides which of q or r is started after g(). Any other id starts
                // neither. This is the only branch that dereferences the clicked view.
                with(target as n) {
                    g()
                    if (view!!.id == R.id.exo_overflow_show) {
                        q.start()
                    } else if (view.id == R.id.exo_overflow_hide) {
                        r.start()
                    }
                }
            }
            11 -> { (target as QuickDeliveryToolbarCallback).onBackClicked() }
            12 -> {
                (target as GenericBottomSheet).run {
                    // The sheet is dismissed only when GmsUtils.isActivityFinishing reports false
                    // for its activity.
                    if (!GmsUtils.isActivityFinishing(activity)) {
                        dismiss()
                    }
                }
            }
            13 -> {
                (target as OrderCancelBottomSheetFragment).run {
                    // The steps run in this order: set the flag, clear the cancel button's
                    // animation and reset its progress to 0, notify the listener, track the event,
                    // then dismiss.
                    handleCloseButtonClick = true
                    (binding as OrderCancelBottomSheetBinding).cancelRunningPaymentButton.clearAnimation()
                    (binding as OrderCancelBottomSheetBinding).cancelRunningPaymentButton.progress = 0
                    listener?.onCancelClicked()
                    val map = hashMapOf("event_name" to "Cancel Before Checkout Clicked")
                    // Tracking failures are caught and passed to the exception logger, so
                    // dismiss() below still runs. The map always holds event_name, so the null
                    // check passes, and the whole map is sent as the event's properties.
                    try {
                        val eventName = map["event_name"]
                        if (eventName != null) {
                            AnalyticsManager.trackEvent(AnalyticsEvent(eventName, map))
                        }
                    } catch (e: Exception) {
                        AnalyticsInitializer.exceptionLogger?.logException(e)
                    }
                    dismiss()
                }
            }
            14 -> {
                // target must be the FeedActivity itself. Address selection opens tagged as
                // SOURCE_FEED.
                QuickDeliveryLib.getAppCommunicator().openAddressSelection(target as FeedActivity, AddressSelectionType.SOURCE_FEED)
            }
            15 -> {
                (target as AgeConsentBottomSheet).run {
                    // Nothing runs when the sheet has no context. Otherwise the "negative" choice
                    // is recorded, and the actions under the "negative" key are handed to
                    // ActionManager. Those actions are null when dialogData has no value or no
                    // such key.
                    context?.let { ctx ->
                        AgeConsentBottomSheet.recordConsentChoice("negative")
                        ActionManager.handleActions(ctx, dialogData.value?.triggerActions?.get("negative"))
                    }
                }
            }
            16 -> {
                (target as ProductBuyMoreBottomSheet).dismiss()
            }
            17 -> {
                (target as BottomSheetBookmarkCollectionAction).run {
                    // The close is tracked before dismiss, and the call receives null modalData
                    // when mData is null.
                    BookmarkTrackingHelper.Companion.trackModalClosed(mData?.modalData)
                    dismiss()
                }
            }
            18 -> {
                (target as TipsCartBottomSheet).run {
                    // This finds the first TipsSnippetDataType3 item; for items [header, tips,
                    // footer] the index is 1. When there is none, the result is -1 and no change
                    // is notified. The UpdatePayload makes this a partial rebind of that single
                    // row.
                    val index = tipsAdapter.items.indexOfFirst { it is TipsSnippetDataType3 }
                    if (index != -1) {
                        tipsAdapter.notifyItemChanged(index, TipsSnippetViewRendererType3.UpdatePayload(true))
                    }
                    // The footer is hidden, and footerContainer then serves as the view reference
                    // for hiding the keyboard.
                    footerContainer.visibility = View.GONE
                    KeyboardUtils.hideKeyboard(context, footerContainer)
                }
            }
            19 -> {
                // A null listener means no tracking and no popup.
                val listener = (target as BillInfoSnippet).listener
                if (listener != null) {
                    // The presenter is reached through a chain of casts: the listener, its outer
                    // binder's activity callback, then that callback's outer activity. Each link
                    // must be exactly that type.
                    val presenter = ((listener as OrderSummaryBinder.PopUpListener).outer.activityCallback as OrderSummaryActivity.OrderSummaryActivityRef).outer.presenter
                    val popUpView = presenter.viewRef.get()
                    // Events are sent only when the restaurant exists with an id above 0. One
                    // event goes out per item of type grand_total, so an order with two such items
                    // sends two events. value1 is the restaurant id as text and value2 is that
                    // item's display cost.
                    if (presenter.tab.restaurant != null && presenter.tab.restaurant.id > 0) {
                        for (item in presenter.tab.order.allOrderItem) {
                            if (item.type == "grand_total") {
                                val restaurantId = presenter.tab.restaurant.id
                                val displayCost = item.display_cost
                                val builder = JumboTableEvents.Builder()
                                builder.eventName = "JumboEnameO2TaxesAndChargesPopUpShown"
                                builder.value1 = restaurantId.toString()
                                builder.value2 = displayCost
                                Jumbo.sendEvent(builder.build())
                            }
                        }
                    }
                    // The popup is shown only when the view reference still resolves and the order
                    // has at least one popUp item.
                    if (popUpView != null) {
                        val tab = presenter.tab
                        if (tab != null && tab.order != null && !ListUtils.isEmpty(presenter.tab.order.popUpItems)) {
                            popUpView.showPopUpItems(presenter.tab.order.popUpItems)
                        }
                    }
                }
            }
            20 -> {
                (target as ZDinePopupView).onPopupTapped()
            }
            21 -> {
                (target as DineSubOrderOptionsSnippet).run {
                    // Both arguments become null when data is null, and the listener is still
                    // called.
                    listener?.onOptionClicked(data?.clickAction, data?.index)
                }
            }
            22 -> {
                (target as DineTimelineHeaderSnippet).run {
                    listener?.onHeaderClicked(data?.clickAction)
                }
            }
            23 -> {
                (target as DinePaymentStatusFragment).pageTitleContainer.performClick()
            }
            24 -> {
                (target as MenuFabDelegate).handleClick(true)
            }
            25 -> {
                (target as MenuFabDataHolder).run {
                    // The listener is called only when fabListData is present, with this holder's
                    // position.
                    fabListData?.let { rvData ->
                        listener?.onFabItemClicked(rvData, position)
                    }
                }
            }
            26 -> {
                (target as MenuFab.MenuFabListener).run {
                    // The order here is haptic feedback, then clearing the selection, then
                    // notifying mfab. Each null reference skips only its own step.
                    hoverView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    updateSelection(null)
                    mfab?.onFabClicked()
                }
            }
            27 -> {
                (target as FabExpandableSnippet.Holder).run {
                    // Haptic feedback runs only on API 23 (M) and above, and
                    // FLAG_IGNORE_GLOBAL_SETTING plays it even when the user has turned haptics
                    // off.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        fabClickableView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                    }
                    val layout = fabExpandableLayout
                    layout.isClickable = true
                    // After expanding, both the layout and the FAB send clicks to
                    // collapseCallBack, so the next tap collapses instead of expanding again.
                    layout.setOnClickListener(collapseCallBack)
                    fabClickableView.setOnClickListener(collapseCallBack)
                    fabTitle.text = ResourceUtils.getString(R.string.drawer_close)
                    // The list container takes the expanded row's height, or 0 when that row is
                    // null. Nothing is set when the container has no layout params.
                    fabListContainer.layoutParams?.height = fabExpandedRow?.height ?: 0
                    dwellTimeVisibility(false)
                    // isMultiSnippetList picks which expand routine runs, and both receive true.
                    if (isMultiSnippetList) {
                        expandMultiSnippetList(true)
                    } else {
                        expandSnippet(true, null)
                    }
                }
            }
            28 -> {
                (target as ZomatoFoodRescueBottomSheet).run {
                    // Dismiss actions are resolved only when the sheet is added and its activity
                    // exists and is neither finishing nor destroyed. playExitAnimation runs in
                    // every case.
                    val fragment: Fragment? = if (isAdded) this else null
                    if (fragment != null) {
                        val activity = fragment.activity
                        if (activity != null && (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null) {
                            // Each dismiss action is resolved against the activity in list order.
                            // A missing provider value or action list skips the loop.
                            viewModel.getDataProviderLD().value?.dismissActions?.forEach { actionItem ->
                                ActionItemResolver.resolve(actionItem, activity)
                            }
                        }
                    }
                    playExitAnimation()
                }
            }
            else -> {
                (target as FullScreenVideoPlayer0Fragment).viewModel?.controlsViewModel?.playerEventListener?.let { it.invoke() }
            }
        }
    }
}
