/*
 * Routes clicks from many screens through one View.OnClickListener: the integer type picks one of
 * 29 numbered branches or the fallback, and the two untyped arguments are cast to the fragment,
 * view holder, adapter, activity and data classes that branch expects. Each branch first walks the
 * data for a listener, view model or click action, often skipping the click when one is null. It
 * then hands that action to the owner's callback or a resolver, and some branches send a tracking
 * event first. No state is shared between branches and all three properties are fixed at
 * construction. The casts run only inside onClick, so a type paired with the wrong argument
 * classes fails with ClassCastException on tap, not when the listener is built.
 */
package com.library.zomato.ordering.home.delightflow

import android.view.View

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.library.zomato.ordering.data.CartOfferAvailableStripData
import com.library.zomato.ordering.data.OffersBottomSheetData
import com.library.zomato.ordering.data.TopSnippetBottomContainerData
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LBBottomHeaderData
import com.library.zomato.ordering.leaderboard.repo.LeaderBoardHeaderData
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.MenuAdapter
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartApplyPromoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.AddOnsViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ButtonSnippetViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ImageSnippetViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemDescriptionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemsCardViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.OfferStripViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartActionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartApplyPromoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartUserInfoViewHolder
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.newRestaurant.view.CreateGroupOrderBottomsheet
import com.library.zomato.ordering.newRestaurant.view.LegendsResMenuCartActivity
import com.library.zomato.ordering.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.newcart.view.O2CartFragment
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderHistoryViewHolder
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.cartkit.basecart.HeaderData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AtomicLibDataListener
import com.zomato.ui.atomiclib.init.providers.ActionHandler
import com.zomato.ui.atomiclib.uitracking.TrackableData
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.data.action.StartDelightFlowActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data

import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several screens; [type] selects the handler, [first] and [second] carry its arguments.
 */
public class SwitchClickListener(public val type: Int, public final val first: Any?, public final val second: Any?) : android.view.View.OnClickListener {
    /**
     * Reads the three properties into locals and dispatches once on the type. Each branch ends in
     * an explicit return, so at most one handler runs per tap.
     */
    public final override fun onClick(view: View?) {
        val clickType = this.type
        val secondArg = this.second
        val firstArg = this.first
        // Most branches take the owner (fragment, holder or adapter) in first and the data in
        // second, but branches 2, 3, 15, 17, 20, 22 and 23 take the data in first and the owner in
        // second. A new caller must follow the order of the branch it uses.
        when (clickType) {
            // Start button of the delight flow: does nothing while the fragment has no view model.
            // Otherwise the button's click action, or null when the button is missing, goes to the
            // view model through handleActionItem.
            0 -> {
                val fragment = (firstArg as DelightFlowFragment)
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    val buttonData = (secondArg as StartDelightFlowActionData).getButton()
                    var clickAction = if (buttonData != null) buttonData.clickAction else null
                    // The trailing 62 is passed unchanged from the caller's side; the nulls fill
                    // the optional parameters in between.
                    AtomicLibDataListener.AtomicLibDataListenerActions.handleActionItem(viewModel, clickAction, null, null, null, null, null, 62)
                    return
                }
                return
            }
            // Same route as branch 0, but the action comes from the right icon of the open-flow
            // header. A missing header or icon gives a null action.
            1 -> {
                val fragment2 = (firstArg as DelightFlowFragment)
                val openDelightFlowActionData = secondArg as OpenDelightFlowActionData
                val viewModel = fragment2.viewModel
                if (viewModel != null) {
                    val headerData = openDelightFlowActionData.getHeaderData()
                    val rightIcon = if (headerData != null) headerData.getRightIcon() else null
                    var clickAction = if (rightIcon != null) rightIcon.clickAction else null
                    AtomicLibDataListener.AtomicLibDataListenerActions.handleActionItem(viewModel, clickAction, null, null, null, null, null, 62)
                    return
                }
                return
            }
            // Leaderboard bottom checkbox: walks container3, then checkBoxdata, then
            // clickActionData, and stops silently at the first null.
            2 -> {
                val leaderBoardFragment = (secondArg as LeaderBoardFragment)
                val lBBottomHeaderData = (firstArg as LBBottomHeaderData?)
                if (lBBottomHeaderData == null) return
                val model = lBBottomHeaderData.container3
                if (model == null) return
                val model2 = model.checkBoxdata
                if (model2 == null) return
                val actionData = model2.clickActionData
                if (actionData != null) {
                    // The fragment is told about the checkbox tap before the action runs, and only
                    // when an action exists.
                    leaderBoardFragment.onCheckBoxClicked()
                    leaderBoardFragment.handleActionItem(actionData)
                    return
                }
                return
            }
            // Leaderboard header right button: the tap is tracked and then resolved against the
            // hosting activity. Both steps are skipped when the header, the button or its action
            // is null.
            3 -> {
                val leaderBoardFragment = (secondArg as LeaderBoardFragment)
                val leaderBoardHeaderData = (firstArg as LeaderBoardHeaderData?)
                if (leaderBoardHeaderData == null) return
                val rightButton = leaderBoardHeaderData.rightButton
                if (rightButton == null) return
                val clickAction = rightButton.clickAction
                if (clickAction != null) {
                    UiKitTracker.trackClick(leaderBoardHeaderData.rightButton, "tap", null, null, null)
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the tap arrives.
                    ActionItemResolver.resolve(clickAction, leaderBoardFragment.requireActivity(), null, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                    return
                }
                return
            }
            // Menu header link: forwards only the header id, and only if the adapter currently has
            // an interaction listener.
            4 -> {
                val listener = (firstArg as MenuAdapter).interactionListener
                if (listener != null) {
                    val id = (secondArg as MenuHeaderData).id
                    listener.onLinkButtonClick(id)
                    return
                }
                return
            }
            5 -> {
                val addOnsViewHolder = (firstArg as AddOnsViewHolder)
                // Passes the holder's adapter position at tap time, so a list that shifted after
                // binding still reports the current row. RecyclerView returns NO_POSITION (-1) for
                // a holder with no position.
                addOnsViewHolder.listener.onAddOnsCollapsibleClicked(addOnsViewHolder.getAdapterPosition(), (secondArg as AddOnsCollapsibleData))
                return
            }
            6 -> {
                // Offer strip: the holder's listener is used without a null check and receives
                // only the strip's action data.
                val offerStripViewHolder = (firstArg as OfferStripViewHolder)
                val cartOfferAvailableStripData = (secondArg as CartOfferAvailableStripData)
                val listener = offerStripViewHolder.listener
                val actionData = cartOfferAvailableStripData.getActionData()
                cartOfferAvailableStripData.getResId()
                listener.onOfferStripClicked(actionData)
                return
            }
            // Item description expand: the second argument must be an ImageTextSnippetDataType38.
            // It is cast only when a listener is set.
            7 -> {
                val itemDescriptionViewHolder = (firstArg as ItemDescriptionViewHolder)
                val listener = itemDescriptionViewHolder.listener
                if (listener != null) {
                    listener.onMenuItemDescriptionExpanded(secondArg as ImageTextSnippetDataType38)
                    return
                }
                return
            }
            8 -> {
                // Order item header image: the image's click action is forwarded even when it is
                // null.
                val itemsCardViewHolder = (firstArg as ItemsCardViewHolder)
                val imageData = (secondArg as ImageData)
                itemsCardViewHolder.listener.orderItemHeaderImageClicked(imageData.clickAction)
                return
            }
            9 -> {
                // Customisation header: the whole header data object is handed to the holder's
                // interaction callback.
                val customisationHeaderViewHolder = (firstArg as CustomisationHeaderViewHolder)
                customisationHeaderViewHolder.interaction.onHeaderClicked((secondArg as MenuCustomisationHeaderData))
                return
            }
            10 -> {
                // Button snippet: the full ButtonData is forwarded, so the listener decides which
                // of its fields to use.
                val buttonSnippetViewHolder = (firstArg as ButtonSnippetViewHolder)
                val buttonData = (secondArg as ButtonData)
                val listener = buttonSnippetViewHolder.listener
                if (listener != null) {
                    listener.onButtonClicked(buttonData)
                    return
                }
                return
            }
            11 -> {
                val imageSnippetViewHolder = (firstArg as ImageSnippetViewHolder)
                val listener = imageSnippetViewHolder.listener
                if (listener != null) {
                    val imageData2 = (secondArg as ImageData)
                    // The second parameter of onImageClicked is always null from this path.
                    listener.onImageClicked(imageData2, null)
                    return
                }
                return
            }
            12 -> {
                // Clickable bill item: title, bill item type and popup data go to the listener as
                // three separate values.
                val cartBillItemViewHolder2 = (firstArg as CartBillItemViewHolder2)
                val cartClickableBillItemData = (secondArg as CartClickableBillItemData)
                val listener = cartBillItemViewHolder2.listener
                if (listener != null) {
                    listener.onBillItemClicked(cartClickableBillItemData.getTitle(), cartClickableBillItemData.getBillItemType(), cartClickableBillItemData.getPopupData())
                    return
                }
                return
            }
            13 -> {
                // Cart credits: the click only does something when the credits data carries a
                // popup object.
                val cartCreditsVH = (firstArg as CartCreditsVH)
                val creditsData = (secondArg as CartCreditsData)
                val popupObject = creditsData.popupObject
                if (popupObject != null) {
                    cartCreditsVH.listener.onPopupAction(popupObject)
                }
                return
            }
            14 -> {
                // Cart header: forwards the header's click action, which may be null. Nothing
                // happens when the holder has no listener.
                val cartHeaderViewHolder = (firstArg as CartHeaderViewHolder)
                val cartHeaderData = (secondArg as CartHeaderData)
                val listener = cartHeaderViewHolder.listener
                if (listener != null) {
                    val clickAction = cartHeaderData.clickAction
                    listener.onHeaderClicked(clickAction)
                    return
                }
                return
            }
            15 -> {
                // Cart action button: the tap is tracked through the UI-kit tracking provider
                // before the listener gets the button's action. A null button skips both steps.
                val cartActionViewHolder = (secondArg as CartActionViewHolder)
                val buttonData = (firstArg as ButtonData?)
                if (buttonData != null) {
                    val trackingProvider = UiKitTracker.trackingProvider
                    ActionHandler.ActionHandlerUtils.trackEvent(trackingProvider, buttonData, "tap", null, null, 28)
                    cartActionViewHolder.listener.handleClickAction(buttonData.clickAction)
                    return
                }
                return
            }
            16 -> {
                val cartItemViewHolder = (firstArg as CartItemViewHolder)
                val cartOrderItemData = (secondArg as CartOrderItemData)
                val listener = cartItemViewHolder.listener
                if (listener != null) {
                    listener.onClickEditCustomizations(cartOrderItemData.orderItem, cartItemViewHolder.getCartItemPosition(), false)
                    return
                }
                return
            }
            17 -> {
                // Cart user info: tracking needs AtomicLibInit.provider, but the click is handled
                // even without a provider.
                val cartUserInfoData = (firstArg as CartUserInfoData)
                val cartUserInfoViewHolder = (secondArg as CartUserInfoViewHolder)
                val provider = AtomicLibInit.provider
                if (provider != null) {
                    val analyticsHandler = provider.getTrackingProvider()
                    ActionHandler.ActionHandlerUtils.trackButtonClick(analyticsHandler, cartUserInfoData.rightButton, null, 14)
                }
                val rightButton = cartUserInfoData.rightButton
                // With no right button, handleClick receives null rather than being skipped.
                cartUserInfoViewHolder.handleClick(if (rightButton != null) rightButton.clickAction else null)
                return
            }
            18 -> {
                val cartApplyPromoViewHolder = (firstArg as CartApplyPromoViewHolder)
                val cartApplyPromoData = (secondArg as CartApplyPromoData)
                val listener = cartApplyPromoViewHolder.listener
                if (listener != null) {
                    val applyPopupObject = cartApplyPromoData.getApplyPopupObject()
                    val clickAction = cartApplyPromoData.getClickAction()
                    val stateInfo = cartApplyPromoData.getState()
                    listener.onApplyPromoClicked(applyPopupObject, clickAction, stateInfo)
                    return
                }
                return
            }
            19 -> {
                val cartBillItemViewHolder = (firstArg as CartBillItemViewHolder)
                val cartRemovableBillItemWithPopupData = (secondArg as CartRemovableBillItemWithPopupData)
                cartBillItemViewHolder.listener.onRemovableBillItemClicked(cartRemovableBillItemWithPopupData.popupObject, cartRemovableBillItemWithPopupData.billItemType)
                return
            }
            20 -> {
                // The ObjectRef is read when the tap happens, not when the listener is made, so
                // the tracked data is whatever the ref holds at that moment. A null element is
                // tracked as null.
                val objectRef = (firstArg as Ref.ObjectRef<*>)
                val menuFragment = (secondArg as MenuFragment)
                UiKitTracker.trackClick(objectRef.element as TrackableData?, "tap", null, null, null)
                // After tracking, the menu fragment's action text is hidden. This is skipped when
                // that view does not exist.
                val view2 = menuFragment.actionTextView
                if (view2 != null) {
                    // Gone, so the action text also stops taking layout space.
                    view2.setVisibility(View.GONE)
                    return
                }
                return
            }
            21 -> {
                // Group order sheet: the tapped type-34 snippet's click action goes to the bottom
                // sheet.
                val createGroupOrderBottomsheet = (firstArg as CreateGroupOrderBottomsheet)
                createGroupOrderBottomsheet.handleClickAction((secondArg as V3ImageTextSnippetType34Data).clickAction)
                return
            }
            22 -> {
                // Assigning to a ResMenuCartActivity variable needs the second argument to be a
                // LegendsResMenuCartActivity, which is narrower than the declared type. The button
                // action runs only when the container, button and action are all non-null.
                val resMenuCartActivity: ResMenuCartActivity = (secondArg as LegendsResMenuCartActivity)
                val topSnippetBottomContainerData = (firstArg as TopSnippetBottomContainerData?)
                if (topSnippetBottomContainerData == null) return
                val buttonData = topSnippetBottomContainerData.buttonData
                if (buttonData == null) return
                val clickAction = buttonData.clickAction
                if (clickAction != null) {
                    resMenuCartActivity.handleClickAction(clickAction)
                    return
                }
                return
            }
            23 -> {
                // Menu offer button: logs an O2MenuOfferButtonTapped event before the menu
                // fragment handles the action.
                val actionItemData = firstArg as ActionItemData
                val activity = secondArg as ResMenuCartActivity
                val baseActionData = actionItemData.actionData
                val offersBottomSheetData = baseActionData as? OffersBottomSheetData
                // Only OffersBottomSheetData carries an offer id list. Any other action data, or a
                // null list, counts as zero offers.
                var offerIdList: List<String>? = offersBottomSheetData?.getOfferIdList()
                var size: Int = (offerIdList?.size) ?: 0
                val initModel = activity.getResMenuInitModel()
                // A missing init model gives the text "null" here. For example, with resId 42 and
                // three offer ids the event values are "42", "3", "false" and "header". With
                // non-offer action data they would be "42", "0", "true" and "header".
                val resIdText = (if (initModel != null) initModel.resId else null).toString()
                val sizeText = Integer.toString(size)
                var isEmpty: Boolean = size == 0
                var isEmptyText: String = isEmpty.toString()
                val jumboTableEventsBuilder = JumboTableEvents.Builder()
                jumboTableEventsBuilder.eventName = "O2MenuOfferButtonTapped"
                jumboTableEventsBuilder.firstValue = resIdText
                jumboTableEventsBuilder.secondValue = sizeText
                jumboTableEventsBuilder.thirdValue = isEmptyText
                jumboTableEventsBuilder.fourthValue = "header"
                // The event is sent even when no menu fragment is available to handle the action
                // afterwards.
                Jumbo.sendEvent(jumboTableEventsBuilder.build())
                val resMenuFragment = activity.getMenuFragment()
                if (resMenuFragment != null) {
                    resMenuFragment.handleActionItem(actionItemData)
                }
                return
            }
            24 -> {
                // New cart header: the header button's click action, or null if there is no
                // button, goes to the cart fragment's handleAction.
                val o2CartFragment = (firstArg as O2CartFragment)
                val button = (secondArg as HeaderData).getButton()
                var i2: Int = 0
                o2CartFragment.handleAction(if (button != null) button.clickAction else null)
                return
            }
            25 -> {
                (firstArg as PromoViewRenderer).bindPromo((secondArg as PromoVHData))
                return
            }
            26 -> {
                val orderHistoryAdapter = (firstArg as OrderHistoryAdapter)
                val viewHolder = (secondArg as OrderHistoryViewHolder)
                // The row is looked up by the holder's current adapter position. If getItemAt
                // returns null, the tap is dropped.
                val itemData = orderHistoryAdapter.getItemAt(viewHolder.getAdapterPosition())
                if (itemData != null) {
                    val listener = orderHistoryAdapter.interactionListener
                    if (listener != null) {
                        val position = viewHolder.getAdapterPosition()
                        itemData.ratingNowSnippetData?.button
                        // The listener receives the position and the item that was found at that
                        // position.
                        listener.onItemClicked(position, itemData)
                    }
                }
                return
            }
            27 -> {
                val orderHistoryViewHolder = (firstArg as OrderHistoryViewHolder)
                // Order history tab: the listener stored on the holder must be an
                // OrderHistoryAdapter.TabClickHandler, or the cast throws.
                val tabClickListener = orderHistoryViewHolder.tabClickListener
                if (tabClickListener != null) {
                    (secondArg as OrderItemCardData).tabId
                    val adapterPosition = orderHistoryViewHolder.getAdapterPosition()
                    (tabClickListener as OrderHistoryAdapter.TabClickHandler).onTabClicked(adapterPosition, 0)
                }
                return
            }
            28 -> {
                // Order-for-someone button: only ApiCallActionData reaches the view model. Any
                // other action type, or a missing action, arrives as null.
                val orderForSomeOneFragment = (firstArg as OrderForSomeOneFragment)
                val buttonData2 = (secondArg as ButtonData)
                val orderForSomeOneViewModel = orderForSomeOneFragment.viewModel
                if (orderForSomeOneViewModel != null) {
                    val clickAction = buttonData2.clickAction
                    var actionData = if (clickAction != null) clickAction.actionData else null
                    var apiCallActionData = if (actionData is ApiCallActionData) actionData else null
                    orderForSomeOneViewModel.onApiCallAction(apiCallActionData)
                    return
                }
                return
            }
            else -> {
                // Any type outside 0 to 28, including negative values, lands here and must come
                // with a POCFragment and a ButtonData.
                val pOCFragment = (firstArg as POCFragment)
                val buttonData3 = (secondArg as ButtonData)
                // The click is tracked through the view model before the same button's action is
                // handled, and the second argument to handleClickAction is always null.
                pOCFragment.getViewModel().trackButtonClick(buttonData3)
                pOCFragment.getViewModel().handleClickAction(buttonData3.clickAction, null)
                return
            }
        }
    }
}
