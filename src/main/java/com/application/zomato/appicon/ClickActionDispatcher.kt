/*
 * Routes a single view click to one of 29 handlers, chosen by the integer `kind`, each of which
 * pulls its objects out of the untyped `target`, `payload` and `extra` slots. The creator of each
 * listener must put objects of the types a kind expects into those slots, because `onClick` casts
 * them with plain `as`. A mismatch therefore throws ClassCastException at click time rather than
 * at construction. Most handlers follow the same pattern: call a snippet, fragment or view-holder
 * callback with the click action, then send a tap to a tracker, usually
 * `AtomicLibInit.provider?.actionHandler()?.track`. The instance keeps no state between clicks, so
 * all mutable state lives in the objects in the slots.
 */
package com.application.zomato.appicon

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.application.zomato.tabbed.home.HomeActivity
import com.calvizo.calvizoCommonsKit.base.interaction.ClickActionEventHandler
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliverySnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalType2Snippet
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalType6Snippet
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsInit
import com.daldelia.blinkitanalytics.events.core.AnalyticsEvent
import com.library.zomato.ordering.analytics.OrderAnalyticsTracker
import com.library.zomato.ordering.data.ButtonDataWithActionType
import com.library.zomato.ordering.data.OnTimeOrFree
import com.library.zomato.ordering.data.ToolbarIcon
import com.library.zomato.ordering.foodRescue.data.FoodRescueBottomSheetData
import com.library.zomato.ordering.foodRescue.fragment.ZomatoFoodRescueBottomSheet
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.views.GoldDialogListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartActionViewHolder
import com.library.zomato.ordering.menucart.views.CartActionBottomSheet
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.newRestaurant.view.GroupOrderFragment
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData
import com.library.zomato.ordering.orderForSomeOne.view.viewrenderer.ContactSectionRenderer
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.filters.data.FilterActionData
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.home.base.HomeToolBar
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleSnippet
import com.zomato.commons.helpers.ListHelper
import com.zomato.crystal.view.CrystalMapView
import com.zomato.dining.commons.ui.DiningLocationFragment
import com.zomato.dining.zomatoPayV3.statusPage.StatusActionRunnable
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.library.locations.newuser.ui.fragments.NewUserLocationFragment
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.state.BottomButtonState
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSnippetVMV2
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResActionButtonViewHolder
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.SearchBarRightContainerData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemDataIdentifier
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.uitracking.TrackableData
import com.zomato.ui.atomiclib.utils.ClickActionHandler
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.AlertViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZButtonItemViewHolder
import com.zomato.ui.lib.data.action.AddAddressActionData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.IconDataWithHighlight
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15

/**
 * Click listener that runs one of several handlers, picked by [kind], on the
 * objects held in [target], [payload] and [extra].
 */
class ClickActionDispatcher(
        val target: Any?,
        val kind: Int,
        val payload: Any?,
        val extra: Any?
    ) : View.OnClickListener {

    /**
     * Always kind 11. The argument order differs from the primary constructor: extra comes before
     * payload.
     */
    constructor(target: OfferItemSelectionSheetFragment, extra: ButtonData?, payload: String?) : this(target, 11, payload, extra)
    /**
     * Always kind 9. Here extra comes first and target second.
     */
    constructor(extra: ButtonData?, target: CartActionBottomSheet, payload: ActionItemData) : this(target, 9, payload, extra)

    /**
     * Picks the handler by `kind`; any value outside 0 to 28 falls to the carousel gallery branch
     * at the end. A cast written as `as Type?` accepts null, while a plain `as Type` throws on
     * null as well as on a wrong type.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Alert snippet positive button: runs the alert's positive action through the snippet
            // listener, then tracks the button unless its data turns click tracking off.
            0 -> {
                val me = target as AlertSnippet
                val data = extra as ButtonData
                val alertData = payload as AlertData
                me.listener.handleAction(alertData.positiveAction)
                if (!data.disableClickTracking()) AtomicLibInit.provider?.actionHandler()?.track(data)
            }
            // Animated home image: a FoodRescueBottomSheetData action opens the food rescue sheet,
            // and any other action goes to the home view model.
            1 -> {
                val imageDataLottieView = payload as ZLottieAnimationView
                val homeActivity = extra as HomeActivity
                // The tap is tracked before the action type is checked, so it is tracked on both
                // paths.
                AtomicLibInit.provider?.actionHandler()?.track(target as TrackableData?)
                val data2 = target as ImageData
                if (data2.clickAction?.actionData is FoodRescueBottomSheetData) {
                    // Pausing first fixes the animation progress that is read below and passed to
                    // the sheet.
                    imageDataLottieView.pauseAnimation()
                    val loc = IntArray(2)
                    // `getLocationOnScreen` fills the array as [x, y]; those two values, the
                    // measured height and the progress go into ViewCoordinates in that order.
                    imageDataLottieView.getLocationOnScreen(loc)
                    val y = loc[0].toFloat()
                    val y2 = loc[1].toFloat()
                    val height = imageDataLottieView.measuredHeight.toFloat()
                    val progress = imageDataLottieView.progress
                    val initModel = ZomatoFoodRescueBottomSheet.InitModel(data2.clickAction?.actionData as? FoodRescueBottomSheetData, ZomatoFoodRescueBottomSheet.InitModel.ViewCoordinates(y, y2, height, progress))
                    // The tab stays null when the pager adapter or its tab list is null, and
                    // `isHomeTab` then decides what a null tab means.
                    var tab: Tab? = null
                    val pagerAdapter = homeActivity.pagerAdapter
                    if (pagerAdapter != null) {
                        val tabs = pagerAdapter.tabs
                        if (tabs != null) {
                            tab = ListHelper.getItem(homeActivity.binding.viewPager.currentItem, tabs) as Tab?
                        }
                    }
                    // The sheet opens only while the current pager tab is the home tab; otherwise
                    // the click does nothing more, although the animation stays paused.
                    if (homeActivity.isHomeTab(tab)) {
                        val bottomSheetDialogFragment = homeActivity.foodRescueBottomSheet
                        // Any sheet already shown is dismissed before the new one replaces the
                        // stored reference, so the activity holds at most one sheet.
                        if (bottomSheetDialogFragment != null) {
                            bottomSheetDialogFragment.dismiss()
                        }
                        val sheet = ZomatoFoodRescueBottomSheet()
                        val bundle = Bundle()
                        // The sheet reads its initial model from the arguments under the
                        // "init_model" key, so this key must match what the sheet expects.
                        bundle.putSerializable("init_model", initModel)
                        sheet.arguments = bundle
                        homeActivity.foodRescueBottomSheet = sheet
                        val supportFragmentManager = homeActivity.supportFragmentManager
                        val backStackRecord = supportFragmentManager.beginTransaction()
                        backStackRecord.add(sheet, "ZomatoFoodRescueBottomSheet")
                        backStackRecord.commit()
                    }
                } else {
                    homeActivity.viewModel.handleClickAction(data2.clickAction)
                }
            }
            2 -> {
                val calvizoDialogFragment = target as CalvizoDialogFragment
                val clickActionHandler = payload as ClickActionProvider
                // The dialog is dismissed first, whether or not the provider carries a click
                // action.
                calvizoDialogFragment.dialog?.dismiss()
                val clickAction = clickActionHandler.clickAction
                if (clickAction != null) {
                    // An explicit event handler in `extra` takes precedence over the fragment's
                    // `onClickAction`. The fallback runs only when both the callback and the
                    // fragment's context are non-null, so a detached fragment drops the action.
                    val eventHandler = extra as ClickActionEventHandler?
                    if (eventHandler != null) {
                        eventHandler.handleClickActionEvent(clickAction)
                    } else {
                        val onClickAction = calvizoDialogFragment.onClickAction
                        if (onClickAction != null) {
                            val context = calvizoDialogFragment.context
                            if (context != null) {
                                onClickAction.invoke(context, clickAction)
                            }
                        }
                    }
                }
                // Tracking runs even when there was no click action, and `click_source` is the
                // clicked ZButton's text, or "#-NA" when the view is not a ZButton or has no text.
                val pair = Pair("event_name", "Generic Dialog Clicked")
                val mButton = v as? ZButton
                val text = mButton?.currentData?.text ?: "#-NA"
                val map = hashMapOf(pair, Pair("click_source", text))
                // Analytics failures are logged to the crash logger and swallowed, so they never
                // break the click.
                try {
                    val eventNameAny = map["event_name"]
                    if (eventNameAny != null) {
                        AnalyticsManager.trackEvent(AnalyticsEvent(eventNameAny, map))
                    }
                } catch (exception: Exception) {
                    CalvizoAnalyticsInit.crashLogger?.logException(exception)
                }
            }
            // Delivery instruction button: the payload is cast only when the snippet has an
            // interaction, so a wrong payload type goes unnoticed when there is none.
            3 -> {
                val snippet = target as CartDeliverySnippet
                val data = extra as ButtonData
                snippet.interaction?.let { interaction ->
                    val instructionData = payload as CartDeliveryInstructionData
                    interaction.onCartDeliveryInstructionButtonClicked(instructionData, instructionData.topRightButton?.clickAction)
                }
                val container = snippet.binding.container
                if (container != null) {
                    container.childCount
                }
                if (!data.disableClickTracking()) AtomicLibInit.provider?.actionHandler()?.track(data)
            }
            // Crystal type 2 middle toggle button: notifies the interaction with the snippet data,
            // then tracks the toggle data.
            4 -> {
                val type2 = target as CrystalType2Snippet
                val data = extra as ToggleButtonData
                type2.interaction?.onCrystalSnippetType2MidButtonClicked(payload as CrystalSnippetDataType2)
                if (!data.disableClickTracking()) AtomicLibInit.provider?.actionHandler()?.track(data)
            }
            // Crystal type 6 right item: passes the icon's click action together with the whole
            // snippet data, then tracks the icon data itself.
            5 -> {
                val snippet = target as CrystalType6Snippet
                val iconData = payload as IconData
                val data = extra as CrystalSnippetDataType6
                snippet.interaction?.onCrystalSnippetType6RightItemClicked(iconData.clickAction, data)
                if (!iconData.disableClickTracking()) AtomicLibInit.provider?.actionHandler()?.track(iconData)
            }
            // Gold dialog negative button: the listener is told only when a negative item exists
            // and it is not the default action, and it receives the source from the gold action
            // data along with the item type.
            6 -> {
                val dialogData = target as AlertActionData
                val actionData = extra as GoldActionData
                dialogData.negativedialogActionItem?.let { item ->
                    if (!item.isDefaultAction) {
                        (payload as GoldDialogListener?)?.onGoldDialogActionClicked(actionData.source, item.type)
                    }
                }
            }
            // Customisation header expand arrow: flips the stored flag first, so the arrow update,
            // the rebind and the callback all see the new value; false becomes true, and true
            // becomes false.
            7 -> {
                val headerData = target as MenuCustomisationHeaderData
                val viewHolder = payload as CustomisationHeaderViewHolder
                val expandArrow = extra as ZButton
                val expanded = !headerData.isAdditionalDataExpanded
                headerData.isAdditionalDataExpanded = expanded
                viewHolder.setExpandButton(headerData, expandArrow)
                viewHolder.bindAdditionalData(headerData, true)
                viewHolder.interaction.onAdditionalDataToggled(headerData.isAdditionalDataExpanded)
            }
            // On-time-or-free bottom container: tracks a "tap" on the container's right button,
            // then hands the action to the view holder's listener.
            8 -> {
                val container = target as OnTimeOrFree.BottomContainer
                val viewHolder = payload as CartActionViewHolder
                val action = extra as ActionItemData
                UiKitTracker.trackEvent(container.rightButton, "tap")
                viewHolder.listener.onBottomRightButtonClicked(action)
            }
            // Cart action sheet button: performs the primary action first, then each secondary
            // click action in list order. A null or empty secondary list performs only the primary
            // one.
            9 -> {
                val sheet = target as CartActionBottomSheet
                val clickAction = payload as ActionItemData
                val data = extra as ButtonData?
                AtomicLibInit.provider?.actionHandler()?.track(data)
                sheet.performAction(clickAction)
                val secondaryActions = data?.secondaryClickActions
                if (!ListHelper.isNullOrEmpty(secondaryActions) && secondaryActions != null) {
                    secondaryActions.forEach { sheet.performAction(it) }
                }
            }
            // Cart full page action: the button's own click action wins. If it has none, a promo
            // action of type "remove_cart_promo" is replaced by a new "open_offer_wall" action,
            // and any other promo action is passed as it stands. For example, a button with no
            // action and a promo of type "x" sends that promo action.
            10 -> {
                val fragment = payload as CartFullPageFragment
                val button = extra as ButtonDataWithActionType
                val promoOfferData = target as V2ImageTextSnippetDataType15?
                val cancelPromoClickAction = promoOfferData?.clickAction?.actionType
                fragment.viewModel?.onActionClicked(button.clickAction ?: if (cancelPromoClickAction == "remove_cart_promo") ActionItemData("open_offer_wall") else promoOfferData?.clickAction, null)
                UiKitTracker.trackEvent(button, "tap", null, null, null)
            }
            // Offer item selection sheet bottom button: applies at most one freebie change, tracks
            // the dialog, notifies the interaction and may dismiss.
            11 -> {
                val offerItemSelectionSheetFragment = target as OfferItemSelectionSheetFragment
                val model = offerItemSelectionSheetFragment.viewModel?.getSheetModel()
                // The change, add and remove flags are checked in that order, and only the first
                // true one acts. If none is true, the freebie state is left alone, but the
                // tracking and callback below still run.
                if (offerItemSelectionSheetFragment.viewModel?.isChangeFreebie?.value == true) {
                    offerItemSelectionSheetFragment.viewModel?.let { viewModel ->
                        val cartRepo = viewModel.cartRepo
                        val freebieHandler = viewModel.freebieHandler
                        var freebieName = ""
                        // The old freebie is removed before the new one is added, so for a moment
                        // neither is applied. The names are captured so the change notice can show
                        // both.
                        val oldFreebie = cartRepo.freebieAvailedByUser
                        if (oldFreebie != null) {
                            freebieName = oldFreebie.name
                            freebieHandler.removeFreebie(oldFreebie, viewModel.offerId, viewModel.source)
                        }
                        val newFreebie = freebieHandler.selectedFreebie
                        var newFreebieName = ""
                        if (newFreebie != null) {
                            newFreebieName = newFreebie.name
                            freebieHandler.addFreebie(newFreebie, viewModel.offerId, viewModel.source)
                        }
                        // Resyncs the handler's selection to what the cart now reports as availed,
                        // after the remove and add calls.
                        freebieHandler.selectedFreebie = cartRepo.freebieAvailedByUser
                        // The change notice is shown only when both an old and a new freebie
                        // existed. For example, old "A" and new "B" give a notice, while a
                        // first-time add leaves the old name empty and gives none.
                        if (newFreebieName.isNotEmpty() && freebieName.isNotEmpty()) {
                            cartRepo.showFreebieFreeItemChangeIfAny(cartRepo.lastAddedOrRemovedItem, 1, newFreebieName, freebieName)
                        }
                    }
                } else if (offerItemSelectionSheetFragment.viewModel?.isAddFreebie?.value == true) {
                    offerItemSelectionSheetFragment.viewModel?.let { viewModel ->
                        val freebieHandler = viewModel.freebieHandler
                        // In add mode the handler's current selection is what gets added, and the
                        // selection is then reset from the cart.
                        val oldFreebie = freebieHandler.selectedFreebie
                        if (oldFreebie != null) {
                            freebieHandler.addFreebie(oldFreebie, viewModel.offerId, viewModel.source)
                        }
                        freebieHandler.selectedFreebie = viewModel.cartRepo?.freebieAvailedByUser
                    }
                } else if (offerItemSelectionSheetFragment.viewModel?.isRemoveFreebie?.value == true) {
                    // In remove mode the freebie the cart reports as availed is removed, and the
                    // selection is cleared to null.
                    offerItemSelectionSheetFragment.viewModel?.let { viewModel ->
                        val lastUpdatedFreebieStatus = viewModel.cartRepo.freebieAvailedByUser
                        val freebieHandler = viewModel.freebieHandler
                        if (lastUpdatedFreebieStatus != null) {
                            freebieHandler.removeFreebie(lastUpdatedFreebieStatus, viewModel.offerId, viewModel.source)
                        }
                        freebieHandler.selectedFreebie = null
                    }
                }
                // In tracking, `extra` supplies the button text and `payload` supplies the last
                // field, so either can be null.
                val data = extra as ButtonData?
                offerItemSelectionSheetFragment.viewModel?.let { viewModel ->
                    val button = data?.text
                    val offerItemLocalInfo = viewModel.source
                    val cartData = viewModel.cartDialogTracker
                    if (cartData.shouldTrack) {
                        OrderAnalyticsTracker.trackCartDialog(CartDialogTrackingData(cartData.resId, cartData.cartId, cartData.dialogType, cartData.dialogTitle, cartData.dialogSubtitle, cartData.offerId, button, offerItemLocalInfo, payload as String?))
                    }
                }
                // The interaction is notified whether or not a freebie branch ran.
                offerItemSelectionSheetFragment.interaction?.also { interaction -> val text = model?.bottomButton?.text; interaction.onBottomButtonClicked() }
                // The sheet closes only when button data is present and its `isActionDisabled`
                // equals 0, so a null `extra` keeps the sheet open.
                if (data != null && data.isActionDisabled == 0) {
                    offerItemSelectionSheetFragment.dismiss()
                }
            }
            // Group order toolbar icon: forwards the icon's click action and the icon view to the
            // fragment.
            12 -> {
                val fragment = target as GroupOrderFragment
                val icon = payload as ToolbarIcon
                val view = extra as StaticIconView
                fragment.onToolbarIconClicked(icon.clickAction, view)
            }
            // Contact section right button: tracks the model's right button before acting.
            13 -> {
                val actionData = payload as ActionItemData
                val renderer = extra as ContactSectionRenderer
                val model = target as ContactSectionItem
                AtomicLibInit.provider?.actionHandler()?.track(model.rightButton)

                val actionData2 = actionData.actionData
                val verifyData: VerifyPrimaryNumberActionData? = if (actionData2 is VerifyPrimaryNumberActionData) actionData2 else null
                // A VerifyPrimaryNumberActionData with a present interaction triggers verification
                // only. In every other case, the secondary contact is deleted only when the action
                // type is "delete_secondary_contact".
                if (!(verifyData != null && renderer.interaction?.let { it.onVerifyPrimaryNumber(verifyData); Unit } != null)) {
                    var contactRenderer: ContactSectionRenderer? = null
                    if (actionData.actionType == "delete_secondary_contact") {
                        contactRenderer = renderer
                    }
                    contactRenderer?.interaction?.onDeleteSecondaryContact(model)
                }
            }
            // Search bar trailing icon: tracks the icon, then opens the filter pill using the
            // filter state's modal key. A null `extra` passes null for both arguments.
            14 -> {
                val fragment = payload as SearchV14Fragment
                val data = target as SearchBarData
                UiKitTracker.trackEvent(data.trailingIconData, "tap", null, null, null)
                val baseSearchFilterViewModel = fragment.getFilterViewModel()
                val actionData = extra as FilterActionData?
                baseSearchFilterViewModel.onFilterPillClicked(actionData?.filterButtonState?.modalKey, actionData?.filterButtonState)
            }
            // Home toolbar toggle icon: the middle argument is passed as null, and the icon view
            // goes last.
            15 -> {
                val zToolBar = target as HomeToolBar
                val toggleButtonData = payload as ToggleButtonData
                val ledearboardIcon = extra as StaticIconView
                zToolBar.zToolBarInteraction.onToggleIconClicked(toggleButtonData, null, ledearboardIcon)
            }
            // Failed chat message: the message is deleted by id with the flag set to true, the
            // selection is cleared, and the alert is dismissed only if it is still showing.
            16 -> {
                val chatBubble = target as BaseBubbleData
                val chatMainFrag = payload as ChatMainWindowFragment
                val alert = extra as Dialog
                ChatTracker.trackEvent("CLICKED_DELETE_FAILED_MESSAGES", chatBubble.messageId, null, null, 26)
                val messageId = chatBubble.messageId
                chatMainFrag.chatViewModel?.deleteMessage(messageId, true)
                chatMainFrag.updateSelectedMessage(null)
                if (alert.isShowing) {
                    alert.dismiss()
                }
            }
            // Chat image bubble: passes the snippet's image view and the transition name from
            // `extra` to the interaction.
            17 -> {
                val me = target as ImageBubbleSnippet
                val imgData = payload as ImageBubbleDataInterface
                val transitionName = extra as String
                me.interaction?.onImageClicked(imgData, me.imageView, transitionName)
            }
            // Crystal map action button: notifies the map interaction, then tracks the button
            // unless tracking is disabled.
            18 -> {
                val crystalMapView = target as CrystalMapView
                val actionItemData = payload as ActionItemData
                val buttonData = extra as ButtonData
                crystalMapView.interaction?.onActionClicked(actionItemData)
                if (!buttonData.disableClickTracking()) AtomicLibInit.provider?.actionHandler()?.track(buttonData)
            }
            // Dining and location fragment icons: the icon is tracked before the fragment handles
            // the action.
            19 -> {
                val dining = target as DiningLocationFragment
                val d = payload as IconData
                val actionItemData = extra as ActionItemData
                AtomicLibInit.provider?.actionHandler()?.track(d)
                dining.onIconActionClicked(actionItemData)
            }
            20 -> {
                val locationFragment = target as LocationFragment
                val iconData = payload as IconData
                val actionItemData = extra as ActionItemData
                AtomicLibInit.provider?.actionHandler()?.track(iconData)
                locationFragment.onIconActionClicked(actionItemData)
            }
            // New user location bottom button: the click action is handled only when both the
            // button data and its action exist. The tap is tracked in every case, with the current
            // state's coordinates.
            21 -> {
                val locationFragment = payload as NewUserLocationFragment
                val clickActionHandler = extra as ClickActionHandler
                val state = target as BottomButtonState
                state.buttonData?.let {
                    it.clickAction?.let { clickAction ->
                        clickActionHandler.handleClickAction(clickAction)
                    }
                }
                locationFragment.tracker.trackBottomButtonClick(state.buttonData, locationFragment.initConfig, locationFragment.viewModel.getCurrentState().latLng)
            }
            // Location search top snippet: "use_current_location" goes straight to the adapter
            // listener with source "search", and any other type goes to the app-wide click
            // handler.
            22 -> {
                val me = target as TopSnippetVMV2
                val locationSearchAdapter = payload as LocationSearchAdapter
                val clickAction = me.topSearchSnippet?.clickAction
                val actionType = clickAction?.actionType
                if (actionType == "use_current_location") {
                    locationSearchAdapter.listener?.onUseCurrentLocationClicked("search")
                } else {
                    // `extra` is cast to View only on this path, because its context is needed to
                    // find the activity.
                    val sv2 = extra as View
                    if (actionType == "add_address") {
                        // For "add_address", the AddAddressActionData is given the listener's form
                        // source and the request code before dispatch. Any other action data is
                        // dispatched as it stands.
                        clickAction?.actionData?.let {
                            (it as? AddAddressActionData)?.let { addAddressActionData ->
                                val addressFormSource = locationSearchAdapter.listener?.getAddressFormSource()
                                addAddressActionData.source = addressFormSource?.source
                                addAddressActionData.activityRequestCode = 12312
                            }
                        }
                        // Fails if the communicator has not been initialised yet.
                        com.application.zomato.app.ZomatoApp.instance!!
                        ClickActionHandlerRegistry.getClickActionHandler("Zomato")?.handleClickAction(me.topSearchSnippet?.clickAction, UiUtils.getActivity(sv2.context), null, null)
                    } else {
                        // Fails if the communicator has not been initialised yet.
                        com.application.zomato.app.ZomatoApp.instance!!
                        ClickActionHandlerRegistry.getClickActionHandler("Zomato")?.handleClickAction(me.topSearchSnippet?.clickAction, UiUtils.getActivity(sv2.context), null, null)
                    }
                }
            }
            // Restaurant action button: forwards the action with the flag false, then tracks the
            // button data with no check.
            23 -> {
                val holder = target as ResActionButtonViewHolder
                val actionItemData = payload as ActionItemData
                val data = extra as ButtonData
                holder.actionItemClickListener?.onActionItemClicked(actionItemData, false)
                AtomicLibInit.provider?.actionHandler()?.track(data)
            }
            // Search bar right container: tracks the right image of `target` but dispatches the
            // click action of `extra`, so the two slots may hold different container data.
            24 -> {
                val bar = payload as VSearchBar
                val data2 = extra as SearchBarRightContainerData
                AtomicLibInit.provider?.actionHandler()?.track((target as SearchBarRightContainerData).rightImage)
                bar.interaction?.onRightContainerClicked(data2.clickAction)
            }
            // Alert view holder positive button: runs the alert's positive action, then tracks the
            // button unless tracking is disabled.
            25 -> {
                val holder = target as AlertViewHolder
                val buttonData = extra as ButtonData
                holder.listener.handleAction((payload as AlertData).positiveAction)
                if (!buttonData.disableClickTracking()) AtomicLibInit.provider?.actionHandler()?.track(buttonData)
            }
            // ZButton item: before the action reaches the listener, it is tagged with the button
            // id and the snippet identifier from `extra`. The second argument is true only for the
            // OPEN_O2_MENU identifier.
            26 -> {
                val buttonData = target as ZButtonItemData
                val holder = payload as ZButtonItemViewHolder
                AtomicLibInit.provider?.actionHandler()?.track(buttonData)
                val action = buttonData.action
                if (action != null) {
                    val actionItemDataClickListener = holder.actionItemClickListener
                    if (actionItemDataClickListener != null) {
                        action.interactionId = buttonData.id
                        action.snippetIdentifier = extra as String?
                        actionItemDataClickListener.onActionItemClicked(action, buttonData.identifier == ZButtonItemDataIdentifier.OPEN_O2_MENU)
                    }
                }
                // A StatusActionRunnable is posted 100 ms later on the button whether or not any
                // action was dispatched.
                holder.button.postDelayed(StatusActionRunnable(holder, 16), 100L)
            }
            // Crystal type 6 highlighted right icon: hides the highlight view right away as well
            // as in the data.
            27 -> {
                val iconDataWithHighlight = target as IconDataWithHighlight
                val snippet = payload as CrystalSnippetType6
                // Setting shouldHide in the data keeps the highlight hidden after a rebind.
                iconDataWithHighlight.highlightConfigData?.shouldHide = true
                snippet.highlightView.visibility = View.GONE
                snippet.interaction?.onRightIconClicked(iconDataWithHighlight.iconData?.clickAction, extra as com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6)
                // When `iconData` is null, the check treats tracking as enabled and passes null to
                // `track`.
                if (!(iconDataWithHighlight.iconData?.disableClickTracking() ?: false)) AtomicLibInit.provider?.actionHandler()?.track(iconDataWithHighlight.iconData)
            }
            // Crystal V2 type 2 first button: notifies the interaction with the snippet data, then
            // tracks the toggle button unless tracking is disabled.
            28 -> {
                val crystalSnippetV2Type2 = target as CrystalSnippetV2Type2
                val data2 = payload as CrystalSnippetDataType2
                val buttonData = extra as ToggleButtonData
                crystalSnippetV2Type2.interaction?.onFirstButtonClicked(data2)
                if (!buttonData.disableClickTracking()) AtomicLibInit.provider?.actionHandler()?.track(buttonData)
            }
            else -> {
                // Fallback for every other kind: lets the carousel gallery handle an item click
                // with its data, view and action.
                val actionItemData = extra as ActionItemData
                val galleryData = target as ZCarouselGalleryRvData
                val galleryView = payload as CarouselGalleryView
                CarouselGalleryView.handleItemClick(galleryData, galleryView, actionItemData)
            }
        }
    }
}
