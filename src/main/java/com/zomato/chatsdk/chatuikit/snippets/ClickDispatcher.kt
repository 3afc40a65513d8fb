/*
 * Routes view clicks from many screens and snippets through a single View.OnClickListener. Each
 * ClickDispatcher pairs an arbitrary target object with an integer index, and onClick uses the
 * index to pick the target's type and the handling to run. Most branches read state from the
 * target and pass it to an optional interaction, listener, view model or presenter. Others act
 * directly: hiding overlays, navigating back, moving a pager, or requesting notification
 * permission. The pairing of index and target type is fixed only by this when block, so callers
 * must build each dispatcher with an index that matches the target's class.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View

import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelpers
import com.zomato.crystal.view.snippets.viewholder.CrystalHeaderView
import com.zomato.dining.dining360.view.Dining360Activity
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.search.tracking.DiningFilterTracker
import com.zomato.dining.smartView.SmartViewArHelper
import com.zomato.dining.smartView.SmartViewFragment
import com.zomato.dining.sneakpeek.SneakPeakActivity
import com.zomato.dining.zGalleryV2.view.ZPhotoFragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.library.locations.address.snippets.locationsnippetinputtype1.LocationSnippetInputType1View
import com.zomato.library.locations.address.snippets.locationsnippettype1.LocationSnippetType1View
import com.zomato.library.locations.address.snippets.locationsnippettype2.LocationSnippetType2View
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.v2.rv.AddressItemViewHolder
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.library.locations.search.recyclerview.data.PinnedInnerLocationItemView
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import com.zomato.notifications.NotificationKit
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.NotificationPermissionIntents
import com.zomato.notifications.utils.NotificationTrackingHelper
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RatingViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.UploadProgressViewHolder
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.commons.helpers.ListHelper as ListUtils2

// Shared click listener; [index] selects which target's click handling runs.
class ClickDispatcher(val target: Any, val index: Int) : View.OnClickListener {
    /**
     * Every branch starts with an unchecked cast of target, so a wrong index for the target throws
     * ClassCastException here rather than being ignored.
     */
    override fun onClick(v: View?) {
        // Index selects the branch; any value outside 0 to 28 falls into the final else branch,
        // not a no-op.
        when (index) {
            0 -> {
                val snippet = target as BaseBubbleSnippet
                val data = snippet.data
                // Null bubble data skips the callback entirely, so the interaction never receives
                // a null bubble.
                if (data != null) {
                    snippet.interaction?.onBubbleClicked(data)
                }
            }
            1 -> {
                val snippet = target as BottomActionBannerSnippet
                if (v != null) {
                    // The view helper runs only when Android supplied a view, but the action
                    // callback below runs either way, possibly with a null action.
                    ChatUiHelpers.onViewClicked(v)
                }
                snippet.interaction?.onActionClicked(snippet.data?.actionableButton?.action)
            }
            2 -> {
                val attachmentView = target as ChatInputAttachmentView
                attachmentView.interaction?.onAttachmentClicked()
            }
            3 -> {
                val snippet = target as ChatInputSnippet
                val interaction = snippet.interaction as? ChatInputSnippet.Interaction
                if (interaction != null) {
                    // Text is trimmed, so "  hi  " is sent as "hi"; a missing field or null text
                    // becomes an empty string.
                    val message = snippet.inputTextField?.text?.toString()?.trim() ?: ""
                    interaction.onSendClicked(
                        message,
                        snippet.replyData,
                        if (snippet.isAudioEnabled && snippet.isInputTextEmpty()) ChatInputSnippet.RightIconTypes.AUDIO_ICON
                        else ChatInputSnippet.RightIconTypes.SEND_ICON
                    )
                }
                // Reply and input state are reset even when the interaction is absent or of
                // another type, so the field clears on every click.
                snippet.updateReplyState(false)
                snippet.resetInputState()
            }
            4 -> {
                val snippet = target as ImageBubbleSnippet
                val imageData = snippet.imageData
                if (imageData != null) {
                    snippet.interaction?.onImageClicked(imageData)
                }
            }
            5 -> {
                val snippet = target as ChatSnippetWithInteraction
                snippet.interaction?.onSnippetClicked(snippet.snippetData)
            }
            6 -> {
                val headerView = target as CrystalHeaderView
                val headerData = headerView.headerData
                // Only a collapsed header reacts; clicks on an expanded header or one with no data
                // do nothing.
                if (headerData != null && headerData.collapsed) {
                    headerView.interaction?.onHeaderClicked("snippet", false)
                }
            }
            7 -> {
                val activity = target as Dining360Activity
                // The overlay container, background and text are all hidden together, and each is
                // skipped if its view is null.
                activity.overlayContainer?.visibility = View.GONE
                activity.overlayBackground?.visibility = View.GONE
                activity.overlayText?.visibility = View.GONE
            }
            8 -> {
                val fragment = target as DiningFilterFragment
                // Tracking is recorded before listeners are told the filters were applied, so it
                // is logged even when no interaction is set.
                fragment.trackFilterAction(DiningFilterTracker.FilterAction.Apply)
                fragment.filterInteraction?.onFiltersApplied()
            }
            9 -> {
                val helper = target as SmartViewArHelper
                // Exact match on the anchor error, while the low-light check below matches any
                // error string containing that text.
                if (helper.errorState == "error_anchor_out_of_view") {
                    val node = helper.modelNode
                    // With no model node, the anchor error click changes nothing.
                    if (node != null) {
                        node.k0?.detach()
                        node.f0(null)
                        node.c1 = null
                        // The reset timestamp becomes null when the scene view has no current
                        // frame.
                        helper.resetTimestamp = helper.sceneView.currentFrame?.b?.a
                    }
                } else if (helper.errorState.orEmpty().contains("error_low_light", false)) {
                    helper.callback?.onLowLightErrorClicked()
                }
            }
            10 -> {
                val fragment = target as SmartViewFragment
                val interaction = fragment.interaction
                // An interaction takes priority; the activity back press is only a fallback when
                // the fragment is attached and its activity is neither finishing nor destroyed.
                if (interaction != null) {
                    interaction.onBackClicked()
                } else if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        activity.onBackPressed()
                    }
                }
            }
            11 -> {
                val activity = target as SneakPeakActivity
                AtomicLibInit.provider?.let { provider ->
                    provider.getTrackingProvider().trackClick(activity.initModel?.data?.bottomTagData)
                }
                // This branch requires a non-null view for the haptic tap; the click is tracked
                // first, then the bottom tag's click action is handled.
                v!!.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                activity.handleClickActions(activity.initModel?.data?.bottomTagData?.clickAction)
            }
            12 -> {
                val fragment = target as ZPhotoFragment
                // Moves the pager one page back with animation, from currentPosition, for example
                // from 3 to 2.
                fragment.binding?.viewPager?.setCurrentItem(fragment.currentPosition - 1, true)
            }
            13 -> {
                val fragment = target as ZPayDiningStatusFragment
                val actionItemData = fragment.viewModel?.getHeaderLiveData()?.value?.actionItemData
                val statusViewModel = fragment.viewModel
                // A header action with an available view model is delegated first.
                if (actionItemData != null && statusViewModel != null) {
                    statusViewModel.handleActionItemData(actionItemData, null)
                } else if (fragment.viewModel?.getPageData()?.status != "pending") {
                    fragment.statusInteraction?.closePage()
                }
            }
            14 -> {
                val fragment = target as HCLobbyFragment
                val clickAction = fragment.viewModel?.currentResponse?.value?.headerData?.bottomButton?.clickAction
                // The click action may be null here; the view model receives it unchecked.
                fragment.viewModel?.handleActionItemData(clickAction, null)
            }
            15 -> {
                val inputView = target as LocationSnippetInputType1View
                inputView.interaction?.onLocationSnippetInputType1Click(inputView.data)
            }
            16 -> {
                val snippetView = target as LocationSnippetType1View
                snippetView.interaction?.onLocationSnippetType1ContainerClicked(snippetView.data)
            }
            17 -> {
                val snippetView = target as LocationSnippetType2View
                snippetView.interaction?.onLocationSnippetType2Clicked(snippetView.data)
            }
            // Indices 18 to 23 forward straight to the target's own handler with no extra state.
            18 -> (target as UserAddressesActivity).onActionButtonClicked()
            19 -> (target as AddressItemViewHolder).onItemClicked()
            20 -> (target as LocationCorrectionPromptFragment).dismiss()
            21 -> {
                val itemView = target as PinnedInnerLocationItemView
                val locationData = itemView.location
                if (locationData != null) {
                    // This branch requires a non-null view and runs only when the item holds a
                    // location.
                    itemView.onLocationClicked(v!!, locationData)
                }
            }
            22 -> (target as SaveSharedAddressActivity).presenter.onCloseButtonClicked()
            23 -> (target as ZGalleryPhotoRow).interaction?.onRowClicked()
            24 -> {
                val fragment = target as WriteReviewFragment
                // Work is deferred by posting a runnable with the fragment and index 7 to the
                // fragment's handler; nothing is posted if the handler is null.
                fragment.handler?.post(DispatchRunnable(fragment, 7))
            }
            25 -> {
                val layout = target as TagInputLayout
                // Focus is set before the interaction is notified, so listeners see the tag input
                // already focused.
                layout.setFocus(true)
                layout.interaction?.onTagInputClicked()
            }
            26 -> {
                val fragment = target as NotificationPermissionFragment
                // The accept action is tracked before any permission flow, on every API level.
                NotificationKit.getTracker()?.let { tracker ->
                    (tracker as NotificationKitTrackerImpl).trackPermissionPromptAction(
                        true,
                        NotificationTracking.NotificationEventSourceType.TYPE_UNSPECIFIED
                    )
                }
                // Android 13 and above need the POST_NOTIFICATIONS runtime permission; older
                // versions only offer the system settings page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    try {
                        // When the system says a rationale should be shown, the user is sent to
                        // settings instead of getting another runtime prompt.
                        if (fragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                            fragment.context?.let { context ->
                                fragment.startActivity(NotificationPermissionIntents.getSettingsIntent(context))
                            }
                        } else {
                            // An event builder carries the tracker's source and is logged via
                            // Jumbo, then a permission request event is tracked, before the
                            // launcher opens the system prompt.
                            NotificationKit.getTracker()?.let { tracker ->
                                val builder = JumboTableEvents.builder()
                                builder.source = (tracker as NotificationKitTrackerImpl).source
                                Jumbo.logEvent(builder.build())
                            }
                            NotificationTrackingHelper.trackEvent(NotificationTracking.EventName.EVENT_NAME_PERMISSION_REQUEST)
                            fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                        }
                    } catch (e: Throwable) {
                        // Any failure in this flow is logged and swallowed, so a click never
                        // crashes the fragment.
                        AtomicLibInit.logException(e)
                    }
                } else {
                    try {
                        // This path requires an attached context; a failure is logged rather than
                        // thrown.
                        val intent = NotificationPermissionIntents.getSettingsIntent(fragment.context!!)
                        fragment.context!!.startActivity(intent)
                    } catch (e: Throwable) {
                        AtomicLibInit.logException(e)
                    }
                    // On older versions the fragment is always dismissed after the settings
                    // attempt, even if it failed; state loss is allowed so the dismissal works
                    // after state is saved.
                    fragment.dismissAllowingStateLoss()
                }
            }
            27 -> {
                val activity = target as RestaurantActivity
                // Back navigation is skipped while the activity is already finishing.
                if (!activity.isFinishing) {
                    activity.onBackPressed()
                }
            }
            28 -> {
                val viewHolder = target as RatingViewHolder
                val ratingData = viewHolder.rendererData?.restaurantRatingViewData?.let {
                    // Only the first rating entry of the renderer data is used.
                    ListUtils2.getItemSafely(0, it)
                }
                // The click is tracked only when a right button exists.
                if (ratingData != null && ratingData.rightButton != null) {
                    AtomicLibInit.provider?.let { provider ->
                        provider.getTrackingProvider().trackClick(ratingData.rightButton)
                    }
                }
                // The listener is called only when the right button has a non-null click action.
                ratingData?.rightButton?.clickAction?.let { clickAction ->
                    viewHolder.listener.onRatingInfoClicked(clickAction)
                }
            }
            else -> {
                // Every unmatched index lands here, so the target must be an
                // UploadProgressViewHolder or the cast throws.
                val viewHolder = target as UploadProgressViewHolder
                if (viewHolder.listener != null) {
                    viewHolder.uploadProgressData?.state
                }
            }
        }
    }
}
