/*
 * A single View.OnClickListener that serves many screens: caseIndex picks a branch, and the branch
 * casts target and payload to the pair of types it expects. Each branch then forwards the click to
 * a fragment, activity, view model or listener on target or payload. Many branches first report
 * the click through AtomicLibInit.provider's tracking provider. If the provider is not
 * initialised, that tracking is skipped and the click is still handled. The helper keeps no state
 * of its own besides the three constructor values, so each click reads fresh values such as the
 * adapter position, listeners and fragment attachment.
 */
package com.zomato.crystal.view.snippets.viewholder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import com.application.zomato.R
import com.google.android.gms.maps.model.LatLng
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.helpers.StringUtils
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.dining360.view.Dining360Activity
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.resPageV2.CustomTagData
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.resPageV2.TopContainer
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.utils.Base360Activity
import com.zomato.dining.zGalleryV2.view.adapter.GalleryAdapter
import com.zomato.dining.zGalleryV2.view.adapter.viewholder.GalleryViewHolder
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.BottomContainerData
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.gamification.handcricket.rewards.HCRewardState1Data
import com.zomato.gamification.handcricket.rewards.HCRewardState2Data
import com.zomato.gamification.handcricket.rewards.HCRewardsFragment
import com.zomato.library.locations.LocationSettingsActionData
import com.zomato.library.locations.address.ui.AddressCallbacks
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.items.UserAddressItem
import com.zomato.library.locations.address.ui.viewholder.UserAddressViewHolder
import com.zomato.library.locations.address.v2.views.LocationSearchView
import com.zomato.library.locations.address.v2.views.LocationTextFieldView
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSnippetVMV2 as LocationSearchViewModel
import com.zomato.library.locations.search.recyclerview.views.LocationSearchItemView
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList
import com.zomato.library.mediakit.reviews.writereview.WriteReviewHolder
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantEventItemRendererData
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.Listener
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RatingViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResEventItemVH
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantViewModel
import com.zomato.ui.android.animations.ScaleAnimationHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TypedDataRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackableData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.BlockContainerData
import com.zomato.ui.lib.utils.PressAnimator
import com.zomato.zdatakit.interfaces.ZPhotoLikeListener
import com.zomato.zdatakit.utils.Utils

import java.lang.ref.WeakReference

/**
 * Shared click listener; [caseIndex] selects which snippet's click handling runs
 * on [target] and [payload].
 */
class SnippetButtonHelper(val caseIndex: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    /**
     * Each branch casts with as, so a caseIndex paired with the wrong target or payload type
     * throws ClassCastException when the click happens, not when the helper is built. Indices 0
     * through 28 have their own branches. Any other value, including negatives, falls to the
     * RestaurantViewModel branch at the end.
     */
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val target = target as FeedbackRateView
                val payload = payload as FeedbackRateItem
                // The press animation runs on the clicked view itself, not on the
                // FeedbackRateView, and it is started before the rated item is handed on.
                PressAnimator(null).animatePress(view, 0.85f, 0.1f, 0.05f)
                target.onRateItemClicked(payload)
            }
            1 -> {
                // Here target is the icon and payload is the activity, which is the reverse of the
                // fragment/data order used in several other branches.
                val iconData = target as IconData
                val activity = payload as Dining360Activity
                val provider = AtomicLibInit.provider
                if (provider != null) {
                    provider.getTrackingProvider().trackClick(iconData)
                }
                val viewModel = activity.viewModel
                // The click action goes to the activity's view model only when one exists, with a
                // null second argument; otherwise the click is only tracked.
                if (viewModel != null) {
                    viewModel.handleDining360ClickActions(iconData.clickAction, null)
                }
            }
            2 -> {
                val target = target as DiningMapsFragment
                target.onImageClicked(payload as ImageData)
            }
            3 -> {
                val fragment = payload as DiningMapsFragment
                val iconData = target as IconData
                val provider = AtomicLibInit.provider
                if (provider != null) {
                    provider.getTrackingProvider().trackClick(iconData)
                }
                // onLocateMeClicked runs before the availability check, so it fires on every tap
                // whether or not a location is known.
                fragment.onLocateMeClicked()
                // With a known location, the map recentres on it. Without one, the icon's click
                // action is handed to the maps view model with the fragment's activity, which may
                // be null if the fragment is detached.
                if (LocationKitUtils.isLocationAvailable()) {
                    val recenterButton = fragment.recenterButton
                    if (recenterButton != null) {
                        recenterButton.visibility = View.GONE
                    }
                    val latLng = LatLng(
                        LocationKit.getInstance().currentLocation.latitude,
                        LocationKit.getInstance().currentLocation.longitude,
                    )
                    val googleMap = fragment.googleMap
                    val target1: LatLng? = googleMap?.cameraPosition?.target
                    // LatLng compares by value, so the camera animates to zoom 15 only when it is
                    // not already centred on the exact coordinates. With no map, target1 is null,
                    // the comparison is unequal, and animateCameraTo is still called.
                    if (target1 != latLng) {
                        fragment.animateCameraTo(latLng, 15.0f)
                    }
                } else {
                    // A missing click action or view model makes the no-location path do nothing
                    // beyond the tracking above.
                    val clickAction = iconData.clickAction
                    if (clickAction != null) {
                        val viewModel = fragment.mapsViewModel
                        if (viewModel != null) {
                            viewModel.handleMapClickActions(clickAction, fragment.activity)
                        }
                    }
                }
            }
            4 -> {
                val target1 = target as ResPageV2Fragment
                val topContainer = payload as TopContainer
                // Unlike cases 1 and 3, the action is handled before the click is tracked, and the
                // tracked object is the info container, not the whole top container.
                target1.handleClickAction(topContainer.infoContainer.clickAction, target1.activity)
                val provider = AtomicLibInit.provider
                if (provider != null) {
                    provider.getTrackingProvider().trackClick(topContainer.infoContainer)
                }
            }
            5 -> {
                val target1 = target as ResPageV2Fragment
                // The nullable cast lets a null payload through, so both the click action and the
                // tracked object may be null here.
                val customTagData = payload as CustomTagData?
                target1.handleClickAction(
                    customTagData?.clickAction,
                    target1.activity,
                )
                val provider = AtomicLibInit.provider
                if (provider != null) {
                    provider.getTrackingProvider().trackClick(customTagData)
                }
            }
            6 -> {
                val target1 = target as ResPageV2Fragment
                val blockContainerData = payload as BlockContainerData
                target1.handleClickAction(blockContainerData.clickAction, target1.activity)
                val provider = AtomicLibInit.provider
                if (provider != null) {
                    provider.getTrackingProvider().trackClick(blockContainerData)
                }
                // The provider is read a second time so the generic click and a separate
                // "click_action" event are both reported for the same block.
                val provider2 = AtomicLibInit.provider
                if (provider2 != null) {
                    provider2.getTrackingProvider().trackEvent(blockContainerData, "click_action", null)
                }
            }
            7 -> {
                val target = target as DiningSearchV14Fragment
                val actionItemData = payload as ActionItemData
                // A fragment that is not added has no usable activity, so the action is dropped
                // instead of being resolved against a detached fragment.
                val diningSearchV14Fragment: Fragment? = if (target.isAdded) target else null
                if (diningSearchV14Fragment != null) {
                    val fragmentActivity = diningSearchV14Fragment.activity
                    // A finishing or destroyed activity is also skipped, so the handler only ever
                    // receives a live activity.
                    if (fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                        DiningClickActionHandler.handleClickAction(
                            actionItemData,
                            fragmentActivity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                        )
                    }
                }
            }
            8 -> {
                val activity = payload as Base360Activity
                // The haptic tap fires before tracking and handling, so the user feels it even if
                // the click action turns out to be null.
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                // This CustomTagData is the sneakpeek type, not the resPageV2 one imported at the
                // top. It may be null, in which case a null click action is passed to the
                // activity.
                val customTagData = target as com.zomato.android.zcommons.sneakpeek.CustomTagData?
                val provider = AtomicLibInit.provider
                if (provider != null) {
                    provider.getTrackingProvider().trackClick(customTagData)
                }
                activity.handleClickActions(customTagData?.clickAction)
            }
            9 -> {
                val target1 = target as GalleryViewHolder
                val weakReference = payload as WeakReference<GalleryAdapter.Listener?>
                // The position is read at click time so it reflects moves since binding.
                // RecyclerView gives NO_POSITION (-1) for a holder that is not currently bound,
                // and that value is passed on unchanged.
                val bindingAdapterPosition = target1.bindingAdapterPosition
                val listener =
                    weakReference.get()
                // The adapter listener is held weakly. If it has been collected, the click is
                // silently dropped.
                if (listener != null) {
                    listener.onItemClicked(bindingAdapterPosition)
                }
            }
            10 -> {
                val iconData3 = target as IconData
                val target2 = payload as ZPayDiningStatusFragment
                val provider = AtomicLibInit.provider
                if (provider != null) {
                    provider.getTrackingProvider().trackClick(iconData3)
                }
                // The click is tracked even when the fragment has no status interaction to receive
                // it.
                val statusListener = target2.statusInteraction
                if (statusListener != null) {
                    statusListener.handleStatusAction(iconData3.clickAction, null)
                }
            }
            11 -> {
                val target1 = target as BottomContainerData
                val target2 = payload as ZPayDiningStatusFragment
                val provider = AtomicLibInit.provider
                if (provider != null) {
                    provider.getTrackingProvider().trackClick(target1.image)
                }
                val statusListener = target2.statusInteraction
                if (statusListener != null) {
                    val image = target1.image
                    // A missing image still produces a call to handleStatusAction, just with a
                    // null action.
                    val clickAction: ActionItemData? =
                        if (image == null) null else image.clickAction
                    statusListener.handleStatusAction(clickAction, null)
                }
            }
            12 -> {
                val target = target as HCGamePlayFragment
                val imageData = payload as ImageData?
                target.handleClickAction(
                    imageData?.clickAction,
                )
                // Haptics are enabled on the view first because View.performHapticFeedback does
                // nothing on a view whose haptic feedback is disabled, unless a flag overrides
                // that.
                view.isHapticFeedbackEnabled = true
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            }
            13 -> {
                val target = target as HCRewardsFragment
                // Attachment is checked through this copy, but handleClickAction is still called
                // on the original target once the checks pass.
                val hCRewardsFragment: HCRewardsFragment? =
                    if (target.isAdded) target else null
                val hCRewardState1Data = payload as HCRewardState1Data
                if (hCRewardsFragment != null) {
                    val fragmentActivity = hCRewardsFragment.activity
                    if (fragmentActivity != null) {
                        val fragmentActivity =
                            if (!(fragmentActivity.isFinishing or fragmentActivity.isDestroyed)) fragmentActivity else null
                        if (fragmentActivity != null) {
                            target.handleClickAction(hCRewardState1Data.image?.clickAction)
                        }
                    }
                }
                // Tracking sits outside the attachment checks, so a "tap" event is sent even when
                // the fragment is detached and the action is skipped.
                UiKitTracker.trackEvent(hCRewardState1Data.image, "tap", null, null, null)
            }
            14 -> {
                val target = target as HCRewardsFragment
                val hCRewardsFragment: HCRewardsFragment? =
                    if (target.isAdded) target else null
                val hCRewardState2Data = payload as HCRewardState2Data
                if (hCRewardsFragment != null) {
                    val fragmentActivity = hCRewardsFragment.activity
                    if (fragmentActivity != null) {
                        val fragmentActivity =
                            if (!(fragmentActivity.isFinishing or fragmentActivity.isDestroyed)) fragmentActivity else null
                        if (fragmentActivity != null) {
                            target.handleClickAction(
                                hCRewardState2Data.animatedImage?.clickAction,
                            )
                        }
                    }
                }
                // As in case 13, the "tap" event for the animated image is sent whether or not its
                // click action ran.
                UiKitTracker.trackEvent(hCRewardState2Data.animatedImage, "tap", null, null, null)
            }
            15 -> {
                // A holder that has no bound address item ignores the click entirely, without
                // tracking.
                val viewHolder: UserAddressItem? =
                    (target as UserAddressViewHolder).addressItem
                if (viewHolder != null) {
                    val target = payload as UserAddressesActivity
                    val id = viewHolder.address.id
                    // The address id is tracked as a string together with the address-book search
                    // source before the selection starts.
                    ZConsumerTracker.trackAddressClick(id.toString(), LocationSearchSource.ADDRESS_BOOK.source)
                    // The same id is passed both to selectAddress and to the AddressCallbacks
                    // built on the activity, so the callback can relate the result to the address
                    // that was chosen.
                    target.addressManager.selectAddress(
                        id,
                        AddressCallbacks(
                            target,
                            id,
                        ),
                    )
                }
            }
            16 -> {
                val locationSearchView = target as LocationSearchView
                val locationInteractionListener =
                    locationSearchView.interactionListener
                if (locationInteractionListener != null) {
                    // The payload is cast only inside this check, so a wrong payload type throws
                    // only when a listener is attached.
                    locationInteractionListener.onChangeButtonClicked(payload as ButtonData)
                }
            }
            17 -> {
                val locationTextFieldView = target as LocationTextFieldView
                val locationTrayInteractionListener =
                    locationTextFieldView.viewModel
                if (locationTrayInteractionListener != null) {
                    val buttonData = payload as ButtonData?
                    locationTrayInteractionListener.interaction.onRightButtonClicked(
                        buttonData?.clickAction,
                    )
                }
            }
            18 -> {
                val uiLocationCorrectionPromptFragment = target as LocationCorrectionPromptFragment
                // A null init model passes a null secondary button to onButtonClicked.
                val locationCorrectionPromptInitModel =
                    payload as LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel?
                uiLocationCorrectionPromptFragment.onButtonClicked(
                    locationCorrectionPromptInitModel?.secondaryButton,
                )
            }
            19 -> {
                val target3 = target as UpdateLocationPromptFragment
                val context: Context? =
                    target3.context
                if (context != null) {
                    val locationPromptInitModel = payload as UpdateLocationPromptFragment.LocationPromptInitModel?
                    val trackableData = locationPromptInitModel?.primaryButton as? TrackableData
                    val unit: Unit? =
                        if (trackableData != null && trackableData.trackingDataList != null) {
                            UpdateLocationPromptFragment.trackButtonEvent(trackableData, "tap")
                            Unit
                        } else {
                            null
                        }
                    // The button's own "tap" tracking is used when it has tracking data. Otherwise
                    // the prompt is tracked generically with 1 and the prompt type, or a non-null
                    // string from StringUtils when the type is null.
                    if (unit == null) {
                        ZConsumerTracker.trackLocationPrompt(
                            1,
                            StringUtils.getNonNullString(locationPromptInitModel?.type),
                        )
                    }
                    // Only a DeeplinkActionData counts as a deeplink. Any other action data leaves
                    // actionData null and moves on to the action-type check.
                    val buttonData = locationPromptInitModel?.primaryButton?.clickAction?.actionData
                    val actionData = if (buttonData is DeeplinkActionData) buttonData else null
                    // A non-blank deeplink wins; otherwise a location-settings action asks for permission or location.
                    val handled: Unit? = run {
                        val deeplink = actionData?.url
                        // A blank URL such as "  " is treated like a missing one, so it falls
                        // through to the location-settings check instead of being opened.
                        if (deeplink != null && deeplink.isNotBlank()) {
                            Utils.openUrl(context, deeplink)
                            return@run Unit
                        }
                        // Without an initialised AtomicLibInit.provider, the location-settings
                        // path is skipped and the click goes to the action listener instead.
                        val provider = AtomicLibInit.provider ?: return@run null
                        val objectName =
                            locationPromptInitModel?.primaryButton?.clickAction?.actionType ?: ""
                        // The action type is resolved through TypedDataRegistry. An absent type
                        // becomes "" before the lookup, and only a result of
                        // LocationSettingsActionData takes this path.
                        val classByActionType = TypedDataRegistry.actionDataClass(objectName)
                        if (classByActionType != null && classByActionType == LocationSettingsActionData::class.java) {
                            val activity = target3.activity
                            if (activity != null) {
                                // Without fine-location permission, the activity is asked for it
                                // with request code 3, and the permission result arrives there.
                                // With permission, a current-location fetch is started on the
                                // activity instead.
                                if (!LocationKit.isLocationPermissionGranted()) {
                                    ActivityCompat.requestPermissions(
                                        activity,
                                        arrayOf("android.permission.ACCESS_FINE_LOCATION"),
                                        3,
                                    )
                                } else {
                                    LocationKit.getInstance().fetchCurrentLocation(activity, false)
                                }
                                return@run Unit
                            }
                        }
                        null
                    }
                    // When neither the deeplink nor the location-settings path handled the click,
                    // the primary click action goes to the action listener, if one is set.
                    if (handled == null) {
                        val locationActionInteractionListener =
                            target3.actionListener
                        if (locationActionInteractionListener != null) {
                            locationActionInteractionListener.onActionClicked(locationPromptInitModel?.primaryButton?.clickAction)
                        }
                        target3.dismiss()
                    }
                }
                // This dismiss runs on every click, including when the fragment had no context and
                // nothing else in this branch ran.
                target3.dismiss()
            }
            20 -> {
                val target2 = target as LocationSearchViewModel
                val adapter = payload as LocationSearchAdapter
                // Only the exact action type "use_current_location" goes to the adapter listener,
                // with "search" as its argument. Every other type, including a null snippet, goes
                // to the registered handler.
                if (target2.topSearchSnippet?.clickAction?.actionType == "use_current_location") {
                    val locationAdapterListener = adapter.listener
                    if (locationAdapterListener != null) {
                        locationAdapterListener.onUseCurrentLocationClicked("search")
                    }
                } else {
                    // The handler is looked up under the key "Zomato". If none is registered, the
                    // click does nothing, and all context arguments are passed as null.
                    val commonsPurposeCommunication =
                        ClickActionHandlerRegistry.getClickActionHandler("Zomato")
                    if (commonsPurposeCommunication != null) {
                        commonsPurposeCommunication.handleClickAction(
                            target2.topSearchSnippet?.clickAction,
                            null,
                            null,
                            null,
                        )
                    }
                }
            }
            21 -> {
                // Here the roles are reversed: payload is the view and target is the clicked
                // location item.
                val target2 = payload as LocationSearchItemView
                val actionListener = target2.interactionListener
                if (actionListener != null) {
                    actionListener.onLocationItemClicked(target as LocationItemData)
                }
                // The selection listener is notified after the interaction listener, and
                // independently of it, so either may be absent without affecting the other.
                val viewListener = target2.selectionListener
                if (viewListener != null) {
                    viewListener.onLocationSelected()
                }
            }
            22 -> {
                val target1 = target as PhotosActivity
                val intent = Intent(target1, SelectMediaActivity::class.java)
                // The caller's Bundle is changed in place. The "source" entry is rewritten on
                // every click before it is copied into the intent.
                val payload1 = payload as Bundle
                payload1.putSerializable("source", SelectMediaSource.PHOTO_UPLOAD)
                intent.putExtras(payload1)
                // SelectMediaActivity's result comes back to this PhotosActivity under request
                // code 2331.
                target1.startActivityForResult(intent, 2331)
            }
            23 -> {
                val target = target as ReviewTextSnippetForList
                val zPhotoLikeListener =
                    payload as ZPhotoLikeListener?
                if (zPhotoLikeListener != null) {
                    val context = target.context
                    val likeView = target.likeIconView
                    val whiteColor = context.resources.getColor(R.color.color_white)
                    if (likeView != null) {
                        val likedText = context.resources.getString(R.string.thumb_up_filled)
                        val unlikedText = context.resources.getString(R.string.thumb_up_empty)
                        ScaleAnimationHelper.getInstance().animate(likeView, 300L)
                        // The liked state is read from the icon's current text. Any text other
                        // than the filled-thumb string counts as unliked, so the first tap on such
                        // an icon shows it as liked in red.
                        if (likeView.text == likedText) {
                            likeView.text = unlikedText
                            likeView.setTextColor(whiteColor)
                        } else {
                            likeView.text = likedText
                            likeView.setTextColor(context.resources.getColor(R.color.color_iconfont_red))
                        }
                    }
                    // The listener is notified even when the snippet has no like icon view, so the
                    // like state can change without any visible toggle.
                    zPhotoLikeListener.onPhotoLikeToggled()
                }
            }
            24 -> {
                val adapterHolder = target as WriteReviewHolder
                val listener = adapterHolder.listener
                val alertActionItemData = payload as AlertData
                // Only the alert's positive action is forwarded, which may be null if the alert
                // has none.
                listener.onAlertActionClicked(alertActionItemData.positiveAction)
            }
            25 -> {
                val target1 = target as TagInputLayout
                val tag = payload as ReviewTagItemData
                // With no tag click listener set, the safe call makes the tap a no-op.
                target1.tagClickListener?.onTagClicked(tag)
            }
            26 -> {
                val callListener = (target as Listener).listener
                // The payload must be a non-null String, or the cast throws.
                val number = payload as (String)
                callListener.onPhoneNumberClicked(number)
            }
            27 -> {
                val vhData = target as RestaurantEventItemRendererData
                val holder = payload as ResEventItemVH
                // Only a deeplink action with a non-null URL reaches the holder's listener. Other
                // action types, a missing action or a null URL make the click a no-op.
                val dd = vhData.restaurantEventItemData?.clickAction?.actionData
                val deeplinkActionData2 = if (dd is DeeplinkActionData) dd else null
                if (deeplinkActionData2 != null) {
                    val str = deeplinkActionData2.url
                    if (str != null) {
                        val resEventItemListener =
                            holder.listener
                        if (resEventItemListener != null) {
                            resEventItemListener.onEventUrlClicked(str)
                        }
                    }
                }
            }
            28 -> {
                val ratingViewHolder = target as RatingViewHolder
                val data = payload as ActionItemData
                // The rating info action is passed on unchanged. The non-null cast means a null
                // payload throws instead of reaching the listener.
                ratingViewHolder.listener.onRatingInfoClicked(data)
            }
            else -> {
                // Any unmatched caseIndex ends here. A null controller skips the update; otherwise
                // it receives the view model's current uiData.
                val viewModel = target as RestaurantViewModel
                val uiController = payload as RestaurantViewModel.RestaurantUiController?
                if (uiController != null) {
                    uiController.updateUi(viewModel.uiData())
                }
            }
        }
    }
}
