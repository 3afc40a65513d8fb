/*
 * Routes click events for many unrelated screens through one View.OnClickListener, with an integer
 * kind choosing the branch. Each branch casts target to the class that kind expects and calls that
 * object's own members, such as view models, listeners, dismiss or finish. The target and kind are
 * paired at construction; a mismatched pair throws ClassCastException only when a click arrives.
 * Any kind outside 0 to 28 falls to the final branch, which treats target as an
 * AttachmentBubbleSnippet. Nothing is stored between clicks, and branches read their target's
 * fields at click time, so the listener can be attached before data is bound.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import android.app.Activity
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.init.CommunicatorHolder
import com.zomato.android.zcommons.popups.PopupDialog
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.search.viewholders.AutoSuggestFooterView
import com.zomato.android.zcommons.v2_filters.bottomsheet.V2FiltersBottomSheetFragment
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHolder
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5
import com.zomato.android.zmediakit.photos.photos.view.CameraPreviewItemVH
import com.zomato.android.zmediakit.photos.photos.view.MediaPreviewFragment
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.cartkit.genericcartV2.GenericCartPageResponse
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.activities.fragments.VideoPreviewFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelpers
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.molecules.MoleculeActionView
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaItemVH
import com.zomato.chatsdk.chatuikit.snippets.AttachmentBubbleSnippet
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData.Companion.fromTrackingDataList
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalItemsData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.utils.rv.viewrenderer.ViewRendererFactory

/**
 * target is the object whose members handle the click, and kind picks the branch that casts it.
 * For example, ActionClickListener(sheet, 0) runs the filter bottom sheet branch, and any kind
 * above 28 reaches the else branch.
 */
class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (target as FiltersBottomSheet).run {
                    // If the container's action button has a click action, that action is handed
                    // off; otherwise the sheet runs its own clear-all behaviour.
                    val bVal = getFiltersViewModel().filterContainer
                    val actionItemData = bVal?.actionButton?.clickAction
                    if (actionItemData != null && bVal != null) {
                        // If the activity is null, finishing or destroyed, no action is
                        // dispatched, but the button tracking and dismiss below still run.
                        activity
                            ?.takeIf { !(it.isFinishing or it.isDestroyed) }
                            ?.let {
                                CommunicatorHolder.communicator.handleClickAction(
                                    actionItemData,
                                    activity = it,
                                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                            }
                    } else {
                        // With no adapter, neither the clear-all tracking nor the clearing runs,
                        // and the sheet still dismisses.
                        filtersAdapter?.let { rv ->
                            val clearedFilters = getFiltersViewModel().mapFiltersForTracking(
                                getFiltersViewModel().extractFilters(rv.items)
                            )

                            bottomSheetListener?.trackBottomSheetFilterClearAllEvent(
                                getFiltersViewModel().filterTrackingId,
                                clearedFilters,
                                getFiltersViewModel().source
                                    ?: "source_not_found"
                            )

                            // Un-apply every applied pill and post its (row, column) position; -1 marks a pill that is not inside a horizontal list
                            val filtersViewModel = getFiltersViewModel()
                            // A row counts as a horizontal pill list only when its first element
                            // is PillData. For example, an applied pill at row 2, column 3 posts
                            // Pair(2, 3), and an applied standalone pill at index 5 posts Pair(5,
                            // -1). Null items skip the loop.
                            rv.items?.forEachIndexed { index, item ->
                                if (item is HorizontalRvData && item is HorizontalItemsData &&
                                    ListUtils2.getItemAt(0, (item as HorizontalItemsData).horizontalListItems) is PillRenderer.PillData
                                ) {
                                    (item as HorizontalRvData).horizontalListItems?.forEachIndexed { subIndex, subItem ->
                                        if (subItem is PillRenderer.PillData &&
                                            (subItem.data as? FilterObject.FilterItem)?.isApplied == true
                                        ) {
                                            val filterItem = subItem.data as? FilterObject.FilterItem
                                            if (filterItem != null && filterItem.isApplied) {
                                                filterItem.isApplied = false
                                                // Assigning value is LiveData's main-thread
                                                // setValue, which notifies active observers
                                                // synchronously, so each cleared position is
                                                // delivered in turn rather than merged.
                                                filtersViewModel.filterUpdateLD.value = Pair(index, subIndex)
                                            }
                                        }
                                    }
                                } else if (item is PillRenderer.PillData &&
                                    (item.data as? FilterObject.FilterItem)?.isApplied == true
                                ) {
                                    val filterItem = item.data as? FilterObject.FilterItem
                                    if (filterItem != null && filterItem.isApplied) {
                                        filterItem.isApplied = false
                                        filtersViewModel.filterUpdateLD.value = Pair(index, -1)
                                    }
                                }
                            }

                            // Called only after every applied pill has been switched off and
                            // posted.
                            bottomSheetListener?.onBottomSheetFilterCleared(
                                getFiltersViewModel().source
                                    ?: "source_not_found"
                            )
                        }
                    }
                    // Runs on both paths. It re-reads filterContainer and reports the button only
                    // when one exists.
                    getFiltersViewModel().filterContainer?.actionButton?.let { btn ->
                        bottomSheetListener?.trackBottomButtonClicked(
                            btn
                        )
                    }
                    // The sheet always closes at the end of kind 0, whichever path ran.
                    dismiss()
                }
            }

            1 -> {
                // Form submit. A finishing or destroyed activity makes the whole branch a no-op.
                val activity = (target as BaseGenericFormActivity).takeIf { !(it.isFinishing or it.isDestroyed) }
                if (activity != null) {
                    KeyboardUtils.hideKeyboard(activity)
                    AtomicLibInit.provider?.actionHandler()?.track(
                        activity.getFormViewModel().getSubmitButtonData()
                    )
                    // orEmpty turns a null adapter or null items into an empty list, which gives
                    // -1 and goes on to submit. Only an isValid of exactly false blocks submit, so
                    // a null isValid passes.
                    val firstIncompleteFieldIndex = activity.formAdapter?.items.orEmpty()
                        .indexOfFirst { (it is FormFieldDataType2) && it.isValid == false }
                    if (firstIncompleteFieldIndex != -1) {
                        // Rebinds just the first invalid field with a validation payload. Later
                        // invalid fields are flagged only on later clicks, once earlier ones pass.
                        activity.formAdapter?.notifyItemChanged(
                            firstIncompleteFieldIndex,
                            ViewRendererFactory.Payloads.ValidationPayload(true)
                        )
                    } else {
                        // Submit proceeds only when the form response carries a bottom button
                        // click action; otherwise the click does nothing beyond the tracking
                        // above.
                        val bottomButton =
                            (activity.getFormViewModel().formResponse.value)?.response?.bottomButton?.buttonData?.clickAction
                        if (bottomButton != null) {
                            activity.onBottomButtonClicked(bottomButton)
                        }
                    }
                }
            }

            2 -> {
                (target as PopupDialog).popupListener?.onPopupActionClicked()
            }

            3 -> {
                (target as DetailedScratchCardActivityV2).run {
                    ListUtils2.closeActivity(this)
                    // Called after closing, so the fade animations apply to this activity's exit.
                    overridePendingTransition(
                        R.anim.fade_in_slow,
                        R.anim.fade_out_fast
                    )
                }
            }

            4 -> {
                (target as AutoSuggestFooterView).run {
                    // The footer button's click action is preferred and the footer's own click
                    // action is the fallback. If both are absent, null is passed to the listener.
                    footerInteraction?.onFooterClicked(
                        autoSuggestFooterData?.footerData?.button?.clickAction
                            ?: autoSuggestFooterData?.footerData?.clickAction
                    )
                }
            }

            5 -> {
                (target as V2FiltersBottomSheetFragment).run {
                    // The apply is requested before the sheet is dismissed. A null view model
                    // skips the apply, but the sheet still closes.
                    v2FiltersViewModel?.onApplyClicked()
                    dismissBottomSheet()
                }
            }

            6 -> {
                (target as NitroTooltipHolder).tooltipView.visibility = View.GONE
            }

            7 -> {
                val activity = target as ZStoriesActivity
                // With no view pager, tracking is skipped, but the activity still finishes below.
                val currentItem = activity.viewPager?.currentItem
                if (currentItem != null) {
                    // The tracked position is one less than the pager index; for example,
                    // currentItem 3 is sent as 2.
                    val position = currentItem - 1
                    val storyFragment =
                        (activity.getStoriesFragment() as? ZStoriesParentFragment)?.currentFragment as? ZStoryFragmentType4
                    // Tracking fires only when the parent's current child is a
                    // ZStoryFragmentType4.
                    if (storyFragment != null) {
                        AtomicLibInit.provider?.let {
                            it.getTrackingProvider().trackEvent(
                                fromTrackingDataList(storyFragment.trackingData?.trackingDataList),
                                "tap4",
                                mapOf("var4" to position)
                            )
                        }
                    }
                }

                // Runs whether or not tracking happened.
                activity.finish()
            }

            8 -> {
                (target as ZStoriesParentFragment).activity?.finish()
            }

            9 -> {
                (target as ZStoryFragmentType1).run {
                    // The two flags are set and the progress animator is cancelled, so the story
                    // stops advancing.
                    isPaused = true
                    isRunning = false
                    progressAnimator?.cancel()
                }
            }

            10 -> {
                (target as ZStoryFragmentType3).onCloseClicked()
            }

            11 -> {
                (target as ZStoryFragmentType5).run {
                    storyInteraction?.onStoryActionClicked(storyData)
                }
            }

            12 -> {
                (target as CameraPreviewItemVH).run {
                    // Clicks made before preview data is bound are ignored.
                    previewItemData?.let {
                        previewListener.onPreviewItemClicked(it)
                    }
                }
            }

            13 -> {
                val activity = (target as MediaPreviewFragment).activity
                // A null activity fails the is-check, so the click is ignored when the fragment is
                // detached.
                if (activity is Activity) {
                    activity.onBackPressed()
                }
            }

            14 -> {
                (target as BaseCartFragment).run {
                    // If the page response is not a GenericCartPageResponse, checkOutBtn is null,
                    // and track and handleAction are still called with null.
                    val checkOutBtn = (getViewModel()?.pageResponse as? GenericCartPageResponse)?.checkoutButtonData
                    // The haptic tap is played on the clicked view itself.
                    v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    AtomicLibInit.provider?.actionHandler()?.track(checkOutBtn)

                    handleAction(
                        checkOutBtn?.clickAction
                    )
                }
            }

            15 -> {
                (target as GenericCartFragment).run {
                    // Reads the checkout button from the cart view model's page response; it may
                    // be null, and the calls below still run with null.
                    val checkOutBtn = (getCartViewModel().genericCartPageResponse)?.checkoutButtonData
                    v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    AtomicLibInit.provider?.actionHandler()?.track(checkOutBtn)

                    // The button loader is shown only for a place_order action, before the action
                    // is handled.
                    if (checkOutBtn?.clickAction?.actionType == "place_order") {
                        binding?.checkoutButton?.showLoader(true)
                    }

                    handleCheckoutClickAction(
                        checkOutBtn?.clickAction
                    )
                }
            }

            16 -> {
                (target as ActionInputBottomSheetFragmentType1).run {
                    // The listener gets a null result before the sheet is dismissed.
                    actionInputListener?.onActionInputResult(null)
                    dismiss()
                }
            }

            17 -> {
                (target as ChatSdkShareLocationActivity).run {
                    // The camera target is the point at the centre of the map, and its coordinates
                    // are what gets sent.
                    val cameraPosition = googleMap?.cameraPosition?.target
                    val viewModel = shareLocationViewModel
                    if (cameraPosition != null && viewModel != null) {
                        viewModel.sendLocation(
                            cameraPosition.latitude,
                            cameraPosition.longitude
                        )
                    } else {
                        // The flags record which link in the map chain was null. If only the view
                        // model is null, all three flags read false.
                        ChatTracker.trackError(
                            "API_DATA_NOT_AVAILABLE",
                            mapOf(
                                Pair("functionName", "sendLocationButtonOnClick"),
                                Pair("isMapNull", (googleMap == null).toString()),
                                Pair(
                                    "isCameraPositionNull",
                                    (googleMap?.cameraPosition == null).toString()
                                ),
                                Pair(
                                    "LOCATION_TARGET_NULL", (googleMap?.cameraPosition?.target == null
                                        ).toString()
                                )
                            )
                        )
                    }
                }
            }

            18 -> {
                (target as FeedbackActivity).onBackPressed()
            }

            19 -> {
                (target as TextInputBottomSheetChatSDKFragment).run {
                    textInputListener?.onTextInputResult(null)
                    // The keyboard is hidden only while the activity is alive, but dismiss below
                    // runs either way.
                    activity?.takeIf { !(it.isFinishing || it.isDestroyed) }?.let {
                        ChatUiHelpers.hideKeyboard(
                            it,
                            this.requireView()
                        )
                    }
                    dismiss()
                }
            }

            20 -> {
                (target as ChatMainWindowFragment).run {
                    // The event is tracked before the restart is requested, and a null view model
                    // skips only the restart.
                    ChatTracker.trackEvent("CONVERSATION_SESSION_RESTART_INITIATED")
                    mainActivityVM?.restartConversationSession()
                }
            }

            21 -> {
                (target as ImagePreviewFragment).run {
                    // Captures the fragment's context into a local before it is removed below.
                    val context = context
                    activity?.let { ChatUiHelpers.handlePreviewClose(it, context) }
                    // Removal comes after the close handling, so the helper still sees an attached
                    // fragment.
                    ChatUtils.removeFragment(this)
                }
            }

            22 -> {
                (target as ParticipantInfoFragment).run {
                    val activity = activity
                    // Back is triggered only when the host is an AppCompatActivity; other hosts or
                    // a detached fragment ignore the click.
                    if (activity is AppCompatActivity) {
                        activity.onBackPressed()
                    }
                }
            }

            23 -> {
                (target as VideoPreviewFragment).run {
                    ChatUiHelpers.closePreview(this)
                }
            }

            24 -> {
                (target as ChatFormButton).run {
                    // The current form button data is passed as-is, and there is no call without a
                    // listener.
                    formButtonInteraction?.onFormButtonClicked(formButtonData)
                }
            }

            25 -> {
                (target as AgentDetailsView).agentDetailsInteraction?.onAgentDetailsClicked()
            }

            26 -> {
                (target as MoleculeActionView).onActionClicked()
            }

            27 -> {
                (target as AudioItemVH).run {
                    // The click is forwarded only when audio data is bound; a missing interaction
                    // is silently skipped.
                    audioItemData?.let {
                        audioInteraction?.onAudioClicked(it)
                    }
                }
            }

            28 -> {
                (target as LocalMediaItemVH).run {
                    // The same rule as the audio item applies: unbound data or a null interaction
                    // means no callback.
                    localMediaItemData?.let {
                        localMediaInteraction?.onLocalMediaClicked(it)
                    }
                }
            }

            else -> {
                (target as AttachmentBubbleSnippet).run {
                    // Reached by every kind not matched above. The media list may be null when no
                    // bubble data is bound.
                    interaction?.onMediaListClicked(attachmentBubbleData?.mediaList)
                }
            }
        }
    }
}
