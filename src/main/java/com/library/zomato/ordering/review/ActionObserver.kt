/*
 * Delivers observed values to many unrelated screens, view holders and view models through one
 * EventObserver class. The caseId passed at construction fixes which branch of onEvent runs for
 * the observer's whole life. Each branch casts target, and usually value, to the types it expects,
 * so pairing a caseId with the wrong target or value type throws ClassCastException. Many branches
 * unwrap an EventWrapper and read its data, while others take a raw Boolean, Long, Pair or data
 * object. Several branches first check that the fragment is attached and its activity is still
 * alive before touching it.
 */
package com.library.zomato.ordering.review

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.bottomsheets.ActionsBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.referralScratchCard.RefreshPageData
import com.zomato.android.zcommons.referralScratchCard.RefreshRewardPageData
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.data.RefreshResPageV2ActionData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.cartkit.genericcartV2.RefreshGenericCartAction
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatConnectionState
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.commons.events.EventWrapper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.gamification.handcricket.rewards.HCRewardsFragment
import com.zomato.library.locations.address.v2.rv.LocationActionVH
import com.zomato.library.locations.address.v2.rv.LocationLoaderVH
import com.zomato.library.locations.address.v2.rv.LocationTagItemVH
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.lifecycle.EventObserver
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.feed.models.DeleteCommentPayload
import com.zomato.reviewsFeed.feed.models.FeedRefreshData
import com.zomato.reviewsFeed.feed.models.RemoveLastItemPayload
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedFragment
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.feed.ui.fragment.FeedPostFragment
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.reviewsFeed.reviewv2.views.ReviewListFragment
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.UiUtils as ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.molecules.AudioFab
import com.zomato.ui.lib.utils.LayoutAnimationUtils
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheetPageData
import com.zomato.walletkit.wallet.utils.WalletActionHandler
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankRequestData
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * Shared observer whose behaviour is chosen by [caseId]; [target] is the screen, view holder
 * or view model the observed value is delivered to.
 */
class ActionObserver(val target: Any, val caseId: Int) : EventObserver<Any?> {
    /**
     * Runs once per emitted value. The observer keeps no state of its own between calls, so any
     * counters or flags it changes live on the target.
     */
    override fun onEvent(value: Any?) {
        when (caseId) {
            0 -> {
                // The cast to EventWrapper is unchecked, but event.data is read with a safe cast
                // below, so data of another type is ignored.
                val event = value as EventWrapper<*>
                val sheet = target as RatingFormBottomSheet
                val model = event.data as? GenericFormBottomSheetData
                // Data carrying apiData reloads the whole sheet behind a layout animation. Data
                // without apiData only replaces the items, and null data does nothing.
                if (model?.apiData != null) {
                    val contentContainer = sheet.getContentContainer()
                    // The animation is attached before loadBottomSheetContent runs, so the newly
                    // loaded rows animate in.
                    contentContainer.layoutAnimation = LayoutAnimationUtils.getLayoutAnimation(true)
                    sheet.getContentContainer().startLayoutAnimation()
                    sheet.viewModel?.loadBottomSheetContent(model, null)
                } else if (model != null) {
                    sheet.viewModel?.refreshBottomSheetItems(model)
                }
            }
            1 -> {
                val list = value as List<*>?
                AutoSuggestViewModel.onSuggestionsChanged(target as AutoSuggestViewModel, list)
            }
            2 -> {
                val event = value as EventWrapper<*>
                target as GenericFormBottomSheet
                (event.data as? GenericFormBottomSheetData)?.let { model ->
                    if (model.apiData != null) {
                        // Here apiData means a full content reload. Otherwise the branch below
                        // does a partial item refresh.
                        target.viewModel?.loadBottomSheetContent(model, null)
                    } else {
                        // The current items and bottom button are copied into parentData only
                        // while parentData is null. The first snapshot therefore survives any
                        // number of later partial refreshes.
                        if (target.viewModel?.getBottomSheetData?.parentData == null) {
                            target.viewModel?.getBottomSheetData?.apply {
                                parentData = GenericFormBottomSheetData(
                                    items = target.viewModel?.getBottomSheetData?.items,
                                    bottomButton = target.viewModel?.getBottomSheetData?.bottomButton
                                )
                            }
                        }
                        // This runs after the snapshot, so the saved parentData holds the items as
                        // they were before this refresh.
                        target.viewModel?.refreshBottomSheetItems(model)
                    }
                }
            }
            3 -> {
                // The value is the remaining countdown in seconds, and -1 marks the end of the
                // timer.
                val seconds = value as Long?
                target as BaseOTPBottomSheet
                // For example, 30 disables the button and labels it with resendTimerPrefix
                // followed by "30s". Any other value except -1, including null, also takes this
                // countdown path.
                if (seconds != -1L) {
                    target.resendOTPButton.updateEnabledState(false)
                    val button = target.resendOTPButton
                    // setupButton reads getEnabledState() after updateEnabledState(false), so it
                    // is passed false here.
                    BaseOTPBottomSheet.setupButton(
                        button, button.getEnabledState() == true, "text", "medium",
                        "${target.resendTimerPrefix} ${seconds}s"
                    )
                } else {
                    // Once the countdown reaches -1, the button is re-enabled and its label is set
                    // to the fixed resend text.
                    target.resendOTPButton.updateEnabledState(true)
                    val button = target.resendOTPButton
                    BaseOTPBottomSheet.setupButton(
                        button, button.getEnabledState() == true, "text", "medium", "Resend OTP"
                    )
                }
            }
            4 -> {
                val event = value as EventWrapper<*>
                target as ReferralScratchCardFragment
                val refreshPageData = event.data as? RefreshPageData
                // equals on a nullable receiver returns false for null, so missing RefreshPageData
                // does not trigger a reload. The match is also case-sensitive.
                if (refreshPageData?.page.equals("refresh_event_card_scratched", ignoreCase = false)) {
                    target.viewModel?.hitInitialData(target.requestData, null)
                }
                // This check is independent of the one above, not an else branch, so both are
                // evaluated for every event.
                val eventData = event.data
                if (eventData is RefreshRewardPageData) {
                    // Unlike the page-name reload above, this one forwards the event's postBody
                    // with the request.
                    val postBody = (eventData as? RefreshRewardPageData)?.postBody
                    target.viewModel?.hitInitialData(target.requestData, postBody)
                }
            }
            5 -> {
                val progressData = value as DineActionProgressData
                target as BaseCartFragment
                // The progress object is handed straight to the fragment's handler without any
                // lifecycle check.
                target.dineActionProgressHandler.showProgress(progressData)
            }
            6 -> {
                val event = value as EventWrapper<*>
                target as GenericCartFragment
                // A detached fragment is mapped to null, so the activity check below also fails
                // for it.
                val fragment: Fragment? = if (target.isAdded) {
                    target
                } else {
                    null
                }
                val activity = fragment?.activity
                // The cart is only touched while the host activity is neither finishing nor
                // destroyed. Otherwise the event is dropped.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val action = event.data as? RefreshGenericCartAction
                    if (action != null) {
                        val vm = target.getCartViewModel()
                        val selectedItems = ArrayList<RefreshGenericCartData.SelectedTicketItemsData>()
                        // Each sub-cart's SelectedTicketItemsData request body is collected. A
                        // sub-cart replaces an entry only when its key already exists in
                        // subCartDataMap, and unknown keys are ignored.
                        action.subCartMap?.forEach { (key, cartData) ->
                            val requestBodyData = cartData.requestBodyData
                            if (requestBodyData is RefreshGenericCartData.SelectedTicketItemsData) {
                                selectedItems.add(requestBodyData)
                            }
                            if (vm.subCartDataMap.containsKey(key)) {
                                vm.subCartDataMap[key] = cartData
                            }
                        }
                        // The collected list replaces any previous "order" request param, and it
                        // is empty when no sub-cart carried ticket items. loadCart(true) then
                        // reloads the cart with it.
                        vm.requestParams["order"] = selectedItems
                        vm.loadCart(true)
                    }
                    // This is also checked independently of RefreshGenericCartAction, so an object
                    // that matched both types would trigger both a load and a refresh.
                    val refreshCartData = event.data as? RefreshGenericCartData
                    if (refreshCartData != null) {
                        val vm = target.getCartViewModel()
                        vm.refreshCart(refreshCartData, null, 0, true, "")
                    }
                }
            }
            7 -> {
                val maxProgress = value as Int?
                target as AudioInputBottomSheetChatSDKFragment
                // A null maximum throws here because of the !!, and a null progressBar skips the
                // assignment.
                target.progressBar?.max = maxProgress!!
            }
            8 -> {
                val event = value as EventWrapper<*>
                // A non-EventWrapper value fails the cast above. Data that is not a ZMqttEvent
                // becomes null and falls into the empty else branch.
                val mqttEvent = event.data as? ZMqttEvent
                with(target as ChatSDKMainActivityVM) {
                    when (mqttEvent) {
                        is ZMqttEvent.Connected -> {
                            // A successful connection resets the failure counter, so only
                            // consecutive failures count toward the polling fallback.
                            mqttRetryCount = 0
                            ChatConnectionState.setConnected(true)
                        }
                        is ZMqttEvent.ConnectionFailed -> {
                            // The switch happens only once the counter passes the limit. For
                            // example, with a limit of 3, the fourth consecutive failure calls
                            // switchToPolling.
                            mqttRetryCount++
                            if (mqttRetryCount > ChatConstants.maxMqttRetryCount) {
                                switchToPolling()
                            }
                        }
                        is ZMqttEvent.ConnectionStatus -> {
                            if (mqttEvent.shouldUpdate) {
                                // Status events whose shouldUpdate is false leave the shared
                                // connection state as it is.
                                ChatConnectionState.setConnected(mqttEvent.isConnected)
                            }
                        }
                        is ZMqttEvent.ConnectionLost -> {
                            // The connection is marked down before the recovery path is chosen,
                            // whatever that path turns out to be.
                            isMqttConnected = false
                            when {
                                isMqttPreferred() -> {
                                    // The retry loader is posted only when MQTT is enabled and the
                                    // loader is not already shown, which avoids repeated posts on
                                    // repeated losses.
                                    if (ChatConstants.mqttEnabled && !isRetryLoaderShown) {
                                        showRetryLoader.postValue(true)
                                    }
                                    // The device's network state is read through
                                    // ConnectivityManager. Any exception is logged and treated as
                                    // unknown (null).
                                    val connected: Boolean? = try {
                                        (ChatSdk.getApplication()
                                            .getSystemService(Context.CONNECTIVITY_SERVICE) as?
                                                ConnectivityManager)?.activeNetworkInfo?.isConnected
                                    } catch (e: Exception) {
                                        ChatTracker.logException(e, true)
                                        null
                                    }

                                    // Messages are fetched directly when the device is offline,
                                    // when its state is unknown, or when MQTT is disabled. When
                                    // online with MQTT enabled, no fetch is made here.
                                    if (connected != true || !ChatConstants.mqttEnabled) {
                                        fetchMessages()
                                    }
                                }
                                else -> switchToPolling()
                            }
                        }
                        else -> {}
                    }
                }
            }
            9 -> {
                val event = value as EventWrapper<*>
                target as ResPageV2Fragment
                val actionData = event.data as? RefreshResPageV2ActionData
                if (actionData != null) {
                    // A LinkedHashMap keeps insertion order for the request body, which here holds
                    // only res_id.
                    val reqBody: MutableMap<String, String> = LinkedHashMap()
                    // A null resId is sent as an empty string instead of being left out.
                    reqBody["res_id"] = actionData.resId ?: ""
                    target.getViewModel().refreshPage(reqBody, true)
                }
            }

            10 -> {
                val event = value as EventWrapper<*>
                val refreshTrBookingPageActionData = event.data as? RefreshTrBookingPageActionData
                target as TrBookingFragment
                // The incoming data is applied before the loaders are shown and the page reloads.
                // Null refresh data is passed through to updatePageData unchanged.
                target.getViewModel().updatePageData(refreshTrBookingPageActionData, null)
                target.onPageRefreshStarted()
                with(target.binding) { loaderOverlay.setLoading(true) }
                // Only the item positions listed in loaderIndexes show loaders, while the overlay
                // above covers the page.
                target.showItemLoaders(refreshTrBookingPageActionData?.loaderIndexes)
                // toMap() passes a copy of requestParams, so later changes to the view model's map
                // do not alter this request.
                target.getViewModel().loadPage(
                        target.getViewModel().requestParams.toMap(),
                        false
                )
            }

            11 -> {
                val event = value as EventWrapper<*>
                target as HCRewardsFragment
                val model = event.data as? TriviaRefreshPagesModel
                // The refresh applies only when the page types match. A null model, or one with a
                // null pageType, matches an initModel whose pageType is null.
                if (model?.pageType == target.initModel?.pageType) {
                    // The postBody is stored on initModel before getData, so the fetch reads the
                    // new body.
                    target.initModel?.postBody = model?.postBody
                    target.viewModel?.getData()
                }
            }

            12 -> {
                target as LocationTagItemVH
                // The observed flag only colours the gradient below. The styling branch is chosen
                // by tagButton.isSelectedState, not by this value.
                val isSelected = value as Boolean?
                target.tagButton.setGradientColor(
                    if (isSelected == true) ResourceUtils.getColorFromAttr(R.attr.themeColor500) else ResourceUtils.getColor(
                            R.color.sushi_grey_400
                    )
                )
                // Every path below calls setGradientColor again, so the gradient finally shown
                // comes from the branch taken.
                val tagButton = target.tagButton
                if (tagButton.isSelectedState) {
                    // A selected tag uses the server's selected colour config when present. When
                    // the context is null or a colour cannot be resolved, each property falls back
                    // to a theme or resource colour.
                    target.tagData?.addressTag?.selectedTagColorConfig?.apply {
                        tagButton.setOutlineBgColor(
                                target.context?.let { ViewUtils.getColorFromData(it, bgColorData) }
                                        ?: ResourceUtils.getColorFromAttr(
                                                R.attr.themeColor050
                                        )
                        )
                        tagButton.setOutlineTextColor(
                                target.context?.let { ViewUtils.getColorFromData(it, textColorData) }
                                        ?: ResourceUtils.getColor(
                                                R.color.sushi_black
                                        )
                        )
                        // The prefix icon takes textColorData as given. Only a missing
                        // textColorData uses the "500"/"black" ColorData fallback.
                        tagButton.textViewPrefixIconData.color =
                                textColorData ?: ColorData(
                                        "500",
                                        "black"
                                )
                        tagButton.setGradientColor(
                                target.context?.let { ViewUtils.getColorFromData(it, strokeColorData) }
                                        ?: ResourceUtils.getColorFromAttr(
                                                R.attr.themeColor500
                                        )
                        )
                    } ?: run {
                        // With no selected colour config, fixed theme colours are applied that
                        // match the fallbacks used above.
                        tagButton.setOutlineBgColor(ResourceUtils.getColorFromAttr(R.attr.themeColor050))
                        tagButton.setOutlineTextColor(
                                ResourceUtils.getColor(
                                        R.color.sushi_black
                                )
                        )
                        tagButton.textViewPrefixIconData.color =
                                ColorData(
                                        "500",
                                        "black"
                                )
                        tagButton.setGradientColor(ResourceUtils.getColorFromAttr(R.attr.themeColor500))
                    }
                } else {
                    // An unselected tag uses the unselected config. Its background colour is
                    // applied to both the transparent-state background and the outline background.
                    target.tagData?.addressTag?.unSelectedTagColorConfig?.apply {
                        tagButton.setTransparentStateBgColor(
                                target.context?.let { ViewUtils.getColorFromData(it, bgColorData) }
                                        ?: ViewUtils.getColorFromToken(
                                                target.context,
                                                ColorToken.COLOR_SURFACE_PRIMARY
                                        )
                        )
                        tagButton.setOutlineBgColor(
                            target.context?.let { ViewUtils.getColorFromData(it, bgColorData) }
                                ?: ViewUtils.getColorFromToken(
                                    target.context,
                                    ColorToken.COLOR_SURFACE_PRIMARY
                                )
                        )
                        tagButton.setOutlineTextColor(
                                target.context?.let { ViewUtils.getColorFromData(it, textColorData) }
                                        ?: ResourceUtils.getColor(
                                                R.color.sushi_grey_400
                                        )
                        )
                        // The unselected icon fallback is grey "400", which pairs with the grey
                        // stroke fallback below.
                        tagButton.textViewPrefixIconData.color =
                            textColorData ?: ColorData(
                                            "400",
                                            "grey"
                                    )
                        tagButton.setGradientColor(
                                target.context?.let { ViewUtils.getColorFromData(it, strokeColorData) }
                                        ?: ResourceUtils.getColor(
                                                R.color.sushi_grey_400
                                        )
                        )
                    } ?: run {
                        // The defaults here use tagButton.context, which is always available,
                        // unlike target.context in the config path.
                        tagButton.setTransparentStateBgColor(
                                ViewUtils.getColorFromToken(
                                        tagButton.context,
                                        ColorToken.COLOR_SURFACE_PRIMARY
                                )
                        )
                        tagButton.setOutlineBgColor(
                                ViewUtils.getColorFromToken(
                                        tagButton.context,
                                        ColorToken.COLOR_SURFACE_PRIMARY
                                )
                        )
                        // The default unselected text is black, while the config path above falls
                        // back to grey for text.
                        tagButton.setOutlineTextColor(
                                ResourceUtils.getColor(
                                        R.color.sushi_black
                                )
                        )
                        tagButton.textViewPrefixIconData.color =
                                ColorData(
                                        "400",
                                        "grey"
                                )
                        tagButton.setGradientColor(
                                ResourceUtils.getColor(
                                        R.color.sushi_grey_400
                                )
                        )
                    }
                }

            }

            13 -> {
                target as LocationLoaderVH
                // A non-null cast: a null value throws instead of hiding the loader.
                target.loaderView.visibility = (if (value as Boolean) View.VISIBLE else View.GONE)
            }

            14 -> {
                target as LocationActionVH
                // Comparing with true treats null as disabled.
                val isEnabled = value == true
                target.setActionEnabled(isEnabled)
                // The disabled overlay is visible exactly when the action is disabled.
                target.actionButton.disabledView.visibility = (if (!isEnabled) View.VISIBLE else View.GONE)
            }

            15 -> {
                val isLoading = value as Boolean?
                target as SaveSharedAddressActivity
                // A null loading flag throws here because of the !!, while a null binding skips
                // the update.
                target.binding?.shimmerView?.visibility = (if (isLoading!!) View.VISIBLE else View.GONE)
            }

            16 -> {
                target as MediaPreviewActivity
                // The observed value is ignored, and the text is read again from the view model's
                // buttonText LiveData.
                target.binding.actionButton.setButtonPrimaryText(target.viewModel.buttonText.value)
            }
            17 -> {
                val pair = value as Pair<*, *>
                target as WriteReviewFragment
                target.binding?.photoRow?.let { row ->
                    val index = (pair.second as Number).toInt()
                    // Out-of-range indexes are ignored. For example, with 3 photos, index 3 or -1
                    // changes nothing.
                    if (index >= 0 && index < row.photoData.photos.size) {
                        // The photo is removed from the backing list and from the adapter at the
                        // same index, so the two stay aligned.
                        row.photoData.photos.removeAt(index)
                        row.adapter.removeItem(index)
                    }
                }
            }
            18 -> {
                target as ChooseRestaurantActivity
                target.binding.loaderView.visibility = (if (value as Boolean) View.VISIBLE else View.GONE)
            }
            19 -> {

                target as BaseFeedFragment
                val adapter = target.getFeedAdapter()
                // The index stays NO_POSITION unless one of the cases below finds an item.
                var modelIndex = RecyclerView.NO_POSITION

                when (value) {

                    is RemoveLastItemPayload -> modelIndex = target.getFeedAdapter().getDataCount() - 1

                    else -> target.getFeedAdapter().items
                            .withIndex()
                            .firstOrNull { indexedItem ->

                                val model = indexedItem.value as UniversalRvData

                                // This cast checks the view model's type on every item examined
                                // and throws if it is not a BaseFeedViewModel.
                                target.getFeedViewModel() as BaseFeedViewModel

                                // Only a DeleteCommentPayload can match, and only against a
                                // FeedSnippetType11Data with the same commentId. The first such
                                // item wins.
                                when {
                                    value is DeleteCommentPayload && model is FeedSnippetType11Data -> {
                                        model.commentId == value.commentId
                                    }
                                    else -> false
                                }
                            }?.apply {
                                // Inside apply, index is the IndexedValue's position in the
                                // adapter's items.
                                modelIndex = index
                            }
                }

                // For RemoveLastItemPayload, the index is getDataCount() - 1. For example, 5 items
                // removes position 4.
                adapter.removeItem(modelIndex)
            }

            20 -> {
                val actionSheetData = value as NextPageActionSheetData
                target as BaseFeedPostFragment
                val fragmentManager = target.childFragmentManager
                val actionsBottomSheet = ActionsBottomSheet()
                val bundle = Bundle()
                // The sheet data travels in the fragment arguments under "model_data", so it must
                // stay Serializable.
                bundle.putSerializable("model_data", actionSheetData)
                actionsBottomSheet.arguments = bundle
                // The child fragment manager ties the sheet to this post fragment instead of its
                // activity.
                actionsBottomSheet.show(fragmentManager, "ActionsBottomSheet")
            }

            21 -> {
                // The host is notified only when the fragment's context implements
                // FeedPostFragment.Callback. Otherwise nothing happens.
                target as FeedPostFragment
                (target.context as? FeedPostFragment.Callback)?.onPostUpdated()
            }

            22 -> {
                val event = value as EventWrapper<*>
                target as BaseFeedViewModel
                val refreshData = event.data as? FeedRefreshData
                if (refreshData != null) {
                    // postValue hands the refresh to feedRefreshEvent and may be called off the
                    // main thread. Data that is not FeedRefreshData is dropped.
                    target.feedRefreshEvent.postValue(refreshData)
                }
            }

            23 -> {
                val pair = value as Pair<*, *>
                target as ReviewListFragment
                // Responses with ERROR status are dropped here and never reach handleResponse.
                if ((pair.first as Resource<*>).status != Resource.Status.ERROR) {
                    val response = pair.first as Resource<*>
                    val isPaginationRequest = pair.second as Boolean
                    // The pagination flag is set on the view model before handleResponse runs, so
                    // the handler can read it for this response.
                    target.getViewModel().isPaginationRequest = isPaginationRequest
                    target.handleResponse(response)
                }
            }

            24 -> {
                target as AudioFab
                // A null value clears the title text.
                target.views?.titleView?.text = value as String?
            }

            25 -> {
                val event = value as EventWrapper<*>
                target as GiftCardClaimFragment
                // The same attached-fragment and live-activity guard as the cart refresh protects
                // the page refresh.
                val fragment: Fragment? = if (target.isAdded) {
                    target
                } else {
                    null
                }
                val activity = fragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // Data that is not GenericRefreshData is passed on as null.
                    target.viewModel.refreshPage(event.data as? GenericRefreshData)
                }
            }

            26 -> {
                val event = value as EventWrapper<*>
                target as ZomatoMoneyIntroPageFragment
                // Nothing happens when no interaction is set. The first argument is always true
                // from this path.
                target.interaction?.onRefresh(true, (event.data as? GenericRefreshData))
            }

            27 -> {
                val actionItemData = value as ActionItemData?
                target as ZWalletDashboardFragment
                // The wallet action runs only while the fragment is attached and its activity is
                // alive. A null action item is still passed through.
                if (target.isAdded) {
                    val activity = target.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        WalletActionHandler.handleAction(activity, actionItemData, null, 28)
                    }
                }
            }

            28 -> {
                val bottomContainer = value as ZMoneyBottomSheetPageData.BottomContainer?
                target as ZMoneyBottomSheet
                // A non-null container shows the bottom area, applies padding and sets the button
                // data. A null container falls through and hides it.
                if (bottomContainer != null) {
                    target.bottomContainerView?.visibility = View.VISIBLE
                    ViewUtils.setViewPadding(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0, target.bottomContainerView
                    )
                    target.bottomButton?.setButtonData(bottomContainer.buttonData)
                    // The negative top margin waits for a posted runnable so that measuredHeight
                    // holds the button's laid-out height. For example, 48 px gives a top margin of
                    // -48.
                    val posted = target.bottomButton?.post {
                        (target.bottomContainerView?.layoutParams as? FrameLayout.LayoutParams)?.topMargin =
                            -(target.bottomButton?.measuredHeight ?: 0)
                    }
                    // post returns null only when bottomButton is null. In that case, execution
                    // continues and hides the container.
                    if (posted != null) {
                        return
                    }
                }
                target.bottomContainerView?.visibility = View.GONE
            }

            else -> {
                // Every caseId not listed above, including negative ones, is handled as a bank
                // selection, and the value must be BankRequestData.
                val data = value as BankRequestData
                target as BankOptionsActivity
                val returnIntent = Intent()
                // The selected bank is returned to the caller under the key carried in
                // data.resultKey.
                returnIntent.putExtra(data.resultKey, data.bank)

                PaymentTracker.trackEvent(
                        24, "SDKBankOptionsBankSelected", data.bank.id.toString(),
                        data.resultKey, null, null
                )
                // The result is set before finish so the calling screen receives RESULT_OK with
                // the bank extra.
                target.setResult(Activity.RESULT_OK, returnIntent)
                target.finish()
            }
        }
    }
}
