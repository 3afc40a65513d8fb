/*
 * Routes a view click to one of many screen-specific handlers: the constructor stores an untyped
 * target and an integer action type, and onClick casts the target to the class that type expects
 * before calling into it. Because the cast happens only at click time, a target that does not
 * match its action type fails with a ClassCastException when clicked, not when the listener is
 * built. Most branches forward to an interaction callback, dismiss a sheet or go back, while a few
 * build analytics payloads or update view state. Any action type outside 0 to 28, including
 * negative values, falls through to the menu FAB opening branch.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

import android.content.Intent
import android.view.View
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTracking
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonDataTypeProductBuyMore
import com.calvizo.calvizoCommonsKit.ui.snippets.typesmallproductcard.SmallProductCardView
import com.facebook.internal.z
import com.google.android.exoplayer2.ui.i_2
import com.daldelia.analyticsnotifier.eventdetail.activities.ActivityEventDetail
import com.daldelia.analyticsnotifier.eventlist.adapter.EventListAdapter
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsInitializer
import com.daldelia.blinkitanalytics.events.core.AnalyticsEvent as TrackingEvent
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.AnalyticsTracking
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalSnippetView
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderBottomSheet
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.daldelia.quickdelivery.ui.screens.pdp.views.PDPBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryFragment
import com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet.PrintKnowMoreBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductBuyMoreBottomSheet
import com.library.zomato.ordering.crystal.data.CrystalRefundData
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.crystal.viewholder.CrystalViewHolder
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.deprecated.billInfo.BillInfoView
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartActivity
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerView
import com.library.zomato.ordering.dine.commons.snippets.paymentHeader.PaymentHeaderView
import com.library.zomato.ordering.dine.commons.snippets.suborderDish.SuborderDishView
import com.library.zomato.ordering.dine.commons.snippets.userItemView.UserItemView
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineActivity
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabCallback
import com.library.zomato.ordering.fab.MenuFabDelegate
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryAdapter
import com.library.zomato.ordering.utils.ErrorLogger
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getTextGravity
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * Click listener shared by several screens; [actionType] selects which handler runs on [target].
 */
class MultiActionClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {

    /**
     * Secondary constructor that fixes the action type to 14 for a crystal view holder, so clicks
     * take the branch that only reads its interaction.
     */
    constructor(viewHolder: CrystalViewHolder, data: CrystalRefundData) : this(viewHolder, 14)

    /**
     * The v argument is never read; every branch works from target alone, so the same listener
     * behaves identically whichever view it is attached to.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val promiseTime = target as ImageTextSnippetTypePromiseTime
                promiseTime.listener?.onTypePromiseTimeClicked(promiseTime.snippetData)
            }

            1 -> {
                val productCard = target as SmallProductCardView
                productCard.interactionListener?.onTypeBaseProductCardItemClicked(productCard.itemData)
            }

            2 -> (target as z).cancel()

            3 -> {
                val adapter = target as i_2.f_2
                // Positions 0 and 1 each pass a different field of the outer object to the same
                // call, and every other position, including -1 for an unbound holder, takes the
                // else branch.
                when (adapter.adapterPosition) {
                    0 -> adapter.`this$0`.c(adapter.`this$0`.a1)
                    1 -> adapter.`this$0`.c(adapter.`this$0`.f1)
                    else -> adapter.`this$0`.b1.dismiss()
                }
            }

            4 -> {
                val adapter = target as EventListAdapter.EventViewHolder
                val position = adapter.adapterPosition
                // RecyclerView reports -1 for a holder that is no longer bound, and without this
                // guard events[-1] would throw IndexOutOfBoundsException.
                if (position < 0) return
                val intent = Intent(adapter.itemView.context, ActivityEventDetail::class.java)
                // The event at the clicked position travels to the detail activity as an extra
                // under the event_key name.
                intent.putExtra(
                    "event_key",
                    adapter.outer.events[position]
                )
                adapter.itemView.context.startActivity(intent)
            }

            5 -> (target as CrystalSnippetView).interaction?.onClicked()

            6 -> (target as CancelOrderBottomSheet).dismiss()

            7 -> (target as FeedActivity).onBackPressed()

            8 -> (target as PDPBottomSheetFragment).dismiss()

            9 -> (target as PdpGalleryFragment).activity?.onBackPressed()

            10 -> (target as PrintKnowMoreBottomSheetFragment).dismiss()

            11 -> {
                val bottomSheet = target as AgeConsentBottomSheet
                // Without an attached context the fixed deeplink is not dispatched and the click
                // does nothing.
                bottomSheet.context?.let { context ->
                    ActionManager.handleAction(
                        context,
                        ActionItemData(
                            actionData = CalvizoDeeplinkActionData(
                                "shopapp://web-browser?url=https%3A%2F%2Fshop.example%2Fterms%3Fmobile%3D1"
                            )
                        )
                    )
                }
            }

            12 -> {
                val bottomSheet = target as ProductBuyMoreBottomSheet
                // When buttonData is null, nothing runs, not even dismiss; when only the context
                // is null, the action and tracking are skipped but the sheet is still dismissed.
                bottomSheet.buttonData?.also { data ->
                    bottomSheet.context?.let { context ->
                        data.clickAction?.let { ActionManager.handleAction(context, it) }
                        val payload =
                            ((bottomSheet.buttonData as? CompoundButtonDataTypeProductBuyMore)?.clickAction?.actionData as? CalvizoModifyCartActionData)
                                ?.payload
                        val atcData = HashMap<String, Any?>().also { map ->
                            payload?.add_item?.also {
                                // Matches the cart line by product id and falls back to 0 when the
                                // product is not in the cart or the cart list is null.
                                val cartQuantity = (QuickDeliveryLib.getCartRepository().cartItems.value.orEmpty()
                                    .firstOrNull { cartItem ->
                                        cartItem.productId == it.productId
                                    })?.quantity ?: 0
                                // Tracks the quantity being added rather than the final quantity:
                                // a requested quantity of 3 with 1 already in the cart reports 2,
                                // and a null requested quantity reports 1.
                                map.putAll(
                                    AnalyticsTracking.getProductAttributes(
                                        it,
                                        it.quantity?.minus(cartQuantity) ?: 1
                                    )
                                )
                            }
                            (bottomSheet.buttonData as? CompoundButtonDataTypeProductBuyMore)?.widgetMeta?.also {
                                // Maps are merged in order, so for a shared key the widget
                                // attributes overwrite the product attributes and customData
                                // overwrites both.
                                map.putAll(WidgetTracking.getWidgetAttributes(it, false))
                            }
                            (bottomSheet.buttonData as? CompoundButtonDataTypeProductBuyMore)?.widgetMeta?.customData?.also {
                                map.putAll(it)
                            }
                        }
                        val atcTrackingMap = HashMap<String, Any?>().also {
                            it.putAll(atcData)
                            // Added last, so event_name and final_quantity replace any same-named
                            // keys that came from the product, widget or custom data.
                            it.putAll(
                                mapOf(
                                    Pair(
                                        "event_name",
                                        AnalyticsEvent.BuyMoreProductAdded.event
                                    ),
                                    Pair(
                                        "final_quantity",
                                        ((bottomSheet.buttonData as? CompoundButtonDataTypeProductBuyMore)?.titleData?.text)
                                    )
                                )
                            )
                        }
                        // Any exception from tracking, including a failed String cast of
                        // event_name, is logged here so that dismiss still runs afterwards.
                        try {
                            atcTrackingMap["event_name"]?.let {
                                AnalyticsManager.trackEvent(
                                    TrackingEvent(
                                        it as String,
                                        atcTrackingMap
                                    )
                                )
                            }
                        } catch (e1: Exception) {
                            AnalyticsInitializer.exceptionLogger?.logException(e1)
                        }
                    }
                    bottomSheet.dismiss()
                }
            }

            13 -> {
                val bottomSheetFrag = target as TipsCartBottomSheet
                bottomSheetFrag.interaction?.retryPayment()
                // The failure view is hidden after the retry callback has been invoked.
                bottomSheetFrag.pgFailure.visibility = View.GONE
            }

            // Only reads the listener; no action is taken.
            14 -> (target as CrystalViewHolder).interaction

            15 -> {
                val bottomSheet = target as PostOrderPaymentBottomSheet
                bottomSheet.listener?.retryPayment()
                // The flag is set before dismiss(), so it is already true while the sheet is
                // dismissing.
                bottomSheet.isRetryClicked = true
                bottomSheet.dismiss()
            }

            // Reaches the presenter through two hard casts of outer references; an interaction of
            // any other type throws ClassCastException here.
            16 -> (target as BillInfoView).interaction?.let {
                with(((it as OrderSummaryAdapter.BillInfoListener)
                    .outer.listener as OrderSummaryActivity.OrderSummaryActivityRef)
                    .outer.presenter) {
                    // The cancellation dialog appears only when the view reference is still set,
                    // the tab has an order, and that order has at least one cancellation pop-up
                    // item.
                    viewRef.get()?.let { it1 ->
                        tab?.let { it2 ->
                            it2.order?.let { orderItem ->
                                if (!ListUtils.isNullOrEmpty(orderItem.cancellationPopUpItems)) {
                                    it1.showCancellationCharges(
                                        ResourceUtils.getString(R.string.cancellation_charges),
                                        tab!!.order.cancellationPopUpItems
                                    )
                                }
                            }
                        }
                    }
                }
            }


            17 -> {
                val activity = target as DineCheckoutCartActivity
                activity.onBackPressed()
            }


            18 -> {
                val bottomSheetFrag = target as DineBottomSheet
                bottomSheetFrag.interaction?.onButtonClicked(bottomSheetFrag.sheetData)
                bottomSheetFrag.dismiss()
            }

            19 -> {
                val bannerView = target as ZDineGradientBannerView
                bannerView.interaction?.onButtonClicked(bannerView.bannerData?.buttonData?.clickAction)
            }

            // No action for the payment header.
            20 -> (target as PaymentHeaderView)
            21 -> {
                val dishView = target as SuborderDishView
                dishView.interaction?.onButtonClicked(dishView.dishData?.button?.clickAction)
            }

            22 -> {
                val userItemView = target as UserItemView
                // A disabled item forwards its click without toggling, while an enabled item or
                // one with a null isEnabled is handled below unless disableClick is true, in which
                // case the click is ignored.
                if (userItemView.userItem?.isEnabled == false) {
                    userItemView.interaction?.onUserItemClicked(
                        userItemView.userItem?.clickAction,
                        userItemView.userItem
                    )
                } else if (userItemView.userItem?.disableClick != true) {
                    // Toggles selection before the indicator and the callback run, so both see the
                    // new state: a selected item becomes unselected, hides its indicator and then
                    // notifies.
                    userItemView.userItem?.apply {
                        isSelected = !isSelected
                    }
                    userItemView.selectionIndicator.visibility =
                        if (userItemView.userItem?.isSelected == true) View.VISIBLE else View.GONE
                    userItemView.interaction?.onUserItemClicked(
                        userItemView.userItem?.clickAction,
                        userItemView.userItem
                    )
                }
            }

            23 -> {
                val activity = target as DineTimelineActivity
                activity.onBackPressed()
            }

            // Only logs the tap; nothing is closed or dismissed here.
            24 -> (target as DinePaymentStatusFragment).get(ErrorLogger::class.java)?.logMessage("Cross button is tapped")
            25 -> {
                val activity = target as DineTableReviewActivity
                activity.onBackPressed()
            }

            26 -> (target as DineWelcomeFragment).onCloseClicked()
            27 -> (target as MenuFabDelegate).setExpanded(false)
            28 -> (target as MenuFabCallback).onFabClicked()
            else -> with((target as MenuFab.MenuFabListener)) {
                this.isOpen = true
                fabView.isClickable = true
                // The tooltip is dismissed through its config only when it is visible, and then it
                // is hidden in every case.
                if (tooltipView?.visibility == View.VISIBLE) {
                    dismissTooltip(buttonData?.tooltipConfig)
                }
                tooltipView?.visibility = View.GONE
                fabView.setOnClickListener(closeClickListener)
                // The header is hidden when there is no list config or when both the title and
                // subtitle text are null or empty, and a single non-empty text keeps it shown.
                if (buttonData?.fabListConfigData == null || (buttonData?.fabListConfigData?.title?.text.isNullOrEmpty() && buttonData?.fabListConfigData?.subtitle1Data?.text.isNullOrEmpty())) {
                    listHeader.visibility = View.GONE
                } else {
                    listHeader.visibility = View.VISIBLE
                    titleView.setTextData(
                        ZTextData.create(
                            58, buttonData?.fabListConfigData?.title,
                            textColorAttr = R.attr.color_text_default
                        )
                    )
                    subtitleView.setTextData(
                        ZTextData.create(
                            33, buttonData?.fabListConfigData?.subtitle1Data,
                            textColorRes = R.color.sushi_grey_800
                        )
                    )
                    // A missing alignment defaults to "left" for both the subtitle and the title.
                    subtitleView.gravity = getTextGravity(
                        buttonData?.fabListConfigData?.subtitle1Data?.alignment
                            ?: "left"
                    )
                    titleView.gravity = getTextGravity(buttonData?.fabListConfigData?.title?.alignment ?: "left")
                }
                overlayView.setOnClickListener(closeClickListener)
                labelView.text = ResourceUtils.getString(R.string.drawer_close)
                // The icon is switched and the list animates open only after the header and the
                // click handlers are set up.
                showFabIcon(false)
                animateList(true, null)
            }
        }
    }
}
