/*
 * Routes clicks from many screens through one View.OnClickListener, where an integer code picks
 * the branch and two untyped objects supply what that branch works on. onClick switches on the
 * code, casts reference and data to the types the branch expects, and then passes the click to a
 * listener, a fragment or activity, an action handler, a tracker, or an Intent. The caller must
 * pair each code with objects of the matching types, because a wrong pairing only fails with a
 * ClassCastException when the view is tapped. No state is kept between clicks; each branch reads
 * what it needs from the stored objects and returns.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import com.application.zomato.R
import com.library.zomato.chat.UnifiedChatHelper
import com.library.zomato.ordering.crystalrevolution.jumbo.CrystalJumboTracker
import com.library.zomato.ordering.data.BottomContainer
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.newRestaurant.view.GroupOrderFragment
import com.library.zomato.ordering.newRestaurant.view.MenuSeeMoreActivity
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.offerwall.v3.repo.PromoWallBottomContainerData
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderHistoryViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryAdapter
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryCallData
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderSummaryCallViewHolder
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderSummaryTimelineViewHolder
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.SearchScrollRunnable
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.tracking.SearchTracker
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.CartActionListener
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoAwards.data.NavigationData
import com.pinelabs.pineperks.model.PLKYCResponse
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.pinelabs.pineperks.utils.ResponseCodes
import com.pinelabs.pineperks.utils.ResponseMessage
import com.pinelabs.pineperks.utils.SDKErrors
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.aerobar.database.ActiveOrderTable
import com.zomato.android.zcommons.aerobar.database.BackUpActiveOrderDBWrapper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.filters.viewholders.FilterViewHolder
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.init.CommunicatorHolder
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.rating.RatingViewHolder
import com.zomato.android.zcommons.zcaller.ZCallerHelper
import com.zomato.commons.helpers.ListHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantContactNextPageData
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AtomicLibDataListener
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2
import com.zomato.zdatakit.utils.Utils
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several screens: [action] selects the branch,
 * [reference] and [data] are the objects that branch works on.
 */

class ClickDispatchListener(
    val action: Int,
    val reference: Any?,
    val data: Any?
) : View.OnClickListener {

    /**
     * Lets a screen build a dial listener without knowing its code: the number becomes reference
     * and the activity becomes data, the order in which branch 9 casts them.
     */
    constructor(phoneNumbers: String, activity: MenuSeeMoreActivity, ignored: Int) : this(9, phoneNumbers, activity)

    @Override
    override fun onClick(view: View?) {

        // Codes 0 to 28 have their own branches, and every other value, negative ones included,
        // falls into the RatingViewHolder branch. Local vals named reference or data shadow the
        // properties, so this.data is used where the property itself is meant.
        when (action) {

            // 0 -> CartCreditsVH
            0 -> {
                val reference = reference as CartCreditsVH

                val data = data as CartCreditsData
                // With no popup object the tap is a no-op, since there is nothing to hand to the
                // listener.
                val popupAction = data.popupObject ?: return
                reference.listener.onPopupAction(popupAction)

                return
            }

            // 1 -> CartOnTimeOrFreeData
            1 -> {
                // Here the roles are swapped: reference carries the data object and the data
                // property carries the view holder.
                val data = reference as CartOnTimeOrFreeData
                val viewHolder = this.data as CartActionViewHolder
                // TextUtils.isEmpty is true for both null and an empty string, so an item without
                // a name ignores the tap.
                if (!TextUtils.isEmpty(data.itemName)) {
                    viewHolder.handleOnTimeOrFree(data)
                }

                return
            }

            // 2 -> CartItemViewHolder
            2 -> {
                val viewHolder= reference as CartItemViewHolder
                val actionClick = (data as ButtonData).clickAction
                // The cast runs even when the listener is null, so a wrong data type still throws
                // although nothing would be called.
                viewHolder.listener?.onClickChangeFreeDishButton(actionClick)

                return
            }

            // 3 -> CartItemViewHolder
            3 -> {
                val viewHolder= reference as CartItemViewHolder
                val imageData = data as ImageData
                viewHolder.listener?.onImageInstructionClicked(imageData)

                return
            }

            // 4 -> CartUserInfoViewHolder
            4 -> {
                val viewHolder = reference as CartUserInfoViewHolder
                val actionData = data as CartUserInfoData

                // The click action goes through as is, even if null; handleClick decides what a
                // missing action means.
                viewHolder.handleClick(actionData.clickAction)

                return
            }

            // 5 -> CartPromoErrorViewHolder
            5 -> {
                val vh = reference as CartPromoErrorViewHolder
                val promoErrorData = data as CartPromoErrorData

                // Only the state field goes to the listener, and the listener decides the
                // reaction; a null listener drops the tap.
                vh.listener?.onPromoErrorState(promoErrorData.state)

                return
            }

            // 6 -> CartBillItemViewHolder
            6 -> {
                // The roles are swapped as in branch 1: the bill item data sits in reference and
                // the holder in the data property.
                val data = reference as CartRemovableBillItemWithPopupData
                val vh = this.data as CartBillItemViewHolder

                data.let {
                    // A bill item without a popup object does nothing, so the listener is called
                    // only with a popup it can show.
                    if (it.popupObject != null) {
                        vh.listener.onBillItemPopup(it.popupObject, it.billItemType)
                    }
                }

                return
            }

            // 7 -> CartV2OnTimeOrFreeViewHolder
            7 -> {
                val actionData = reference as ButtonData
                val vh = data as CartV2OnTimeOrFreeViewHolder

                // The tap is tracked with the button passed in as reference, but the action sent
                // on is the suffix button action read from the holder's current data, which may be
                // null at any step.
                UiKitTracker.trackEvent(actionData, "tap")

                vh.listener.onSuffixClicked(vh.data?.subtitleData?.suffixButton?.clickAction)

                return
            }

            // 8 -> GroupOrderFragment
            8 -> {
                val fragment = reference as GroupOrderFragment
                val data = data as BottomContainer
                // A bottom container without a button passes a null action, and the fragment's
                // handleAction gets a null second argument either way.
                fragment.handleAction(data.button?.clickAction, null)

                return
            }

            // 9 -> MenuSeeMoreActivity
            9 -> {
                val phoneNumber = reference as String
                val activity = data as MenuSeeMoreActivity

                // The number is wrapped in contact data and read back to build a tel: URI. For
                // example, the number 12345 becomes tel:12345.
                val contactData = RestaurantContactNextPageData().apply {
                    phone = phoneNumber
                }
                // ACTION_DIAL only opens the dialer with the number filled in, so this branch
                // needs no call permission and places no call.
                activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${contactData.phone}")))

                return
            }

            // 10 -> PromoViewRenderer
            10 -> {
                val renderer = reference as PromoViewRenderer
                val promoVHData = data as PromoVHData

                // The tap rebinds the renderer with the promo data passed in, so what is shown
                // follows that data.
                renderer.bindPromo(promoVHData)

                return
            }

            //11 -> PromoFragmentV3
            11 -> {
                val promoFragmentV3 = data as PromoFragmentV3
                val cartActionHandler = AtomicLibInit.provider?.actionHandler()
                // The nullable cast allows a null container, and then both the tracking call and
                // resolveAction receive null in place of a button or action.
                val bottomContainerData: PromoWallBottomContainerData? = reference as PromoWallBottomContainerData?

                cartActionHandler?.track((bottomContainerData)?.button)
                promoFragmentV3.getViewModel().resolveAction(null, (bottomContainerData)?.button?.clickAction, null)

                return
            }

            //12 -> OrderHistoryViewHolder
            12 -> {
                val viewHolder = reference as OrderHistoryViewHolder

                // Data is cast only when a listener is set, so with no listener the tap is dropped
                // before the data is touched.
                viewHolder.listener?.let {

                    val currentItemData = data as OrderItemCardData

                    // adapterPosition is passed as read, so a holder that is no longer bound
                    // reports RecyclerView.NO_POSITION (-1).
                    it.onOrderItemClicked(currentItemData.tabId, viewHolder.adapterPosition)

                }

                return
            }

            // 13 -> OrderSummaryActivity
            13 -> {
                val activity = reference as OrderSummaryActivity
                // Both trackers fire before the support action resolves, so every tap is recorded,
                // whichever path follows.
                OrderSummaryActivity.trackSupport(activity.orderId, activity.orderNumber, "support")
                CrystalJumboTracker.trackSupportClick(
                    activity.restaurantId,
                    activity.orderId,
                    activity.orderNumber,
                    activity.customerId,
                    activity.riderId,
                    activity.channel,
                    "Order Details",
                    "",
                    "",
                    ""
                )

                // A null ActionItemData is allowed: without a configured action the tap opens chat
                // for this order instead.
                val actionItemData = data as ActionItemData?
                if (actionItemData != null) {
                    ActionItemResolver.resolve(
                        actionItemData,
                        activity,
                        null,
                        FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                    )
                } else {
                    UnifiedChatHelper.openChat(activity, null, "order_summary", activity.orderId)
                }

                return
            }

            // 14 -> OrderSummaryAdapter
            14 -> {
                val adapter = reference as OrderSummaryAdapter
                val viewHolder = data as OrderSummaryTimelineViewHolder

                val position = viewHolder.adapterPosition
                // adapterPosition can be -1 or out of range after the list changes. For example,
                // position 4 with three items skips the branch instead of throwing.
                if (position >= 0 && position < adapter.items.size && adapter.items[position] is TimelineDataType2) {
                    val footer = (adapter.items[position] as TimelineDataType2).footer
                    val trackingData = footer?.footerContainer?.rightIcon
                    if (adapter.listener != null && trackingData != null) {

                        // The adapter's listener must be an OrderSummaryActivityRef; its outer
                        // field gives the activity used for clipboard access.
                        val actualAdapter = adapter.listener as OrderSummaryActivity.OrderSummaryActivityRef

                        // Copying happens only when the right icon's action carries
                        // CopyToClipboardData and the activity is still valid, and a toast-style
                        // string resource is passed as the confirmation text.
                        if (trackingData.clickAction?.actionData is CopyToClipboardData) {
                            val clipboardData = trackingData.clickAction?.actionData as CopyToClipboardData
                            val activity = actualAdapter.outer
                            if (!Utils.isActivityInvalid(activity)) {
                                Utils.copyToClipboard(
                                    activity,
                                    clipboardData.text,
                                    ResourceUtils.getString(R.string.copied_to_clipboard)
                                )
                            }
                        }

                        // Tracking is separate from the copy step. It runs for any right icon with
                        // a click action unless that icon turns click tracking off, and it calls
                        // trackImpression rather than a click tracker.
                        if (!trackingData.disableClickTracking()) {
                            AtomicLibInit.provider!!.actionHandler()
                            AtomicLibInit.provider!!.actionHandler().trackImpression(trackingData)
                        }
                    }
                }

                return
            }

            // 15 -> OrderSummaryAdapter
            15 -> {
                val adapter = reference as OrderSummaryAdapter
                val otherData = data as OrderSummaryCallViewHolder

                val position = otherData.adapterPosition
                // The listener null check and the bounds check both come before any item is cast,
                // for the same stale-position reason as branch 14.
                if (adapter.listener != null && position >= 0 && position < adapter.items.size && adapter.items[position] is OrderSummaryCallData) {
                    // The phone list and masking flag are read from the item at the holder's
                    // current position, and only an OrderSummaryCallData there is handled.
                    val numberList =
                        (adapter.items[position] as OrderSummaryCallData).phoneNumbers
                    val isCallMaskingEnabled: Boolean =
                        (adapter.items[position] as OrderSummaryCallData).isCallMaskingEnabled
                    val requestCode = adapter.requestCode
                    val simpleClass =
                        (adapter.listener as OrderSummaryActivity.OrderSummaryActivityRef).outer
                    // The numbers, the order number and the masking flag are written onto the
                    // activity before the permission check, so they are set even when no call
                    // starts here.
                    simpleClass.phoneNumber = numberList


                    try {
                        // The adapter's request code, not an order field, is stored as the
                        // activity's order number; the catch falls back to "-1".
                        simpleClass.orderNumber = requestCode.toString()
                    } catch (e: Exception) {
                        simpleClass.orderNumber = "-1"
                    }

                    simpleClass.callMaskingEnabled = isCallMaskingEnabled

                    // Without call permission the branch ends after storing the fields, and
                    // nothing is dialed.
                    if (PermissionChecks.hasCallPermission(simpleClass)) {
                        // A masked call goes through the activity's call manager, keyed by order
                        // id. Otherwise ZCallerHelper calls the numbers directly and reuses the
                        // adapter's request code.
                        if (isCallMaskingEnabled) {
                            simpleClass.callManager
                                .startMaskedCall(simpleClass.orderId, numberList)
                        } else {
                            val callerHelper =
                                ZCallerHelper(simpleClass, numberList, requestCode)
                            callerHelper.startCall()
                        }
                    }
                }

                return
            }

            //16 -> OrderScheduleSelectorFragment
            16 -> {
                // The val named tabId holds the schedule selector fragment, which handles the
                // button itself.
                val tabId = reference as OrderScheduleSelectorFragment
                val actionData = data as ButtonData

                tabId.handleButtonAction(actionData)

                return
            }

            // 17 -> SearchV14Fragment
            17 -> {
                // The roles are swapped: reference is the tapped tag and the data property is the
                // search fragment.
                val data = reference as TagData
                val component = this.data as SearchV14Fragment
                val action = data.clickAction
                // Only a tag whose action type is exactly "scroll_to_top" reacts; any other tag,
                // or a missing action or type, does nothing.
                if (action != null && action.actionType != null && action.actionType.equals("scroll_to_top")) {
                    SearchTracker.trackScrollToTop(
                        data,
                        component.searchId(),
                        component.resultsView
                    )
                    if (component.headerView != null) {
                        // The header is hidden, a scroll runnable is posted to the results list,
                        // and the app bar is expanded. Each step is skipped if its view is null.
                        component.headerView?.setVisibility(View.GONE)
                    }
                    if (component.resultsView != null) {
                        // post queues the runnable on the view's message queue, so the scroll runs
                        // after the current frame's pending layout; the 1 is passed as it stands
                        // to SearchScrollRunnable.
                        component.resultsView?.post(
                            SearchScrollRunnable(
                                component,
                                1
                            )
                        )
                    }
                    if (component.appBarLayout != null) {
                        component.appBarLayout?.setExpanded(true)
                    }
                }

                return
            }

            // 18 -> CartActionListener
            18 -> {
                val button = data as ButtonData

                // A null listener is allowed, and the button's action is simply dropped.
                val cartListener = reference as CartActionListener?
                cartListener?.onCartAction(button.clickAction)

                return
            }

            // 19 -> ZomatoAwardsFragment
            19 -> {
                val fragment = reference as ZomatoAwardsFragment
                val data = data as NavigationData
                (if (fragment.isAdded) fragment else null)?.let { fragmentNonNull ->
                    fragmentNonNull.activity?.let {
                        // The chain stops, with return@let yielding null, unless the fragment is
                        // added and its activity is neither finishing nor destroyed, so no action
                        // is resolved against a dead activity.
                        it.takeIf { it !=null && !it.isFinishing && !it.isDestroyed } ?: return@let null
                    }?.let { activity ->
                        ActionItemResolver.resolve(
                            data.rightButton?.clickAction,
                            activity
                        )
                    }
                }

                return
            }

            // 20 -> SelfieValidationView: process the captured selfie
            20 -> {
                // The captured image URI comes in as data, and the view is reached through its ref
                // wrapper in reference.
                val uri = data as Uri
                val viewRef = reference as SelfieValidationView.SelfieValidationViewRef

                val view = viewRef.view
                try {
                    // The current thread's StrictMode policy is set to permit everything before
                    // processSelfie runs, so work it does on this thread is not flagged by
                    // StrictMode checks.
                    val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
                    StrictMode.setThreadPolicy(policy)
                    SelfieValidationView.processSelfie(view, uri)
                } catch (e: IOException) {
                    e.toString()
                    val errors = SDKErrors()
                    errors.errorStackTrace = e.stackTrace
                    val plkycResponse = PLKYCResponse()
                    plkycResponse.responseCode = ResponseCodes.SELFIE_VALIDATION_ERROR.value
                    plkycResponse.responseMessage = ResponseMessage.SELFIE_VALIDATION_ERROR.toString()
                    plkycResponse.sdkError = errors
                    SelfieValidationView.showError(view, plkycResponse)
                }

                return
            }

            // 21 -> BackUpActiveOrderDBWrapper
            21 -> {
                val data = reference as ActiveOrderTable
                val activity = this.data as BackUpActiveOrderDBWrapper

                // An entry with stored data opens the order's tracking deep link and logs an order
                // click; without data it opens delivery support chat for the same order id and
                // logs a support click.
                if (data.data != null) {
                    val instance = CommunicatorHolder.communicator
                    // The application context, not the host itself, is passed to openUrl in both
                    // cases.
                    val applicationContext = activity.host.applicationContext
                    instance.openUrl(applicationContext, "zomato://t/" + data.orderId)
                    AeroBarTrackingHelper.trackEvent(
                        "order_clicked_from_error_page",
                        data.orderId,
                        "",
                        ""
                    )
                } else {
                    val yellowCommunicator = CommunicatorHolder.communicator
                    val applicationContext = activity.host.applicationContext
                    yellowCommunicator.openUrl(
                        applicationContext,
                        "zomato://chat?service_type=delivery&tab_id=" + data.orderId
                    )
                    AeroBarTrackingHelper.trackEvent(
                        "support_clicked_from_error_page",
                        data.orderId,
                        "",
                        ""
                    )
                }

                return
            }

            // 22 -> PillView
            22 -> {
                val data = reference as PillView
                val filterButtonState = this.data as FilterObject.FilterButtonState
                // Haptic feedback is turned on for the pill first, because performHapticFeedback
                // does nothing on a view whose haptic flag is off.
                data.zPillButton.isHapticFeedbackEnabled = true
                data.zPillButton.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

                if (filterButtonState.isToggleButton == true) {
                    // A null isApplied counts as false, so the first tap on a fresh toggle sets it
                    // to true and sends selectedClickAction; the next tap sets it false and sends
                    // unselectedClickAction.
                    filterButtonState.isApplied = !(filterButtonState.isApplied ?: false)
                    val clickAction =
                        (if (filterButtonState.isApplied == true) filterButtonState.selectedClickAction else filterButtonState.unselectedClickAction)
                    data.listener?.onFilterButtonClicked(filterButtonState, clickAction)
                } else {
                    // A pill that is not a toggle (false or null) opens its modal through the
                    // listener, keyed by modalKey; its applied state is not changed here.
                    data.listener?.onFilterPillClicked(filterButtonState.modalKey, filterButtonState)
                }

                return
            }

            // 23 -> FilterItem checkbox
            23 -> {
                // The checkbox comes in a Ref.ObjectRef, so element is read at click time. A tap
                // on a non-null row is turned into a checkbox click, and the checkbox's own
                // handling does the work.
                val data = reference as FilterObject.FilterItem?
                val action = this.data as Ref.ObjectRef<ZCheckBox>

                if (data != null) {
                    action.element.performClick()
                }

                return
            }

            // 24 -> FilterViewHolder
            24 -> {
                // The holder is in the data property and the item in reference; a null item
                // ignores the tap.
                val data = this.data as FilterViewHolder
                val action = reference as FilterObject.FilterItem?
                if (action != null) {
                    val listener = data.listener
                    listener?.onFilterItemClicked(action)
                }

                return
            }

            // 25 -> HomeListGenericHeaderFragment
            25 -> {

                val buttonData = reference as ButtonData
                val fragment = data as HomeListGenericHeaderFragment

                // The button is tracked before the fragment state is checked, so a tap is recorded
                // even when the action is then skipped.
                val actionHandler = AtomicLibInit.provider?.actionHandler()
                if (actionHandler != null) {
                    actionHandler.track(buttonData)
                }

                (if (fragment.isAdded) fragment else null)?.let { fragmentNonNull ->
                    fragmentNonNull.activity?.let {
                        // This is the same lifecycle guard as branch 19, so a detached fragment or
                        // a dying activity never receives the action.
                        it.takeIf { it != null && !it.isFinishing && !it.isDestroyed } ?: return@let null
                    }?.let {
                        val clickAction = buttonData.clickAction
                        if (clickAction != null) {
                            BaseCommonsKitLazyStubFragment.handleActionItem(
                                fragment,
                                clickAction,
                                FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                }

                return
            }

            // 26 -> HeaderSnippetType1Data bottom button
            26 -> {
                val data = data as HeaderSnippetType1Data
                // The val named zV2ImageTextSnippetDataType39 is the nullable listener; the bottom
                // button's action goes to it first, and the button is then tracked whether or not
                // a listener was set.
                val zV2ImageTextSnippetDataType39 = reference as AtomicLibDataListener?
                zV2ImageTextSnippetDataType39?.onActionItemClick(data.bottomButton?.clickAction)

                val actionHandler = AtomicLibInit.provider?.actionHandler()
                if (actionHandler != null) {
                    actionHandler.track(data.bottomButton)
                }

                return
            }

            // 27 -> GenericListingFragment
            27 -> {
                val fragment = reference as GenericListingFragment
                val data = data as ButtonData
                // A null listener drops the tap; the button's click action is passed through even
                // when it is null.
                fragment.listener?.onButtonAction(data.clickAction)

                return
            }

            // 28 -> GenericListingFragment
            28 -> {
                val fragment = reference as GenericListingFragment
                val data = data as HeaderData
                // Only the first button in the header's list counts. A null list, or a first
                // button without a click action, leaves the tap unhandled.
                val actionItemData: ButtonData? = data.buttonList?.let { ListHelper.getItemSafely(0, it) }
                val clickAction = actionItemData?.clickAction
                if (clickAction != null) {
                    fragment.resolveClickAction(clickAction, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
                }

                return
            }

            // Else -> RatingViewHolder
            else -> {
                // This catches every code without its own branch, so the objects must be a
                // RatingViewHolder and an ActionItemData for any unmatched code.
                val holder = reference as RatingViewHolder
                val data = data as ActionItemData
                holder.listener.onAction(data)


                return
            }
        }


    }


}
