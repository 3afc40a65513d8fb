/*
 * Routes many different click behaviours through one View.OnClickListener, choosing the behaviour
 * by an integer code and two untyped arguments. The caller builds the listener with a code and two
 * objects. onClick switches on the code and casts each argument to the type that branch expects,
 * so the objects must match that branch's types and order, or the cast throws a ClassCastException
 * when the view is clicked. Each branch hands the click to the fragment, activity, view holder or
 * listener it was given, and many also report a click to the tracking provider from AtomicLibInit.
 * Codes 0 to 28 are named in the companion object, and any other value runs the final else branch.
 */
package com.library.zomato.ordering.searchv14.view

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.views.ZCheckableStripWithImageV2
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsResPageFragment
import com.zomato.android.zcommons.aerobar.AeroBarActionHandler
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.android.zcommons.search.viewholders.AutoSuggestButtonViewHolder
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipController
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoriesTopContainer
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.chatsdk.chatuikit.data.ActionableButtonWithSubtitle
import com.zomato.chatsdk.chatuikit.data.ActionableIcon
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelpers
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.utils.FeedbackAnimator
import com.zomato.chatsdk.utils.PermissionUtils
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.dining.experiences.ExperiencePageFragment
import com.zomato.dining.experiences.TopContainer
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.resPageV2.BottomContainer
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.trBookingFlowV2.BottomContainerData
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageBottomContainer
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardCopyContainer
import com.zomato.ui.lib.utils.ViewAnimator
import java.lang.ref.WeakReference

/**
 * firstArg and secondArg are kept as Any? and are only read and cast inside onClick. The listener
 * holds strong references to both for as long as the view keeps it.
 */
class SwitchingClickListener(val clickType: Int, val firstArg: Any?, val secondArg: Any?) :
    View.OnClickListener {

    /**
     * Swaps the order: data goes to firstArg and fragment to secondArg. This matches only the
     * branches that read IconData from firstArg and the fragment from secondArg, such as
     * SEARCH_V14_ADAPTER_CLICK, REFERRAL_OPEN_DETAIL_ACTION_ITEM,
     * MESSAGE_FEEDBACK_FRAGMENT_ACTION_CLICK, MAP_ACTION_CLICK and
     * RESTAURANT_PRIMARY_ACTION_CLICK.
     */
    constructor(fragment: Fragment, data: IconData, clickType: Int) : this(clickType, data, fragment)

    /**
     * v can be null here. The branches that use v!! need a non-null view, and the other branches
     * ignore v.
     */
    override fun onClick(v: View?) {
        when (clickType) {

            SEARCH_V14_ADAPTER_CLICK -> {
                val clickAction = (firstArg as IconData).clickAction
                val fragment: AutoSuggestionTabsFragment = secondArg as AutoSuggestionTabsFragment
                // A "dismiss_page" action only presses back on the host activity and never reaches
                // ActionItemResolver. When clickAction is null, neither path runs, because the
                // comparison is false and the let is skipped.
                if (clickAction?.actionType == "dismiss_page") {
                    fragment.activity?.onBackPressed()
                } else {
                    clickAction?.let {
                        ActionItemResolver.resolve(clickAction, fragment.activity)
                    }
                }
            }

            // Does nothing when stripInteraction is null. secondArg must be the ImageData of the
            // tapped image, and the second argument to onImageClick is always null.
            CHECKABLE_STRIP_CLICK_V2 -> {

                (firstArg as ZCheckableStripWithImageV2).stripInteraction?.onImageClick(secondArg as ImageData, null)

            }

            ZOMATO_AWARD_RES_PAGE -> {
                val fragment: ZomatoAwardsResPageFragment = firstArg as ZomatoAwardsResPageFragment
                val data: TagData = secondArg as TagData
                // The haptic tap fires before the lifecycle checks below, so it plays even when
                // the click is then dropped.
                fragment.rootView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                (fragment.takeIf { it.isAdded })?.activity?.let {
                    it.takeIf{ !it.isFinishing && !it.isDestroyed}?.let { actv ->
                        ActionItemResolver.resolve(data.clickAction, actv)
                    }
                }
            }

            ZAEROBAR_ACTION_HANDLER -> {
                val data = firstArg as AeroBarData
                // The body click does nothing unless isCompleteAeroBarTappable is set, and also
                // does nothing if the handler is null. The handler is called first, then the tap
                // is tracked with the "Body" label, then the click.
                if (data.isCompleteAeroBarTappable)
                    (secondArg as AeroBarActionHandler?)?.let {
                        it.onAeroBarClicked(data, null)
                        AeroBarTrackingHelper.trackAeroBarTap(data, "Body")
                        AeroBarTrackingHelper.trackAeroBarClick(data)
                    }
            }
            REFERRAL_OPEN_DETAIL_SCRATCH_CARD -> {
                val _v14Activity: ReferralScratchCardDetailActivity = firstArg as ReferralScratchCardDetailActivity
                val item = secondArg as ScratchCardCopyContainer
                val actionItemData = item.copyIcon?.clickAction?.actionData
                // Starts empty, so a click action that is not CopyToClipboardData leaves it empty
                // and the isEmpty check below skips both the clipboard and the toast.
                var copyData: String ? = ""
                if(actionItemData is CopyToClipboardData){
                    copyData = actionItemData.text
                }
                // Read before the copy check, but only used when something is actually copied.
                val toastMessage = ResourceUtils.getString(R.string.order_copied)

                    if (!TextUtils.isEmpty(copyData)) {
                        val clipboard =
                            _v14Activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // "CopiedTextLabel" is the ClipData description label. The copied content
                        // is copyData.
                        val clip = ClipData.newPlainText("CopiedTextLabel", copyData)
                        clipboard.setPrimaryClip(clip)
                        // The toast appears only when the string resource resolves to non-empty
                        // text. The clip has already been set either way.
                        if (!TextUtils.isEmpty(toastMessage))
                            Toast.makeText(_v14Activity, toastMessage, Toast.LENGTH_SHORT).show()
                    }
            }
            REFERRAL_OPEN_DETAIL_ACTION_ITEM -> {
                val fragment: ReferralScratchCardFragment = secondArg as ReferralScratchCardFragment
                val actionItemData = (firstArg as IconData).clickAction
                // The fragment resolves the icon's action itself, using the crystal action-item
                // flow type and a null third argument.
                fragment.resolveClickAction(actionItemData, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
            }
            V2_SCRATCH_CARD_HELP_BTN -> {
                val activity = firstArg as DetailedScratchCardActivityV2
                val buttonData = secondArg as ButtonData
                activity.handleButtonClickAction(buttonData.clickAction)
            }
            SUGGESTION_BUTTON_CARD_BUTTON_CLICK -> {
                val item = firstArg as ButtonData
                val viewHolder = secondArg as AutoSuggestButtonViewHolder
                // The click is tracked before the suggestion listener is told. Tracking is skipped
                // if the provider is null, and the listener call is skipped if suggestionListener
                // is null.
                AtomicLibInit.provider?.getTrackingProvider()?.trackClick(item)
                viewHolder.suggestionListener?.autoSuggestActionButtonCardButtonClicked(item)
            }
            NITRO_TOOLTIP_CLOSE_CLICK -> {
                // Safe cast: if firstArg is not a NitroTooltipCallback, nothing happens and the
                // tooltip is not dismissed. The helper cast below is a hard cast. The callback
                // hears of the close before the controller dismisses the tooltip.
                val callback = firstArg as? NitroTooltipController.NitroTooltipCallback
                val helper = secondArg as NitroTooltipHelper
                callback?.let{
                    it.onTooltipClosed()
                    helper.tooltipController?.dismiss()
                }

            }
            ZSTORIES_TYPE_3_ITEM_TOP_CONTAINER_CLICK -> {
                val fragment: ZStoryFragmentType3 = firstArg as ZStoryFragmentType3
                val item = secondArg as ZStoryType3Data
                // The top container's own action is resolved first, and the same container object
                // is then passed to click tracking.
                fragment.resolveClickAction(
                    item.topContainer.clickAction,
                    FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                    null
                )

                AtomicLibInit.provider?.getTrackingProvider()
                    ?.trackClick(
                        item.topContainer
                    )
            }

            ZSTORIES_V4_ITEM_SHARE -> {
                val fragment: ZStoryFragmentType4 = firstArg as ZStoryFragmentType4
                val item = secondArg as ZStoryType4Data
                // FLAG_IGNORE_GLOBAL_SETTING asks for the haptic to play even when the user's
                // global haptic setting is off. The forced unwrap needs a non-null view.
                v!!.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
                // Tracking reads the share icon from fragment.storyData, while the action below
                // reads it from item.rightIconsContainer. These are two separate sources.
                AtomicLibInit.provider?.getTrackingProvider()
                    ?.trackClick(
                        fragment.storyData?.rightIconsContainer?.shareIcon
                    )
                (fragment.takeIf{it.isAdded})?.activity?.let{ actv ->
                    (actv.takeIf { !it.isFinishing && !it.isDestroyed } as? FragmentActivity)?.let {
                        // performClickAction takes a FragmentActivity. A host activity of another
                        // type, or one that is finishing or destroyed, is skipped by the safe cast
                        // and takeIf.
                        AtomicLibInit.provider?.performClickAction(
                            it, item.rightIconsContainer?.shareIcon?.clickAction
                        )
                    }
                }
            }
            ZSTORIES_V4_ITEM_TOP_CONTAINER_CLICK -> {
                val fragment: ZStoryFragmentType4 = firstArg as ZStoryFragmentType4
                val data = secondArg as ZStoriesTopContainer
                ((fragment.takeIf { it.isAdded })?.activity)?.let {
                    (it.takeIf { !it.isFinishing && !it.isDestroyed } as? FragmentActivity)?.let {
                        // Runs only when the fragment is added and its activity is a live
                        // FragmentActivity. The tracking below still runs when this is skipped.
                        AtomicLibInit.provider?.performClickAction(
                            it, data.clickAction
                        )
                    }
                }

                // Each tap sends two tracking calls. The first is a "tap" event built from the
                // fragment's story-level tracking data list, and the second is a click tracked on
                // the top container itself.
                AtomicLibInit.provider?.getTrackingProvider()
                    ?.trackEvent(
                        BaseTrackingData.fromTrackingDataList(fragment.storyData?.trackingDataList),
                        "tap",
                        null
                    )
                AtomicLibInit.provider?.getTrackingProvider()
                    ?.trackClick(
                        data
                    )
            }

            PHOTOS_NEW_PHOTO_UPLOADED_STILL_LOADING_VIEW_RETRY_ICON -> {
                // A null listener makes the whole branch a no-op. The PhotosView cast below is a
                // hard cast.
                val photosListener = firstArg as com.zomato.android.zmediakit.photos.photos.listeners.PhotosListener?
                val photosView = secondArg as com.zomato.android.zmediakit.photos.photos.view.PhotosView
                photosListener?.let {
                    val entityId = photosView.photoData?.entityId
                    // Hard cast: the listener must be a PhotosListenerImpl to reach its view
                    // model.
                    val viewModel =
                        (it as com.zomato.android.zmediakit.photos.photos.viewmodel.PhotosListenerImpl).viewModel
                    val photosData = viewModel.photosData
                    // The entity id comes from the clicked view's photo data and may be null. It
                    // is stored on the shared photos data and a property change is notified before
                    // the host activity is finished.
                    photosData.selectedEntityId = entityId
                    photosData.notifyPropertyChanged(4)
                    (viewModel.callback as com.zomato.android.zmediakit.photos.photos.view.PhotosActivityListener)
                        .activity.finish()
                }
            }
            GENERIC_CART_ACTION_ITEM_CLICK -> {
                (firstArg as GenericCartFragment).handleCartAction(secondArg as ActionItemData)
            }

            MESSAGE_FEEDBACK_FRAGMENT_ACTION_CLICK -> {
                (secondArg as MessageFeedbackFragment).handleFeedbackAction((firstArg as IconData).clickAction)
            }

            CHAT_VIEW_HOLDER_ACTIONABLE_ICON_CLICK -> {
                val holder = firstArg as com.zomato.chatsdk.chatuikit.rv.viewholders.ChatViewHolder
                val item = secondArg as ActionableIcon
                val listener = holder.iconClickListener
                // The holder's view is wrapped in a WeakReference, so the listener does not keep
                // it strongly reachable. ChatUiHelpers.handleViewClick runs after the listener and
                // needs a non-null v.
                listener?.onActionableIconClicked(item.action, WeakReference(holder.holderView))
                ChatUiHelpers.handleViewClick(v!!)
            }

            ACTIONABLE_BUTTON_SNIPPET_CLICK -> {
                val btn = firstArg as ActionableButtonWithSubtitle
                val snippet = secondArg as ClosingBannerViewType1
                val buttonData = btn.actionButton
                // When the button has no actionButton, or the banner has no bannerInteraction,
                // nothing is called.
                if (buttonData != null) snippet.bannerInteraction?.onActionButtonClicked(buttonData)
            }

            LOCATION_DIALOG_ACTION_CLICK -> {
                val dialog: Dialog = firstArg as Dialog
                val interaction: PermissionUtils.Interaction = secondArg as PermissionUtils.Interaction
                // The dialog is dismissed before the interaction callback runs.
                dialog.dismiss()
                interaction.onActionClicked()
            }

            RATE_FEEDBACK_ITEM_CLICK -> {
                val item = secondArg as FeedbackRatingViewData
                val view = firstArg as FeedbackRateView
                // When rating is disabled the click is ignored entirely, with no animation, no
                // selection change and no listener call.
                if (view.isRatingEnabled) {
                    // shared animator, created on first use
                    if (FeedbackAnimator._instance == null) {
                        FeedbackAnimator._instance = FeedbackAnimator(null)
                    }
                    // v is passed as-is to the animation. The next line force-unwraps it.
                    FeedbackAnimator._instance?.playClickAnimation(v, 0.7f, 0.2f, 0.1f)
                    ChatUiHelpers.handleViewClick(v!!)
                    var i = 0
                    // Selection is single-choice and never toggles off. For example, with A
                    // selected, tapping B clears every item and then selects B. Tapping B again
                    // leaves it selected, because this block is skipped.
                    if (!item.selected) {
                        view.ratingItems
                            ?.forEach { feedbackRatingViewData -> feedbackRatingViewData.selected = false }
                        item.selected = !item.selected
                    }
                    // The listener is told on every enabled click, including a repeat tap on the
                    // item that is already selected.
                    view.ratingListener?.onRatingSelected(item)
                    // The i-th rating item is paired with the i-th child view, so children must be
                    // in the same order as ratingItems. A child that is not an ImageView, or an
                    // index past the last child, still uses up an index but is skipped.
                    view.ratingItems?.forEach { item1 ->
                        val curr = i++
                        val childView = view.getChildAt(curr)
                        (childView as? ImageView)?.let {
                            UiUtils.setImageData(
                                it, if (item1.selected) item1.selectedData else item1.unSelectedData
                            )
                        }
                    }
                }
            }

            CRYSTAL_FRAGMENT_V3_SHARE_HEADER_ITEM_CLICK -> {
                val fragment = firstArg as CrystalFragmentV3
                val headerData = secondArg as HeaderData
                fragment.handleHeaderClick(headerData)
            }
            TRACK_INSTRUCTION_BUTTON_ITEM_CLICK -> {
                val buttonData = firstArg as ButtonData
                val runNavFunction = secondArg as Runnable

                AtomicLibInit.provider?.getTrackingProvider()
                    ?.trackClick(
                        buttonData
                    )

                // The click is tracked before the navigation Runnable runs. If the provider is
                // null, only the navigation happens.
                runNavFunction.run()
            }
            ADAPTER_CRYSTAL_FEEDBACK_RATE_ITEM_CLICK -> {
                val fragment = firstArg as com.zomato.crystal.view.snippets.viewholder.FeedbackRateView
                val item = secondArg as FeedbackRateItem
                // A new ViewAnimator is built on each click, unlike the shared FeedbackAnimator
                // instance used in the rating branch.
                ViewAnimator(null).playScaleAnimation(v, 0.7f, 0.2f, 0.1f)
                fragment.onRateItemClicked(item)
            }
            ADAPTER_EXPERIENCES_TOP_CONTAINER_CLICK -> {
                val fragment: ExperiencePageFragment = firstArg as ExperiencePageFragment
                val item = secondArg as TopContainer
                // Passes the fragment's activity, which is null when the fragment is detached.
                ExperiencePageFragment.handleExperienceAction(
                    item.infoContainer.clickAction,
                    fragment.activity
                )
            }
            ADAPTER_CENTER_ICON_IN_MAPS_SNIPPET -> {
                val fragment: DiningMapsFragment = firstArg as DiningMapsFragment
                val data = secondArg as ImageData
                // The fragment handles the center icon itself, given the ImageData it was built
                // with.
                fragment.onCenterIconClicked(data)
            }

            MAP_ACTION_CLICK -> {
                val item = firstArg as IconData
                val fragment = secondArg as DiningMapsFragment
                // The click is tracked first. If mapsViewModel is null, the map action is skipped
                // but the tracking has already been sent.
                AtomicLibInit.provider?.getTrackingProvider()
                    ?.trackClick(
                        item
                    )
                (fragment.mapsViewModel)?.handleMapClickActions(item.clickAction, fragment.activity)
            }
            RESTAURANT_PRIMARY_ACTION_CLICK -> {
                val item = firstArg as IconData
                val fragment = secondArg as ResPageV2Fragment

                AtomicLibInit.provider?.getTrackingProvider()
                    ?.trackClick(
                        item
                    )
                // The fragment, the action and the fragment's possibly null activity all go to the
                // static handler. Tracking has already run.
                ResPageV2Fragment.handleResPageAction(fragment,item.clickAction, fragment.activity)
            }

            RESTAURANT_BOTTOM_TABLE_RESERVATION_CLICK -> {
                val fragment = firstArg as ResPageV2Fragment
                val item = secondArg as BottomContainer
                // The haptic plays before the action. If button1 is null, a null click action is
                // passed on and a null button is tracked.
                v!!.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                ResPageV2Fragment.handleResPageAction(fragment,item.button1?.clickAction, fragment.activity)

                AtomicLibInit.provider?.getTrackingProvider()
                    ?.trackClick(
                        item.button1
                    )
            }

            SEARCH_VIEWBOX_ENTER_ACTION -> {
                val fragment: DiningSearchV14Fragment = firstArg as DiningSearchV14Fragment
                val text = secondArg as String?
                if(fragment.searchBarData?.actionItemData?.actionType == null){
                    fragment.openSearch(null,fragment.searchBarData?.trackingDataList,text,fragment.getSearchViewModel().enableAutoCompleteFlag)
                }else if(fragment.searchBarData?.actionItemData?.actionData is OpenSearchClickActionData){
                    fragment.openSearch(
                        fragment.searchBarData?.actionItemData,fragment.searchBarData?.trackingDataList, text, fragment.getSearchViewModel().enableAutoCompleteFlag
                    )
                }else
                fragment.getSearchViewModel().handleActionItemData(fragment.searchBarData?.actionItemData)
            }
            RESTAURANT_BOTTOM_TABLE_BOOKING -> {
                val fragment = firstArg as TrBookingFragment
                val item = secondArg as BottomContainerData
                v!!.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                // The primary action runs first, then each secondary action in list order, then
                // the button is tracked.
                fragment.handleBookingAction(item.buttonData?.clickAction)

                item.buttonData?.secondaryClickActions?.forEach { secondaryAction ->
                    fragment.handleBookingAction(secondaryAction) }

                AtomicLibInit.provider?.getTrackingProvider()
                    ?.trackClick(
                        item.buttonData
                    )
            }

            else -> {
                // Runs for every code not listed above, so firstArg must be a
                // ZPayDiningStatusFragment. The container may be null, in which case both
                // interaction calls receive a null button or action.
                val fragment: ZPayDiningStatusFragment = firstArg as ZPayDiningStatusFragment
                val item = secondArg as ZPayDiningStatusPageBottomContainer?
                fragment.statusInteraction?.onBottomButtonClicked(item?.button)
                fragment.statusInteraction?.handleStatusAction(item?.button?.clickAction, null)
            }
        }
    }

    companion object {
        /**
         * Each constant selects one branch of onClick and fixes which types firstArg and secondArg
         * must have. The values must stay distinct, because when takes the first matching branch
         * and a duplicate would make a later branch unreachable.
         */
        const val SEARCH_V14_ADAPTER_CLICK = 0
        const val CHECKABLE_STRIP_CLICK_V2 = 1
        const val ZOMATO_AWARD_RES_PAGE = 2
        const val ZAEROBAR_ACTION_HANDLER = 3
        const val REFERRAL_OPEN_DETAIL_SCRATCH_CARD = 4
        const val REFERRAL_OPEN_DETAIL_ACTION_ITEM = 5
        const val V2_SCRATCH_CARD_HELP_BTN = 6
        const val SUGGESTION_BUTTON_CARD_BUTTON_CLICK = 7
        const val NITRO_TOOLTIP_CLOSE_CLICK = 8
        const val ZSTORIES_TYPE_3_ITEM_TOP_CONTAINER_CLICK = 9
        const val ZSTORIES_V4_ITEM_SHARE = 10
        const val ZSTORIES_V4_ITEM_TOP_CONTAINER_CLICK = 11
        const val PHOTOS_NEW_PHOTO_UPLOADED_STILL_LOADING_VIEW_RETRY_ICON = 12
        const val GENERIC_CART_ACTION_ITEM_CLICK = 13
        const val MESSAGE_FEEDBACK_FRAGMENT_ACTION_CLICK = 14
        const val CHAT_VIEW_HOLDER_ACTIONABLE_ICON_CLICK = 15
        const val ACTIONABLE_BUTTON_SNIPPET_CLICK = 16
        const val LOCATION_DIALOG_ACTION_CLICK = 17
        const val RATE_FEEDBACK_ITEM_CLICK = 18
        const val CRYSTAL_FRAGMENT_V3_SHARE_HEADER_ITEM_CLICK = 19
        const val TRACK_INSTRUCTION_BUTTON_ITEM_CLICK = 20
        const val ADAPTER_CRYSTAL_FEEDBACK_RATE_ITEM_CLICK = 21
        const val ADAPTER_EXPERIENCES_TOP_CONTAINER_CLICK = 22
        const val ADAPTER_CENTER_ICON_IN_MAPS_SNIPPET = 23
        const val MAP_ACTION_CLICK = 24
        const val RESTAURANT_PRIMARY_ACTION_CLICK = 25
        const val RESTAURANT_BOTTOM_TABLE_RESERVATION_CLICK = 26
        const val SEARCH_VIEWBOX_ENTER_ACTION = 27
        /**
         * Highest named code. Any value outside 0 to 28 falls through to the else branch.
         */
        const val RESTAURANT_BOTTOM_TABLE_BOOKING = 28
    }
}
