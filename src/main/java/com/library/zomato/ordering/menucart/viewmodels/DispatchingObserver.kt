/*
 * Routes each value pushed to a ValueObserver to one screen-specific handler, chosen by the
 * integer kind fixed when the observer is built. Every branch of onChanged first casts the untyped
 * target to the one screen, view holder, helper or widget it serves, then casts newValue to the
 * payload type that branch expects. The branches share no state with each other; all state they
 * read or write lives on the target. A wrong target or payload type for the chosen kind fails with
 * a ClassCastException at the cast. The private uncheckedCast helper lets raw lists reach APIs
 * that expect a typed list.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.ordering.data.groupOrder.GroupOrderToastActionData
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable
import com.library.zomato.ordering.newRestaurant.view.GroupOrderFragment
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.orderForSomeOne.view.viewrenderer.ViewRendererClickListener
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.preferences.domain.DispatchingCallback
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericlisting.data.BottomButtonContainer
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.cartkit.genericcartV2.RefreshGenericCartAction
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.AudioTouchListener
import com.zomato.chatsdk.chatcorekit.network.response.MediaFileUploadData
import com.zomato.chatsdk.chatcorekit.network.response.UploadStatus
import com.zomato.chatsdk.viewmodels.ChatDynamicFormHelperImpl
import com.zomato.commons.events.EventWrapper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.v3.views.DispatchRunnable
import com.zomato.crystal.v3.views.LottieLoadListener
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.crystal.view.CrystalSupportPageFragment
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.gamification.GamificationUtils
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.gamification.trivia.lobby.TriviaLobbyFragment
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.library.locations.address.v2.rv.AddressTagFieldVH
import com.zomato.library.locations.address.v2.rv.LocationTagItemVH
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRowData
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.lifecycle.ValueObserver
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.obp.ObpBaseFragment
import com.zomato.ui.android.activities.phoneverification.CallRequestRunnable
import com.zomato.ui.android.activities.phoneverification.PhoneVerificationService
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.MoleculeClickListener
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.molecules.AudioFab
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheetPageData
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity

/**
 * Observer shared by many screens; [kind] selects which handler runs against [target].
 */
class DispatchingObserver(val target: Any?, val kind: Int) : ValueObserver {
    /**
     * Dispatches on kind; a mismatched target or payload throws at the first cast of the chosen
     * branch. Any kind not matched, including negatives and values above 28, falls to the final
     * branch and is treated as an ADCB touch-points message.
     */
    override fun onChanged(newValue: Any?) {
        when (kind) {
            // Ignores newValue and only re-checks, on each emission, whether the FAB tooltip may
            // be offered again.
            0 -> {
                val viewModelImpl = target as MenuTabFragmentViewModelImpl
                val viewModel = viewModelImpl.viewModel
                val fabData = viewModel.fabButtonLiveData?.value
                // A missing FAB value, tooltip config or TTL all become 0, which ends the branch
                // without posting anything.
                val tooltipTtl = fabData?.tooltipConfig?.tooltipTtlInDays ?: 0L
                if (tooltipTtl != 0L) {
                    val lastTimeShown = BasePreferencesManager.getLong(
                        "last_fab_tour_shown_time_in_mill_sec",
                        0L
                    )
                    // Reads the clock only after the preference read, so the elapsed time compares
                    // against the latest stored show time.
                    val currentDateTimeInMillis = System.currentTimeMillis()
                    // Turns the TTL from days into milliseconds in Long arithmetic, for example 2
                    // days gives 2 * 86,400,000 = 172,800,000 ms.
                    val ttlInMillis = tooltipTtl * 24 * 60 * 60 * 1000
                    // Offers the tooltip only once the TTL has fully passed since the stored show
                    // time. A stored time of 0 means it was never shown, so this is true for any
                    // current clock above the TTL.
                    if (ttlInMillis != 0L &&
                        lastTimeShown + ttlInMillis < currentDateTimeInMillis
                    ) {
                        // Posts only when no FAB visibility value and no menu value are set yet,
                        // and the menu has no blocker items. postValue lets the event be posted
                        // from any thread.
                        if (viewModelImpl.offerFabVisibility.value == null) {
                            if (viewModel.menuLiveData.value == null) {
                                val menuInfo = viewModel.menuRepository.menuInfo
                                val blockerResList = menuInfo?.blockerItems
                                if (ListHelper.isNullOrEmpty(blockerResList)) {
                                    viewModel.offerVisibilityEvent.postValue(true)
                                }
                            }
                        }
                    }
                }
            }
            // Shows a group-order toast only if it belongs to the restaurant this fragment shows.
            1 -> {
                val eventData = newValue as EventWrapper<GroupOrderToastActionData>
                val fragment = target as GroupOrderFragment
                // Skips the event when the fragment is detached or its activity is missing,
                // finishing or destroyed, so no UI action runs against a dead screen.
                if (fragment.isAdded) {
                    val context = fragment.activity
                    context.takeIf { it != null && !it.isFinishing && !it.isDestroyed }?.let {
                        val groupOrderToast = eventData.data as? GroupOrderToastActionData
                        groupOrderToast?.let { finalData ->
                            if (finalData.resId == fragment.viewModel?.repo?.let { repo -> repo.groupOrderData.resId }) {
                                // Sends the toast through the fragment's normal action handling,
                                // wrapped as a show_toast ActionItemData.
                                fragment.handleActionItemData(
                                    ActionItemData(
                                        "show_toast",
                                        finalData
                                    ),
                                    null
                                )
                            }
                        }
                        Unit
                    }
                }
            }
            // Drives the phone-verification screen from a Resource. A null Resource is handled
            // like an error with the generic retry message.
            2 -> {
                val resource = newValue as Resource<VerifyPhoneResponse>?
                val fragment = target as CheckPhoneVerificationFragment
                if (resource != null) {
                    val data = resource.data
                    when (resource.status) {
                        // LOADING only raises the loading flag; the ERROR and SUCCESS branches
                        // clear it.
                        Resource.Status.LOADING -> fragment.isLoading = true
                        Resource.Status.ERROR -> {
                            fragment.isLoading = false
                            // Shows the server message when the response has non-empty text,
                            // otherwise the generic retry string.
                            val phoneNumDisplayed =
                                if (data != null && !TextUtils.isEmpty(data.message)) data.message else ResourceUtils.getString(
                                    R.string.error_try_again
                                )
                            Toast.makeText(fragment.parentActivity, phoneNumDisplayed, Toast.LENGTH_SHORT)
                                .show()
                        }
                        Resource.Status.SUCCESS -> {
                            fragment.isLoading = false
                            data?.let {
                                // A response status of 1 counts as verified. parentActivity must
                                // be a PersonalDetailsActivity here, or the cast throws.
                                if (it.status.toInt() == 1) {
                                    val personalDetailsActivity =
                                        fragment.parentActivity as PersonalDetailsActivity
                                    personalDetailsActivity.onPhoneVerified(
                                        fragment.phoneNumber,
                                        fragment.countryId
                                    )
                                } else if ("call".equals(fragment.otpMethod, ignoreCase = true)) {
                                    val phoneNumber = fragment.phoneNumber
                                    val countryId = fragment.countryId
                                    // Drops every pending handler message first, so an earlier
                                    // scheduled call request cannot fire after the new one starts.
                                    fragment.handler.removeCallbacksAndMessages(null)
                                    // Creates the verification service only once per fragment and
                                    // reuses it afterwards.
                                    if (fragment.verificationService == null) {
                                        fragment.verificationService =
                                            CommonsKitHelper.createService(PhoneVerificationService::class.java)
                                    }
                                    // Cancels any in-flight verification call before starting a
                                    // new one, so two requests do not run at once.
                                    fragment.verificationCall?.cancel()
                                    // Builds the call runnable on first use only. Later calls
                                    // reuse it with the phone number and country captured the
                                    // first time.
                                    if (fragment.callRequestRunnable == null) {
                                        fragment.callRequestRunnable =
                                            CallRequestRunnable(fragment, phoneNumber, countryId)
                                    }
                                    // Records the request start time before starting the call
                                    // request.
                                    fragment.callRequestTime = System.currentTimeMillis()
                                    fragment.startCallRequest()
                                }
                            }
                        }
                        else -> {
                        }
                    }
                } else {
                    fragment.isLoading = false
                    val phoneNumDisplayed =
                        ResourceUtils.getString(R.string.error_try_again)
                    Toast.makeText(fragment.parentActivity, phoneNumDisplayed, Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // Sets the schedule selector's overlay. A null value skips setItem, and because
            // null?.overlayType is not 1 the overlay is then hidden.
            3 -> {
                val overlayData = newValue as NitroOverlayData?
                val fragment = target as OrderScheduleSelectorFragment
                if (overlayData != null) {
                    fragment.parentOverlay.setItem(overlayData)
                }
                val data = overlayData
                // overlayType 1 shows the overlay; any other type, or a null value, hides it.
                if (data?.overlayType == 1)
                    fragment.parentOverlay.setVisibility(View.VISIBLE)
                else {
                    fragment.parentOverlay.setVisibility(View.GONE)
                }
            }
            // Shows the awards header with its separator when data arrives, and hides both on
            // null.
            4 -> {
                val fragment = target as ZomatoAwardsFragment
                val headerData = newValue as HeaderSnippetDataType12?
                if (headerData == null) {
                    fragment.headerSnippet?.setVisibility(View.GONE)
                    fragment.headerSeparator?.setVisibility(View.GONE)
                    Unit
                } else {
                    fragment.headerSeparator?.setVisibility(View.VISIBLE)
                    // Binds the data before making the snippet visible, so it is never shown with
                    // stale content.
                    fragment.headerSnippet?.setData(headerData)
                    fragment.headerSnippet?.setVisibility(View.VISIBLE)
                    Unit
                }
            }
            // Hands the event to SwitchActionRunnable on the activity's UI thread, so the handling
            // runs on the main thread even when the value arrives on another one.
            5 -> {
                val eventData = newValue as EventWrapper<*>
                val activity = target as BaseActivity
                activity.runOnUiThread(
                    SwitchActionRunnable(
                        22,
                        activity,
                        eventData
                    )
                )
            }
            // Closes the form activity on any emission. The payload, even null, is not inspected.
            6 -> {
                val data = newValue as EventWrapper<*>?
                val activity = target as BaseGenericFormActivity
                activity.finish()
            }
            // Maps the Resource status to the header fragment's success, error or loading view;
            // any other status does nothing.
            7 -> {
                val resource = newValue as Resource<*>
                val fragment = target as HomeListGenericHeaderFragment
                when (resource.status) {
                    Resource.Status.SUCCESS -> fragment.handleSuccess(resource)
                    Resource.Status.ERROR -> fragment.showError()
                    Resource.Status.LOADING -> fragment.showLoading()
                    else -> {
                    }
                }
            }
            // Lays out the two bottom buttons side by side only when both left and right button
            // data exist; otherwise the whole row is hidden.
            8 -> {
                val data = (newValue as GenericBottomSheetData.HorizontalBottomButtons?)
                val sheet = target as GenericFormBottomSheet
                if (data != null && (data.leftButtonData != null) && (data.rightButtonData != null)) {
                    sheet.horizontalButtonsLinearLayout.setVisibility(View.VISIBLE)
                    val buttonData = data
                    if (buttonData.leftButtonData != null) {
                        // The left weight is 1 minus proportionateWidth, and null counts as 0. For
                        // example 0.4 gives left 0.6 and right 0.4, and null gives left 1.
                        UiUtils.setLayoutWeight(
                            sheet.leftBottomButton,
                            (1 - (buttonData.proportionateWidth ?: 0.0f))
                        )
                    }
                    if (buttonData.rightButtonData != null) {
                        UiUtils.setLayoutWeight(
                            sheet.rightBottomButton,
                            buttonData.proportionateWidth
                        )
                    }
                    // Re-fits the form layout to the buttons only once the fragment's view exists.
                    sheet.view?.let { view ->
                        sheet.adjustLayoutForButtons(
                            sheet.getFormData(),
                            view
                        )
                    }
                    Unit
                } else {
                    sheet.horizontalButtonsLinearLayout.setVisibility(View.GONE)
                }
            }
            // Shows the listing's bottom button when the container carries button data. Otherwise,
            // or when the container itself is null, the button container is hidden.
            9 -> {
                val container = newValue as BottomButtonContainer?
                val fragment = target as GenericListingFragment
                container?.buttonData?.let { data ->
                    fragment.bottomButton?.let { it1 ->
                        it1.setButtonData(
                            data,
                            R.dimen.dimen_0
                        )
                    }
                    // The container's own background color wins; the view model's bottom-button
                    // color is only a fallback. Nothing is painted if the color cannot be resolved
                    // or there is no context.
                    fragment.context?.let {
                        val buttonGradient = container.bgColor
                        val buttonbgColor =
                            if (buttonGradient == null)
                                fragment.viewModel?.bottomButtonBgColor?.value
                            else {
                                buttonGradient
                            }
                        val buttonbgColorInt =
                            UiUtils.getColorFromData(it, buttonbgColor)
                        buttonbgColorInt?.let { colorInt ->
                            fragment.bottomButtonContainer?.setBackgroundColor(colorInt)
                        }
                    }
                    // Clicks are routed to the fragment through ViewRendererClickListener with the
                    // same button data that was bound.
                    fragment.bottomButton?.let {
                        UiUtils.setButtonClickListener(
                            it, data,
                            ViewRendererClickListener(
                                13,
                                fragment,
                                data
                            )
                        )
                    }
                    // Hides the placeholder and shows the container, so exactly one of them is
                    // visible once data arrives.
                    fragment.bottomPlaceholder?.setVisibility(View.GONE)
                    fragment.bottomButtonContainer?.setVisibility(View.VISIBLE)
                } ?: run {
                    fragment.bottomButtonContainer?.setVisibility(View.GONE)
                }
            }
            // Refreshes the cart from an event whose data may be a RefreshGenericCartAction, a
            // RefreshGenericCartData, or neither, in which case nothing happens.
            10 -> {
                val fragment = target as BaseCartFragment
                val eventData = newValue as EventWrapper<*>
                // Acts only while the fragment is added and its activity is neither finishing nor
                // destroyed.
                if (fragment.isAdded) {
                    val context = fragment.activity
                    context.takeIf {
                        it != null && !it.isFinishing && !it.isDestroyed
                    }
                        ?.let {
                            val footerButtonClickedData =
                                eventData.data as? RefreshGenericCartAction
                            footerButtonClickedData?.let { finalData ->
                                val cartData = fragment.getViewModel()
                                cartData?.let {
                                    // Collects the selected-ticket request bodies of every
                                    // sub-cart, skipping other body types, and sends them as the
                                    // order request parameter before fetching.
                                    val orderData: MutableList<RefreshGenericCartData.SelectedTicketItemsData> =
                                        mutableListOf<RefreshGenericCartData.SelectedTicketItemsData>()
                                    finalData.subCartMap?.forEach { (_, subCart) ->
                                        val selectedOrder = subCart.requestBodyData
                                        if (selectedOrder is RefreshGenericCartData.SelectedTicketItemsData) {
                                            orderData.add(selectedOrder)
                                        }
                                    }
                                    // The parameter must be written before fetchCart, so the fetch
                                    // carries the new order list. An empty list is still written
                                    // when no sub-cart qualifies.
                                    cartData.getRequestParams().put("order", orderData)
                                    cartData.fetchCart(true)
                                }
                            }
                            // This check is separate from the one above, so the event can trigger
                            // whichever refresh matches its data type.
                            val refreshData = eventData.data as? RefreshGenericCartData
                            refreshData?.let { finalData ->
                                val cartData = fragment.getViewModel()
                                cartData?.refreshCart(finalData, null, 0, true, "")
                            }
                            Unit
                        }
                }
            }
            // Sets the cart overlay's size type before its item, then binds the value as given,
            // null included.
            11 -> {
                val data = newValue as NitroOverlayData?
                val fragment = target as GenericCartFragment
                fragment.binding?.overlay?.let { (it as BaseNitroOverlay<NitroOverlayData>).setSizeType(5) }
                fragment.binding?.overlay?.let { (it as BaseNitroOverlay<NitroOverlayData>).setItem(data) }
                // overlayType 1 also clears the cart adapter, so old rows do not stay under the
                // overlay.
                if (data?.overlayType == 1)
                    fragment.adapter?.clearData()
            }
            // Sets the audio icon glyph from a state integer. 0, null and unknown values all give
            // the play icon, -2 gives download, 1 gives pause and 99 gives the square box.
            12 -> {
                val audioIconType = newValue as Int?
                val fragment = target as AudioInputBottomSheetChatSDKFragment
                fragment.audioIcon?.setText(
                    AtomicLibInit.getString(
                        when (audioIconType) {
                            0 -> R.string.icon_font_play
                            -2 -> R.string.icon_font_download
                            1 -> R.string.icon_font_mer_pause
                            99 -> R.string.icon_font_square_box
                            else -> R.string.icon_font_play
                        }
                    )
                )
                // State 99 hides the icon and shows the recording view and indicator; every other
                // state does the reverse.
                fragment.audioIcon?.visibility =
                    if (audioIconType == 99) View.GONE else View.VISIBLE
                fragment.recordingView?.visibility =
                    if (audioIconType == 99) View.VISIBLE else View.GONE
                fragment.recordingIndicator?.visibility =
                    if (audioIconType == 99) View.VISIBLE else View.GONE
                // Replaces the touch listener on each emission, so touches are always handled with
                // the latest state.
                fragment.audioContainer?.setOnTouchListener(
                    AudioTouchListener(
                        audioIconType
                    )
                )
            }
            // Applies one upload progress update, keyed by attachment field id, to the chat form.
            13 -> {
                val data = newValue as Pair<String, MediaFileUploadData>
                val helper = target as ChatDynamicFormHelperImpl
                data.let {
                    val item = it.second
                    val field = helper.getAttachmentData(it.first)
                    // Finds the selected file with the same fileId and copies the upload status,
                    // uploaded data and URI onto it. An unknown field or file id skips the copy
                    // but still refreshes the field.
                    field?.let { ChatTemplateField ->
                        val fileData =
                            ChatTemplateField.selectedFiles?.find { item.fileId == it.fileId }
                        fileData?.let {
                            fileData.status = item.status
                            fileData.uploadedData = item.uploadedData
                            fileData.uriString = item.uriString
                        }
                    }
                    // Refreshes the field and notifies the interaction even when no file matched.
                    helper.updateFieldState(it.first)
                    helper.interaction.onDataUpdated()
                    // Submit state is re-checked only once the upload has left the UPLOADING
                    // status, so the button does not change on every progress tick.
                    if (item.status != UploadStatus.UPLOADING) {
                        helper.updateSubmitState()
                    }
                }
            }
            14 -> {
                val animationObject = newValue as AnimationData?
                val sheet = target as CrystalBottomSheetFragmentV2
                // A null animation or an empty URL counts as no animation: the stored URL is reset
                // and the Lottie view is cleared and hidden.
                val data = animationObject.takeIf {
                    it?.url.isNullOrEmpty().not()
                }
                if (data == null) {
                    sheet.currentAnimationUrl = null
                    sheet.lottieView?.clearAnimation()
                    sheet.lottieView?.visibility = View.GONE
                    Unit
                } else {
                    // The same URL as the current one is ignored, so repeated emissions do not
                    // reload or re-track the animation.
                    if (data.url != sheet.currentAnimationUrl) {
                        // Impression tracking runs once per AnimationData object, guarded by its
                        // isTracked flag.
                        if (!data.isTracked) {
                            AtomicLibInit.provider?.let { provider ->
                                provider.getTrackingProvider().trackImpression(data)
                            }
                            data.isTracked = true
                        }
                        sheet.currentAnimationUrl = data.url
                        sheet.lottieView?.setAnimationFromUrl(data.url)
                        sheet.lottieView?.let {
                            val params = it.layoutParams
                            params?.width = UiUtils.getScreenWidth()
                            // Height is screen width divided by heightRatio, for example 1080 /
                            // 2.0 gives 540 px; a ratio of 0 makes the Float division infinite
                            // before the toInt call.
                            params?.height = (UiUtils.getScreenWidth() / data.heightRatio).toInt()
                            it.layoutParams = params
                        }
                        // Adds a listener each time a new URL loads; it receives the sheet and
                        // this data.
                        sheet.lottieView?.addLottieOnCompositionLoadedListener(LottieLoadListener(sheet, data, 1))
                        Unit
                    }
                }
            }
            15 -> {
                val data = newValue as Int?
                val fragment = target as CrystalSupportPageFragment
                // Passes the emitted Int as the first and third margin arguments of updateMargins
                // and leaves the second and fourth null.
                UiUtils.updateMargins(fragment.rootContainer, data, null, data, null)
            }
            16 -> {
                val fragment = target as ResPageV2Fragment
                val eventData = newValue as EventWrapper<*>
                // Marks a story as clicked in the page adapter. The id is the event data when it
                // is a String, otherwise null.
                StoriesHelper.updateStoryStatus(
                    fragment.getPageAdapter(),
                    ProgressiveImageView.Status.CLICKED,
                    eventData.data as? String,
                    false
                )
            }
            // Reloads the lobby only for a refresh aimed at its own page type.
            17 -> {
                val fragment = target as HCLobbyFragment
                val actionData = newValue as EventWrapper<*>
                val refreshData = actionData.data as? TriviaRefreshPagesModel
                // Kotlin == treats two nulls as equal, so a missing refresh model also matches
                // when the fragment's page type is null.
                if (refreshData?.pageType == fragment.initModel?.pageType) {
                    fragment.initModel?.postBody = refreshData?.postBody
                    // Expands the app bar without animation and scrolls to the top before
                    // fetching, so the reloaded page starts from the top.
                    fragment.appBarLayout?.setExpanded(true, false)
                    fragment.recyclerView?.scrollToPosition(0)
                    fragment.viewModel?.getData()
                }
            }
            // Any non-null event puts the gamification loader data on the overlay; null is
            // ignored.
            18 -> {
                val fragment = target as TriviaLobbyFragment
                val rightIconEventData = newValue as EventWrapper<*>?
                if (rightIconEventData != null) {
                    val modelList = GamificationUtils.getLoaderOverlayData()
                    fragment.overlay?.setItem(modelList)
                    Unit
                }
            }
            // Selects the tag button when the emitted tag equals this holder's tag by equals. A
            // null emission selects a holder whose tag is also null.
            19 -> {
                val viewHolder = target as LocationTagItemVH
                val tagresponse = newValue as AddressTag?
                var isSelected = tagresponse == viewHolder.tagData?.addressTag
                viewHolder.toggleButton.setSelectedState(isSelected)
            }
            // Collapses or expands the address tag list depending on whether the emitted tag is
            // marked default, clearing any shown error first.
            20 -> {
                val defaultStateData = newValue as AddressTag?
                val viewHolder = target as AddressTagFieldVH
                if ((viewHolder.errorView).visibility != View.GONE) {
                    (viewHolder.errorView).visibility = View.GONE
                }
                val isDefault = defaultStateData != null && defaultStateData.getDefault()
                if (isDefault && viewHolder.isExpanded) {
                    // Removes from position 0 with the second argument one less than the current
                    // item count, for example 3 items give removeItems(0, 2); a null adapter or
                    // list gives 0.
                    viewHolder.adapter?.removeItems(0, (viewHolder.adapter?.items?.size?.minus(1) ?: 0))
                    viewHolder.isExpanded = false
                } else if (!isDefault && !viewHolder.isExpanded) {
                    // Re-adds every non-default tag from the field at the top, each wrapped with
                    // the field's selected tag and enabled flag.
                    val data = viewHolder.field
                    data?.let {
                        val items = it.list.filter {
                            !it.getDefault()
                        }.map {
                            AddressTagWithSelection(
                                it, data.selectedAddressTag, data.tagsEnabled
                            )
                        }
                        viewHolder.adapter?.addItems(0, items)
                        viewHolder.isExpanded = true
                    }
                    (viewHolder.recyclerView).scrollToPosition(0)
                }
                Unit
            }
            // Scrolls the preview list to the view model's current position, which must hold a
            // value when this runs.
            21 -> {
                val activity = target as MediaPreviewActivity
                activity.binding.recyclerView.scrollToPosition(activity.viewModel.currentPosition.value!!.toInt())
            }
            // Shows the gallery container only for a non-empty photo list, and always rebinds the
            // row, passing an empty list when the value is null.
            22 -> {
                val photos = newValue as ArrayList<*>?
                val fragment = target as WriteReviewFragment
                fragment.binding?.galleryPhotoRow?.let { row ->
                    if (photos != null && !photos.isEmpty()) {
                        row.setGalleryContainerVisibility(View.VISIBLE)
                    } else {
                        row.setGalleryContainerVisibility(View.GONE)
                    }
                    // uncheckedCast hands the raw list to ZGalleryPhotoRowData without checking
                    // its elements.
                    row.setData(ZGalleryPhotoRowData(uncheckedCast(photos ?: ArrayList<Any>())))
                }
            }
            // Forwards the emitted Boolean, null included, as the loader visibility.
            23 -> {
                val show = newValue as Boolean?
                val activity = target as ChooseRestaurantActivity
                activity.binding.contentView.setLoaderVisible(show)
            }
            // Hands a successful page list to a DispatchRunnable posted 700 ms later on the
            // fragment's lazy handler; a null list posts nothing.
            24 -> {
                val resource = newValue as Resource<*>
                val fragment = target as ObpBaseFragment
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val list = (resource.data as List<*>?)
                        list?.let { newPages ->
                            fragment.handlerLazy.value.postDelayed(
                                DispatchRunnable(
                                    25,
                                    fragment,
                                    newPages
                                ), 700L
                            )
                            Unit
                        }
                    }
                    // On error, shows the no-content view and picks its type from connectivity: 1
                    // when the network is available, 0 when not.
                    Resource.Status.ERROR -> {
                        fragment.noContentView?.setVisibility(View.VISIBLE)
                        fragment.noContentView?.let {
                            // pageType must be non-null here, or the !! assertion throws before
                            // the view type is set.
                            fragment.pageType!!
                            it.setNoContentViewType(if (NetworkUtils.isNetworkAvailable()) 1 else 0)
                        }
                        // The refresh button is wired to DispatchingCallback with the same
                        // fragment.
                        fragment.noContentView?.setOnRefreshClickListener(DispatchingCallback(fragment, 24))
                    }
                    else -> {
                    }
                }
            }
            // Rebuilds the audio FAB for a new state, which must be non-null.
            25 -> {
                val state = newValue as Int?
                val fab = target as AudioFab
                fab.state = state!!
                val binding = fab.binding
                // Sets the container click listener on every emission, so it is in place for each
                // state.
                binding?.container?.setOnClickListener(
                    MoleculeClickListener(
                        fab,
                        7
                    )
                )
                fab.binding?.let {
                    val zIcon = it.iconView
                    zIcon?.let {
                        zIcon.visibility = View.VISIBLE
                        // State 1 shows the pause glyph; every other state shows play.
                        zIcon.text = if (state == 1)
                            zIcon.context.getString(R.string.icon_font_mer_pause)
                        else
                            zIcon.context.getString(R.string.icon_font_play)
                        zIcon.textSize =
                            UiUtils.getDimension(R.dimen.sushi_spacing_micro, zIcon.context)
                        zIcon.setTextColor(zIcon.context.resources.getColor(R.color.sushi_blue_500))
                        // This setTextSize call runs after the textSize assignment above, so the
                        // final icon size is iconTextSize in dp.
                        zIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fab.iconTextSize)
                        Unit
                    }
                }
                fab.binding?.let {
                    val zText = it.titleView
                    zText?.let {
                        zText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fab.titleTextSize)
                        Unit
                    }
                }
                // The title is hidden for states -1 and 99 and shown for all others.
                if (state == -1 || state == 99) {
                    fab.binding?.titleView?.setVisibility(View.GONE)
                } else {
                    fab.binding?.titleView?.setVisibility(View.VISIBLE)
                }
                fab.binding?.let {
                    it.container?.let {
                        val parentLayout = it
                        val startColor = parentLayout.context.resources.getColor(R.color.sushi_white)
                        val cornerRadiusDimen = UiUtils.getDimension(
                            R.dimen.sushi_large_capsule_tag_corner_radius,
                            fab.context
                        )
                        val strokeColor = parentLayout.context.resources.getColor(R.color.sushi_blue_500)
                        val strokeContext = parentLayout.context
                        // Stroke width falls back to 0 when the container has no context.
                        val strokeWidth =
                            if (strokeContext != null) UiUtils.getDimension(R.dimen.dimen_point_five, strokeContext) else 0f
                        // The rounded border is applied to the fab itself, using colors and sizes
                        // read from the container's context.
                        UiUtils.setRoundedBorderBackground(fab, startColor, cornerRadiusDimen, strokeColor, strokeWidth, null)
                        Unit
                    }
                }
            }
            // Fades the see-all label via a delayed transition started before the visibility
            // change, so the change is animated. true hides the label, false shows it, and null
            // throws at !!.
            26 -> {
                val action = newValue as Boolean?
                val titleVH = target as TitleVH
                TransitionManager.beginDelayedTransition(
                    titleVH.root,
                    titleVH.transition
                )
                titleVH.seeAllTV.setVisibility(if (!action!!) View.VISIBLE else View.GONE)
            }
            27 -> {
                val data = newValue as ArrayList<*>?
                val fragment = target as GiftCardBalanceFragment
                // Stops the pull-to-refresh spinner on every emission, before the data is checked.
                fragment.swipeRefreshLayout?.let { if (it.isRefreshing) it.setRefreshing(false) }
                // Inserts the balance items at position 0 and hides the loader only when the list
                // is non-null; a null list leaves the loader as it is.
                data?.let {
                    fragment.adapter?.addItems(0, uncheckedCast(it))
                    fragment.loaderView?.setVisibility(View.GONE)
                    Unit
                }
            }
            // Binds the top container's title and subtitle text, each with its own style and grey
            // color.
            28 -> {
                val topContainer = newValue as ZMoneyBottomSheetPageData.TopContainer?
                val sheet = target as ZMoneyBottomSheet
                // A null top container passes null text data, and what the view then shows is up
                // to setTextData.
                UiUtils.setTextData(
                    sheet.titleView,
                    ZTextData.create(
                        35,
                        topContainer?.titleData,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        R.color.sushi_grey_900,
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null
                    ),
                    0, false, null, null
                )
                UiUtils.setTextData(
                    sheet.subtitleView,
                    ZTextData.create(
                        13,
                        topContainer?.subtitleData,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        R.color.sushi_grey_700,
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null
                    ),
                    0, false, null, null
                )
            }
            else -> {
                // The string must be non-null; it is passed on to the activity's message handler.
                val value = newValue as String?
                val activity = target as ADCBTouchPointsActivity
                activity.handleMessage(value!!)
            }
        }
    }
}

/**
 * Passes a raw list on to an API whose element type is not named here.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any): T = value as T
