/*
 * Runs one action on a single target object for many kinds of callback, and the integer kind given
 * at construction picks the branch. The class implements a mapping function, a click listener, an
 * activity result callback, a map camera listener, a task completion listener and a tag click
 * listener. That lets one class be registered wherever any of these is expected. In the kind-based
 * branches, the target is cast to the type that branch expects, and for apply and onActivityResult
 * so is the argument. A mismatched pairing therefore throws at the cast. The apply branches build
 * view data and write state back onto the target along the way, while the other callbacks forward
 * results, post errors or send tracking events.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.app.Activity
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.application.zomato.R
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.application.zomato.ordertracking.OrderTrackingActionImpl
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.library.zomato.ordering.analytics.OrderAnalyticsTracker
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.CuratedCartResult
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.gold.views.DelayedActionRunnable
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.EDVTabData
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnUpdateData
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationStripData
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.menucart.views.MiniCartSheetFragment
import com.library.zomato.ordering.newRestaurant.view.CreateGroupOrderBottomsheet
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.otp.OtpGenericFormBottomSheetVMImpl
import com.library.zomato.ordering.preferences.domain.UserPreferenceViewModelImpl
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetVMImpl
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageVM
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.RefreshClickListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetVMImpl
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.permissions.PermissionDialogData
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionUtils
import com.zomato.android.zcommons.permissions.StoragePermissionStatus
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.helpers.ListHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.home.prefetch.DiningPrefetchedResultModel
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.feature.FirebaseRemoteConfigHelper
import com.zomato.gamification.handcricket.room.HCCreateJoinRoomResponse
import com.zomato.gamification.handcricket.room.HCRoomViewModel
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionViewmodel
import com.zomato.gamification.handcricket.teamselection.TeamSubmissionResponse
import com.zomato.gamification.trivia.models.TriviaServerStatusResponseData
import com.zomato.gamification.trivia.quiz.TriviaQuizSession
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.bottomsheet.ConsumerGenericBottomSheet
import com.zomato.library.mediakit.reviews.writereview.tag.TagItemViewHolder
import com.zomato.notifications.NotificationKit
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.NewRestaurant
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantSectionItemsCurator
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.SectionClassifierHelper
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.ReviewItemViewModel
import com.zomato.reviewsFeed.feedback.repo.FeedbackDataRepo
import com.zomato.reviewsFeed.obp.ObpBaseFragment
import com.zomato.reviewsFeed.obp.ObpDataCurator
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.checkbox.CheckboxData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.checkbox.TipRvData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.TitleRvData

import payments.zomato.paymentkit.basePaymentHelper.NextActionType

/**
 * The kind value picks the branch only in apply, onActivityResult and onClick. onComplete and
 * onCameraMoveStarted ignore it and always cast target to one fixed type. Target is held as Any?
 * and is never checked before casting, so a null target makes the first cast in any branch throw.
 */
class CallbackDispatcher(
    val target: Any?,
    val kind: Int
) : androidx.arch.core.util.Function<Any?, Any?>,
    OnViewClickListener,
    ActivityResultCallback<Any?>,
    GoogleMap.OnCameraMoveStartedListener,
    OnCompleteListener<Boolean>,
    TagItemViewHolder.OnTagClickListener {
    /**
     * Returns whatever the chosen branch produces. Any kind without its own branch falls to the
     * last branch, which expects an ObpDataCurator target and a Resource argument.
     */
    override fun apply(o: Any?): Any? {
        when (kind) {
            0 -> {
                o as ZMenuItem
                target as MenuItemDetailsViewModel
                target.curateItemHeader(o)
                // Each curator call on rv appends to target.detailsList only when it returns
                // non-null, so the order of these calls sets the order of the rows in the list.
                val rv = target.customizationDataCurator
                val data = target.detailsList
                rv.curateSecondarySlugs(o)?.let { data.add(it) }

                // Info tags
                rv.curateInfoTagsTagLayoutDataType4(o)?.let { data.add(it) }

                // Body curation runs between the tag rows and the separator, so anything it adds
                // lands in that position.
                target.curateItemBody(o)

                // The expanded state is set to false on every mapping, so each newly mapped item
                // starts collapsed.
                target.setExpandedState(false)

                rv.curateSeparator()?.let { data.add(it) }

                rv.curateSpecialInstructions(o)?.let { data.add(it) }

                // food legends
                rv.curateFoodLegendsZTextViewItemRendererData(o)?.let { data.add(it) }
                rv.curateFoodLegendsTagLayoutDataType4(o)?.let { data.add(it) }

                // disclaimer tags
                rv.curateDisclaimerTagsEmptySnippetData(o)?.let { data.add(it) }
                // The disclaimer text curator returns a collection, so its rows are added with
                // addAll rather than add.
                rv.curateDisclaimerTagsZTextViewItemRendererData(o)?.let {
                    data.addAll(it)
                }

                // The footer and the padding are added only when the list holds at least one row.
                // An empty list is returned as it is.
                if (data.isNotEmpty()) {
                    data.add(FooterData())

                    // remember the position of the special instructions field
                    data.forEachIndexed { index, data ->
                        if (data is TextFieldData) {
                            target.specialInstructionsPosition = index
                        }
                    }
                    // pad with footers so that at least five items follow the special instructions field
                    val limit = 5 - (data.size - 1 - (target.specialInstructionsPosition ?: 0))
                    for (i in 0 until limit) {
                        data.add(FooterData())
                    }
                }

                // The returned list is target.detailsList itself, so later changes to either are
                // seen by both.
                return data
            }

            1 -> {
                // Maps a cart calculation response to UpdateCartData. The steps run in this order:
                // post the header LiveData, run hooks and pending actions, curate the cart,
                // re-sync selection states, decide on auto payment, prepend full-page items, prune
                // stale selections, and update timed offer timers.
                o as CalculateCart
                target as CartFragmentViewModel

                target.pageHeaderLD.postValue(o.pageHeader)
                target.stickyHeaderLD.postValue(o.cartStickyHeaderSnippet?.snippetData as? AnimatedImageTextSnippetDataType1)
                target.stickyTooltipLD.postValue(o.cartStickyTooltipContainer?.snippetData as? TooltipSnippetType2Data)
                // Computed once here, this flag later decides whether the header gets right
                // buttons and what the boolean argument of CartResHeader is.
                val isInternationalCart = MenuCartUIHelper.isInternationalCart(target.cartConfigMode)

                val cartRepo = target.cartRepo
                val curatedCartResult: CuratedCartResult

                if (isInternationalCart) {
                    target.setupCartRepo(cartRepo)
                    if (MenuCartUIHelper.isInternationalCart(target.cartConfigMode)) {
                        // Takes the first header item. When items is null or empty this is null,
                        // and null is what gets posted.
                        val headerData = o.cartHeaderData?.items?.let { ListHelper.getOrNull(0, it) }

                        target.cartHeaderLiveData.postValue(headerData?.let { title ->
                            MenuCartUIHelper.getCartHeaderData(
                                title,
                                target.cartConfigMode
                            )
                        })
                    }
                }

                o.cartHeaderData?.let { headerData ->
                    val rightButtons = headerData.rightButtons?.toMutableList() ?: mutableListOf()

                    // The promo code offer's navigation button wins. The promoV2 button is used
                    // only when the first is absent.
                    val navigationButton = (
                        o.promoCodeOfferSnippetData
                            ?.navigationButton
                            ?: o.promoV2Data?.navigationButton
                        )
                    navigationButton?.let { rightButtons.add(it) }

                    val toggleButton = o.cartHeaderData?.toggleButton
                    toggleButton?.items?.forEach { item ->
                        // Propagate parent id if not available
                        val parentId = item.parentId
                        // Example: a toggle with id "t1" whose item has an empty parentId gets
                        // "t1" as its parentId. An item that already has "x" keeps it.
                        if (parentId.isNullOrEmpty()) {
                            item.parentId = toggleButton.id
                        }
                        // When the toggle leaves shouldHideCross null, every item gets true.
                        item.shouldHideCross = toggleButton.shouldHideCross ?: true
                    }

                    // International carts get null right buttons and false for the flag after
                    // ratingSnippets. All other carts get the collected button list and true.
                    target.cartResHeaderLD.postValue(
                        CartResHeader(
                            headerData.title,
                            headerData.subTitle,
                            headerData.bottomButton,
                            headerData.bottomBottomSuffixIcon,
                            headerData.leftIconData,
                            if (isInternationalCart) null else rightButtons,
                            headerData.bgColor,
                            headerData.bgImage,
                            headerData.ratingSnippets,
                            !isInternationalCart,
                            toggleButton,
                            headerData.rightIcons
                        )
                    )
                }
                // The two target hooks run before the pending actions, so the actions see the
                // state those hooks leave behind.
                target.onCartDataUpdated()

                target.onCartDataProcessed()
                // Each queued action runs once and the queue is then cleared, so the next
                // calculation does not run them again. All of this happens before curateCart
                // below.
                val iterator = target.pendingCartActions.iterator()
                while (iterator.hasNext()) {
                    iterator.next().invoke()
                }
                target.pendingCartActions.clear()

                // The curation uses the recommended data held in the selection state and the
                // repo's item display config. Its section positions are stored on the repo next.
                curatedCartResult = target.cartCurator.curateCart(
                    o,
                    target.cartSelectionState.recommendedData,
                    cartRepo.itemDisplayConfig
                )

                // Cache the section positions of the curated list
                cartRepo.sectionIdPosMap =
                    curatedCartResult.sectionIdPosMap

                // From here to the cutlery block, every checkbox and tip radio in the curated
                // list, the bottom sticky snippet, the header toggle and the opt-out bill and
                // cutlery actions are re-synced from the fresh response. Each call passes false as
                // its last argument.
                curatedCartResult.universalRvList.filterIsInstance<CheckboxData>().forEach {
                    target.updateCheckboxState(it, false)
                }
                // The bottom sticky snippet counts as a checkbox only when it has a non-empty id
                // and checkbox data. The radio sync below needs only the id.
                o.bottomStickySnippetDataData
                    ?.takeIf { !it.id.isNullOrEmpty() && it.checkBoxData != null }
                    ?.let { bottomStickySnippetData ->
                        target.updateCheckboxState(bottomStickySnippetData, false)
                    }

                curatedCartResult.universalRvList
                    .filterIsInstance<TipRvData>()
                    .forEach {
                        target.updateRadioState(it.radioSnippetData, false)
                    }

                o.bottomStickySnippetDataData
                    ?.takeIf { !it.id.isNullOrEmpty() }
                    ?.let { bottomStickySnippetData ->
                        target.updateRadioState(bottomStickySnippetData.radioSnippetData, false)
                    }

                // The toggle is synced only when it has at least one item.
                if (!ListHelper.isNullOrEmpty(
                        o.cartHeaderData?.toggleButton?.items
                    )
                ) {
                    target.updateRadioState(
                        o.cartHeaderData?.toggleButton,
                        false
                    )
                }

                if (o.optOutBillData?.actionData != null) {
                    target.updateActionState(
                        o.optOutBillData?.id,
                        o.optOutBillData?.actionData,
                        false
                    )
                }

                if (o.cutleryData?.actionData != null) {
                    target.updateActionState(
                        o.cutleryData?.id,
                        o.cutleryData?.actionData,
                        false
                    )
                }

                // Auto payment starts only when all of these hold: the checkout right button is
                // not disabled, no popup is present, the current next action is PLACE_ORDER or
                // SHOW_CANCEL_AND_PLACE_ORDER, and the response asks to proceed to auto payment.
                // Example: with PLACE_ORDER, no popup, an enabled button and the flag true,
                // RETRY_PLACE_ORDER is handled.
                val isAutoPaymentTriggered = if (!(
                    o.checkoutButtonData?.rightButtonData
                        ?.isDisabled == true || o.isPopupPresent
                    ) &&
                    target.cartButtonDataLD.value?.nextActionType != null &&
                    listOf(
                            NextActionType.SHOW_CANCEL_AND_PLACE_ORDER,
                            NextActionType.PLACE_ORDER
                        )
                        .contains(target.cartButtonDataLD.value?.nextActionType) &&
                    o.shouldProceedToAutoPayment &&
                    target.cartButtonDataLD.value?.nextActionType != null
                ) {
                    target.handleNextActionType(NextActionType.RETRY_PLACE_ORDER)
                    true
                } else {
                    false
                }
                // When auto payment did not start, a true cartUpdatedWithPlaceOrder flag is reset
                // to false. When it did start, the flag is left as it is.
                if (!isAutoPaymentTriggered && cartRepo.cartUpdatedWithPlaceOrder.value == true) {
                    cartRepo.cartUpdatedWithPlaceOrder.postValue(false)
                }

                // The flag is cleared before tracking, so only the first calculation after it is
                // set is tracked. A null code is sent as "0" and a null message as an empty
                // string.
                if (target.shouldTrackCartValidation) {
                    target.shouldTrackCartValidation = false
                    OrderAnalyticsTracker.trackCartEvent(
                        "O2BackendCartValidationStatus",
                        o.shouldProceedToAutoPayment.toString(),
                        o.code?.toString() ?: 0.toString(),
                        o.message ?: "",
                        cartRepo.cartData.paymentDataProvider.selectedPaymentType,
                        cartRepo.cartData.paymentDataProvider.paymentMethodId,
                        isAutoPaymentTriggered.toString(),
                        isPickupFlow = cartRepo.isPickupFlow
                    )
                }

                // The curated list inside this object is the one that receives the prepended
                // full-page items and the one used for the title position.
                val updateCartData = UpdateCartData(
                    curatedCartResult.tourData,
                    curatedCartResult.universalRvList,
                    o
                )

                val list = updateCartData.list
                // Items shown above the cart list on the full page cart
                val listToAdd = mutableListOf<UniversalRvData>()
                // Address, location and header rows are added above the cart only in full page
                // mode. Other modes return the curated list unchanged.
                if (target.cartConfigMode == CartConfigMode.full_page) {
                    // When a saved address list exists, its non-null entries are used and the
                    // location snippet path is skipped entirely.
                    cartRepo.getSavedAddressList()?.let { addressData ->
                        addressData.forEach {
                            it?.let {
                                listToAdd.add(it)
                            }
                        }
                    } ?: kotlin.run {
                        // A bottom sticky snippet becomes the sticky location. Without one, the
                        // sticky location is cleared and a location header row is added, unless
                        // the cart location config hides it.
                        if (!cartRepo.isLocationSnippetDisabled()) {
                            (o.bottomStickySnippetDataData)?.let {
                                target.stickyLocationLD.value = target.getLocationDataFromSnippet(it)
                            } ?: kotlin.run {
                                target.stickyLocationLD.value = null
                                val cartLocationResponse =
                                    cartRepo.cartDataLD?.value
                                val cartLocationConfig =
                                    cartLocationResponse?.cartLocationConfig
                                val shouldHideLocationHeader =
                                    cartLocationConfig?.shouldHideLocationHeader == true
                                if (!shouldHideLocationHeader) {
                                    listToAdd.add(
                                        MenuCartUIHelper.getCartLocationData(
                                            cartRepo.cartData.selectedLocation,
                                            target.cartConfigMode,
                                            target.getLocationSnippetConfig()
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // The first cart header item, when present, is added after any address or
                    // location rows.
                    o.cartHeaderData?.items?.let { ListHelper.getOrNull(0, it) }?.let {
                        listToAdd.add(
                            MenuCartUIHelper.getCartHeaderData(
                                it,
                                target.cartConfigMode
                            )
                        )
                    }
                    // Every row except the last hides its separator. The last one hides it only
                    // when the curated list starts with an ImageTextCheckBox3Data. Example: for
                    // [location, header], the location hides its separator, and the header hides
                    // its own only if that checkbox row comes first.
                    listToAdd.forEachIndexed { index, item ->
                        if (index < listToAdd.size) {
                            val cartLocationData = item

                            if (cartLocationData is CartHeaderData) {
                                cartLocationData.hideSeparator = when {
                                    index < (listToAdd.size - 1) -> {
                                        true
                                    }

                                    // hide separator if the first item in the list is a selection button
                                    else -> {
                                        ListHelper.getOrNull(0, list) is ImageTextCheckBox3Data
                                    }
                                }
                            } else if (cartLocationData is CartLocationData) {
                                cartLocationData.hideSeparator = when {
                                    index < (listToAdd.size - 1) -> {
                                        true
                                    }

                                    // hide separator if the first item in the list is a selection button
                                    else -> {
                                        ListHelper.getOrNull(0, list) is ImageTextCheckBox3Data
                                    }
                                }
                            }
                        }
                    }
                    // Inserting at index 0 puts these rows above all curated rows, in the order
                    // they were collected.
                    list.addAll(0, listToAdd)
                }

                // Computed after prepending, so the index counts the added rows. It is -1 when no
                // TitleRvData exists.
                target.titleItemPosition = updateCartData.list.withIndex().find {
                    it.value is TitleRvData
                }?.index ?: -1

                // Drop stored selections whose snippets are no longer in the cart
                val validIds = mutableSetOf<String>()
                // Only checkbox items inside SnippetItemListResponse snippets count. Other
                // positional snippet types add no ids.
                o.cartPositionalSnippets?.forEach { snippet ->
                    val snippetData = snippet.snippetData
                    if (snippetData is SnippetItemListResponse) {
                        snippetData.itemList?.filterIsInstance<CheckboxData>()?.forEach { item ->
                            item.id?.let { validIds.add(it) }
                        }
                    }
                }

                // Check and add bottomStickySnippetDataData if available
                o.bottomStickySnippetDataData?.let { bottomStickySnippetData ->
                    bottomStickySnippetData.id?.let { id ->
                        validIds.add(id)
                    }
                }
                // Check and add cutleryData if available
                o.cutleryData?.let { cutleryData ->
                    cutleryData.id?.let { id ->
                        validIds.add(id)
                    }
                }
                // Check and add optOutBillData if available
                o.optOutBillData?.let { optOutBillData ->
                    optOutBillData.id?.let { id ->
                        validIds.add(id)
                    }
                }
                // Keys are collected into a list first, so the map is not changed while its key
                // set is being walked. Example: with keys {a, b, c} and valid ids {a, c}, only b
                // is removed.
                val idsToRemove = cartRepo.snippetSelectionMap.keys.filter { it !in validIds }
                idsToRemove.forEach { cartRepo.snippetSelectionMap.remove(it) }

                // This block runs only for a timed offer with a non-empty id. Each such offer is
                // stored in the helper's map under that id.
                o.savingsData?.timedOfferData?.takeIf { !it.id.isNullOrEmpty() }?.let { timedOfferData ->
                    val timedOfferHelper = target.cartSelectionState.timedOfferHelper

                    // Add the offer to offer list
                    timedOfferData.id?.let { timedOfferHelper.timedOffers[it] = timedOfferData }

                    // The takeIf above checked that the id is non-empty, so it is non-null here.
                    val offerId = timedOfferData.id!!
                    // The offer was just stored, so this check comes down to whether its saved end
                    // time is still later than now.
                    val isTimerAlreadyActive = timedOfferHelper.timedOffers[offerId] != null &&
                        (timedOfferHelper.timerEndTimes[offerId] ?: 0L) > System.currentTimeMillis()
                    if (!isTimerAlreadyActive &&
                        o.savingsData
                            ?.timedOfferData
                            ?.isTimerInfoRequired == true
                    ) {
                        // remainingTime is taken as seconds. Example: 90 gives 90000 ms added to
                        // the current time. A null remainingTime leaves timerEndTime null.
                        val timerEndTime = timedOfferData.timerConfig?.remainingTime?.let {
                            val remainingInfoMillis = it * 1000
                            val currentTimestamp = System.currentTimeMillis()
                            remainingInfoMillis + currentTimestamp
                        }
                        // A null end time is stored as 0, which counts as not active on the next
                        // calculation.
                        timedOfferData.id?.let { timedOfferHelper.timerEndTimes[it] = timerEndTime ?: 0L }
                    }
                    // The timer is hidden unless the offer explicitly requires timer info.
                    target.hideTimedOfferTimer =
                        timedOfferData.isTimerInfoRequired != true
                } ?: kotlin.run {
                    // With no usable timed offer, the timer flag is reset to not hidden.
                    target.hideTimedOfferTimer = false
                }
                return updateCartData
            }

            // Tabs for the combo groups
            2 -> {
                // The argument o is not used here. The tabs come entirely from the combo repo and
                // the current group position on the target.
                target as EDVFragmentViewModel
                val tabs = ArrayList<EDVTabData>()
                val firstPendingPosition = target.getFirstPendingGroupPosition()
                val comboRepo = target.comboRepo
                // filterNotNull runs before indexing, so index counts only non-null groups. That
                // same index is used to look up selectedItems.
                comboRepo?.menuItem?.groups?.filterNotNull()?.forEachIndexed { index, group ->
                    val isGroupSelected = comboRepo.selectedItems[index] != null
                    val isCurrentGroup = target.currentGroupPosition.value == index
                    val title = group.comboSelectionDetails.title
                    // A selected group takes the selected title even when it is the current group.
                    // The active title applies only to the current group when it is unselected.
                    val tabTitle = if (isGroupSelected) {
                        title.getSelectedTitle()
                    } else if (isCurrentGroup) {
                        title.getActiveTitle()
                    } else {
                        title.getDefaultTitle()
                    }
                    val tabSubtitle = if (isGroupSelected) {
                        ListHelper.orEmpty(comboRepo.selectedItems?.getOrNull(index)?.name)
                    } else {
                        title.getSubtitle()
                    }
                    // Only selected groups get the check icon. All other tabs get an empty icon.
                    val icon = if (isGroupSelected) ResourceUtils.getString(R.string.icon_font_check) else ""
                    val checkedColor = target.getComboDetails()?.groupNavigationDetails?.checkedColor
                    // Example: with group 0 selected, current group 1 and first pending group 2,
                    // tabs 0 and 2 are enabled and tab 1 is not, because the current tab is never
                    // enabled.
                    val isEnabled = !isCurrentGroup && (isGroupSelected || index == firstPendingPosition)
                    val tabState = target.getComboDetails()?.groupNavigationDetails?.let {
                        // Here the current group takes the active state first, before the selected
                        // state. This order differs from the title choice above.
                        if (isCurrentGroup) it.active else if (isGroupSelected) it.selected else it.default
                    }
                    tabs.add(
                        EDVTabData(index, tabTitle, tabSubtitle, icon, checkedColor, tabState, isEnabled, isCurrentGroup)
                    )
                }
                // The tab list is wrapped in a ConsumableEvent, so each emission can be consumed
                // once.
                return ConsumableEvent(tabs)
            }

            3 -> {
                // A null update returns null. Otherwise the branch returns strip data for the mini
                // cart when the add-on was added, or null data with false when it was removed.
                o as AddOnUpdateData?
                target as MenuCustomisationViewModel
                return o?.let {
                    if (it.isAdded) {
                        val data =
                            StepperCustomisationStripData(
                                it.menuItem,
                                it.menuGroup,
                                it.menuItem.currency!!,
                                it.menuItem.isCurrencySuffix,
                                target.getCustomisationHelper()
                                    .getGroupItemsConfig(it.menuGroup, it.menuItem),
                                null,
                                LayoutConfigData(
                                    0,
                                    0,
                                    R.dimen.sushi_spacing_base,
                                    R.dimen.sushi_spacing_base,
                                    0,
                                    0,
                                    R.dimen.sushi_spacing_mini,
                                    R.dimen.sushi_spacing_mini,
                                    0,
                                    0
                                ),
                                target.customisationRepo.menuItem.customisationConfig?.placeholderImage,
                                true,
                                AtomicLibInit.getDimensionPixelSize(R.dimen.size_44),
                                it.menuItem.itemState == "out_of_stock"
                            )
                        MiniCartSheetFragment.MiniCartUpdateItemData(data, it.menuItem.id, true)
                    } else {
                        MiniCartSheetFragment.MiniCartUpdateItemData(null, it.menuItem.id, false)
                    }
                }
            }

            10 -> {
                // The same overlayData object on the target is changed in place and returned for
                // every status. Fields set by one status stay set for the next.
                o as Resource<*>
                target as FullScreenVideoPlayer1PageVM
                return when (o.status) {
                    Resource.Status.SUCCESS -> {
                        target.overlayData.overlayType = 0
                        target.overlayData
                    }

                    Resource.Status.ERROR -> {
                        target.overlayData.overlayType = 1
                        target.overlayData.sizeType = 1
                        target.overlayData.ncvType =
                            if (NetworkUtils.isNetworkAvailable()) 1 else 0
                        // The refresh listener is bound to this same view model.
                        target.overlayData.ncvRefreshClickListener =
                            RefreshClickListener(target)
                        target.overlayData
                    }

                    Resource.Status.LOADING -> {
                        target.overlayData.overlayType = 2
                        target.overlayData.progressBarType = 1
                        target.overlayData.sizeType = 1
                        target.overlayData.setBackgroundColor(
                            ResourceUtils.getColor(R.color.sushi_black)
                        )
                        target.overlayData
                    }
                }
            }

            18 -> {
                // The search response is handed to the view model first. Filter info then comes
                // from the response, or from the prefetched model when the response has none.
                o as DiningPrefetchedResultModel
                target as DiningSearchViewModel
                target.handleSearchResponse(o.searchResponse)
                target.setFilterInfo(o.searchResponse?.filterInfo ?: o.filterInfo)
                target.updateFilterInfo(o.searchResponse?.filterInfo ?: o.filterInfo)
                val prefetchList = target.curateResults(o.searchResponse, o.results)
                // An empty curated list is reported as a failure, not as an empty success.
                return if (prefetchList.isNotEmpty()) Resource.success(prefetchList) else Resource.failure()
            }

            20 -> {
                // On success, the MQTT data and the page load action are each posted only when
                // present. Any status other than SUCCESS posts the generic error string.
                o as NetworkResource<*>
                target as HCRoomViewModel
                if (o.status == NetworkResource.Status.SUCCESS) {
                    val response = o.data as HCCreateJoinRoomResponse?
                    response?.mqttData?.let {
                        target.mqttDataLD.postValue(it)
                    }

                    response?.pageLoadAction?.let {
                        target.pageLoadActionLD.postValue(it)
                    }
                } else {
                    target.errorMessageLD.postValue(ResourceUtils.getString(R.string.something_went_wrong))
                }
                // Returns Unit because callers get their results only through the posted LiveData
                // values.
                return Unit
            }

            21 -> {
                o as NetworkResource<*>
                target as HCTeamSelectionViewmodel
                // The server's error message is used when it is a String. Otherwise the generic
                // string is used.
                if (o.status != NetworkResource.Status.SUCCESS) {
                    target.errorMessageLD.postValue(
                        o.errorMessage as? String
                            ?: ResourceUtils.getString(R.string.something_went_wrong)
                    )
                }
                // Data is returned on both success and failure, so the caller may get null or
                // partial data.
                return o.data as TeamSubmissionResponse?
            }

            // Offset between the server time and the game start time
            22 -> {
                // Example: server time 1000, game start 900 and a stored offset of 20 give 120. A
                // null stored offset counts as 0. The result is null on failure or when either
                // time is missing.
                o as Resource<*>
                target as TriviaQuizSession
                return if (o.status == Resource.Status.SUCCESS) {
                    val startTime = target.quizConfig?.gameStartTime
                    val serverTime = (o.data as TriviaServerStatusResponseData?)?.currentServerTimestamp
                    if (startTime != null && serverTime != null) {
                        serverTime - startTime + (target.serverTimeOffset ?: 0L)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            else -> {
                // Kinds without their own branch arrive here, with an ObpDataCurator target and a
                // Resource argument.
                o as Resource<*>
                target as ObpDataCurator
                return when (o.status) {
                    Resource.Status.SUCCESS -> {
                        val result = o.data as NewRestaurant?
                        if (result != null) {
                            // Rows are appended to the target's existing rvItems. Nothing here
                            // clears the list first.
                            val rvItems = target.rvItems
                            // For each section, its header row comes first, followed by its
                            // classified items in order. Items with a null type are skipped.
                            result.sections?.forEach { section ->
                                section.header?.let { header ->
                                    RestaurantSectionItemsCurator.curateSectionHeader(header, section)?.let {
                                        rvItems.add(it)
                                    }
                                }
                                section.sectionItems?.forEach { item ->
                                    val type = item?.type
                                    if (type != null) {
                                        // The source page is read from the arguments for each
                                        // item, and falls back to an empty string.
                                        val source = target.arguments?.getString(
                                            ObpBaseFragment.KEY_SOURCE_PAGE,
                                            ""
                                        ) ?: ""
                                        // rvItems is also passed to the classifier, so it can see
                                        // the rows already added before the result is appended.
                                        SectionClassifierHelper.classifySectionItem(
                                            type,
                                            item,
                                            null,
                                            null,
                                            section,
                                            rvItems,
                                            null,
                                            "CURATION_SOURCE_OBP",
                                            source
                                        )?.let {
                                            rvItems.add(it)
                                        }
                                    }
                                }
                            }
                            // The returned resource wraps the same rvItems list that is held on
                            // the target.
                            Resource.success(rvItems)
                        } else {
                            // A successful response with null data is reported as an error with an
                            // empty message.
                            Resource.error(null, "")
                        }
                    }

                    Resource.Status.ERROR -> {
                        Resource.error(null, "")
                    }

                    Resource.Status.LOADING -> Resource.loading(null)
                }
            }
        }
    }

    /**
     * Only a successful fetch notifies the fetch callback. Both outcomes send the same event name,
     * with a success or failure value.
     */
    override fun onComplete(task: Task<Boolean>) {
        target as FirebaseRemoteConfigHelper
        if (task.isSuccessful) {
            target.getFetchCallback().onFetchSuccess()
            val builder = JumboTableEvents.Builder()
            builder.eventName = "ENAME_FIREBASE_CONFIG_HELPER_FETCH"
            builder.value = "FIREBASE_HELPER_FETCH_TASK_SUCCESS"
            Jumbo.sendEvent(builder.build())
        } else {
            val builder = JumboTableEvents.Builder()
            builder.eventName = "ENAME_FIREBASE_CONFIG_HELPER_FETCH"
            builder.value = "FIREBASE_HELPER_FETCH_TASK_FAILED"
            Jumbo.sendEvent(builder.build())
        }
    }

    /**
     * Each branch casts the result to the type its launcher produces: a Boolean for single
     * permissions, a Map for multiple permissions, or an ActivityResult for activity launches.
     */
    override fun onActivityResult(o: Any?) {
        when (kind) {
            24 -> {
                o as Boolean
                target as ConsumerGenericBottomSheet
                if (o) {
                    // Both callbacks use safe calls, so nothing happens when no permission
                    // callback is set.
                    target.permissionCallback?.onPermissionGranted()
                } else {
                    target.permissionCallback?.onPermissionDenied()
                }
            }

            16 -> {
                o as Boolean
                target as CrystalFragmentV2
                // The permission result is tracked whether or not it was granted. Page data is
                // reloaded only on grant.
                OrderTrackingActionImpl.notificationKitTracker?.trackNotificationPermission(o)
                if (o) {
                    target.loadPageData(null, false)
                }
            }

            15 -> {
                o as Map<String, Boolean>
                target as CrystalActivityV2
                // When storage is denied, a dialog is shown for every requested permission key and
                // can relaunch through storagePermissionLauncher. Otherwise the invoice download
                // action runs on the fragment tagged "CrystalFragment".
                if (PermissionUtils.getStoragePermissionStatus(
                        o
                    ) ==
                    StoragePermissionStatus.DENIED
                ) {
                    val permissions: Array<String> =
                        o.keys.map { it as String }.toTypedArray()
                    val message = ResourceUtils.getString(R.string.permission_storage_message_download) ?: ""
                    PermissionDialogHelper.showPermissionDialog(
                        PermissionDialogData(
                            permissions,
                            target,
                            message
                        ),
                        target,
                        target.storagePermissionLauncher
                    )
                } else {
                    val fragment =
                        target.supportFragmentManager.findFragmentByTag(
                            "CrystalFragment"
                        ) as? CrystalFragmentV2
                    // Nothing runs when the fragment is missing or has no interaction provider.
                    fragment?.interactionProvider?.let { provider ->
                        provider.handleActionItemData(
                            fragment.viewModel?.getDownloadInvoiceHelper()?.actionItemData,
                            null,
                            null,
                            fragment.viewModel?.getDownloadInvoiceHelper()?.actionListener
                        )
                    }
                }
            }

            14 -> {
                o as ActivityResult
                target as ImagePreviewBaseFragment
                // Only RESULT_OK delivers media. A missing intent or extra becomes an empty list,
                // which is tracked as no picture selected and still passed on.
                if (o.resultCode == Activity.RESULT_OK) {
                    var finalSelectedMediaList: ArrayList<String>? = arrayListOf()
                    o.data?.let { intent ->
                        finalSelectedMediaList = intent.getStringArrayListExtra(
                            "selected_media_string_list"
                        )
                    }
                    if (finalSelectedMediaList == null) {
                        finalSelectedMediaList = arrayListOf()
                    }
                    if (finalSelectedMediaList!!.size == 0) {
                        ChatTracker.trackEvent("PICTURE_NOT_SELECTED")
                    }
                    target.onMediaSelected(
                        finalSelectedMediaList!!,
                        target.pendingSelectionData
                    )
                }
                // The pending selection is cleared for every result, after it has been passed to
                // onMediaSelected.
                target.pendingSelectionData = null
            }

            13 -> {
                o as ActivityResult
                target as NewTicketActivity
                target.mediaHelper.handleActivityResult(
                    target,
                    o
                )
            }

            12 -> {
                o as Map<String, Boolean>
                target as SelectMediaActivity
                // The primary color comes from the intent extra. When the extra is missing, it
                // falls back to the theme's themeColor400.
                val primaryColor =
                    target.intent.getIntExtra(
                        "primaryColor",
                        ThemeUtils.getColorFromAttr(
                            R.attr.themeColor400,
                            target
                        )
                    )
                val storagePermissionStatus =
                    PermissionUtils.getStoragePermissionStatus(o)
                // The status is posted for any outcome. Media is fetched for every status other
                // than DENIED, and DENIED shows the permission dialog instead.
                target.viewModel.storagePermissionStatusLD.postValue(storagePermissionStatus)
                if (storagePermissionStatus != StoragePermissionStatus.DENIED) {
                    target.viewModel.fetchMedia(true)
                } else {
                    val permissionData = o.let {
                        PermissionDialogData(
                            it.keys.map { it as String }.toTypedArray(),
                            primaryColor,
                            target
                        )
                    }
                    PermissionDialogHelper.showPermissionDialog(permissionData, target, target.storagePermissionLauncher)
                }
            }

            else -> {
                // The result is tracked through the notification tracker when one is set, then the
                // callback is notified. The fragment is dismissed in both cases.
                o as Boolean
                target as NotificationPermissionFragment
                if (o) {
                    (NotificationKit.getTracker() as NotificationKitTrackerImpl?)?.trackNotificationPermission(true)
                    target.permissionCallback?.onPermissionGranted()
                } else {
                    (NotificationKit.getTracker() as NotificationKitTrackerImpl?)?.trackNotificationPermission(false)
                    target.permissionCallback?.onPermissionDenied()
                }
                target.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Every camera move records its reason, but only gesture moves go further. They drop all
     * pending handler callbacks and messages, post a delayed action with code 28 after 700 ms when
     * a marker is selected, and notify the fragment.
     */
    override fun onCameraMoveStarted(i: Int) {
        target as DiningMapsFragment
        target.cameraMoveReason = i

        if (i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            target.uiHandler.removeCallbacksAndMessages(null)
            if (target.selectedMarkerData != null) {
                val runnable = DelayedActionRunnable(target, 28)
                target.uiHandler.postDelayed(runnable, 700L)
            }
            target.onCameraMovedByUser()
        }
    }

    /**
     * Each branch retries or reloads on the target. The view argument is not used.
     */
    override fun onClick(view: View?) {
        when (kind) {
            9 -> {
                target as GenericBottomSheetVMImpl
                target.retryLoading()
            }

            11 -> {
                GenericFormBottomSheetVMImpl.onRetryClicked(target as GenericFormBottomSheetVMImpl)
            }

            27 -> {
                target as ReviewItemViewModel
                // The click is forwarded only when a review exists. A null from listenerRef.get()
                // skips the call.
                if (target.reviewRvData?.review != null) {
                    target.listenerRef.get()?.onReviewClicked(target.reviewRvData?.review)
                }
            }

            8 -> {
                UserPreferenceViewModelImpl.onRetryClicked(target as UserPreferenceViewModelImpl)
            }

            7 -> {
                target as OtpGenericFormBottomSheetVMImpl
                // Content is reloaded only when stored bottom sheet data exists.
                target.getBottomSheetData?.let {
                    target.loadBottomSheetContent(it, null)
                }
            }

            6 -> {
                target as OrderSummaryActivity
                // The summary is fetched again with the stored request data, passing true as the
                // second argument.
                target.presenter.fetchSummary(
                    target.summaryRequestData,
                    true
                )
            }

            4 -> {
                target as MenuFragmentViewModelImpl
                // The retry click is logged under the ORP screen failure type before the menu
                // reloads with a null argument.
                val screenFailureType = SCREEN_FAILURE_TYPE.ORP_SCREEN_FAILURE
                val builder = JumboTableEvents.Builder()
                builder.eventName = "NO_CONTENT_VIEW_RETRY_CLICKED"
                builder.value = screenFailureType.name
                Jumbo.sendEvent(builder.build())
                target.loadMenu(null)
            }

            5 -> {
                target as CreateGroupOrderBottomsheet
                target.createGroupOrder()
            }

            23 -> {
                target as UserAddressesActivity
                // The progress view is shown and the empty state hidden before fetching, so the
                // loading state is visible while the request runs.
                target.findViewById<View>(R.id.progress_container).visibility = View.VISIBLE
                target.findViewById<View>(R.id.orders_no_data_container).visibility = View.GONE
                target.fetchAddresses()
            }

            else -> {
                // Kinds without their own click branch arrive here and need a FeedbackDataRepo
                // target.
                target as FeedbackDataRepo
                target.fetchData()
            }
        }
    }
}
