/*
 * Routes taps from many feed and snippet views through one View.OnClickListener, picking the
 * branch by an integer kind fixed at construction. Each branch casts the two stored payloads to
 * the types that kind expects, then forwards the tap to a listener, a view model or the navigator.
 * Some branches also send a click-tracking event with the value 14 through the optional
 * AtomicLibInit provider. The kind and payload types must match, because every cast is unchecked
 * until the tap, and a mismatch throws inside onClick. The instance holds no mutable state of its
 * own; kinds 3 and 8 change state on the views or data they receive.
 */
package com.zomato.reviewsFeed

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.restaurantkit.newRestaurant.initialise.RestaurantKitInitialiser
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewAboutData
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedType11ViewHolder
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.animations.ScaleAnimationHelper
import com.zomato.ui.android.snippets.SocialActionSnippet
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickListener
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.init.providers.ActionHandler
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.snippets.ButtonSnippetHolder
import com.zomato.ui.atomiclib.snippets.ZBlockRatingSnippet
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.RadioButtonSnippetType5
import com.zomato.ui.lib.data.action.ActionSheetButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionType12Snippet
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetType7
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetV2Type3
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet
import com.zomato.ui.lib.organisms.snippets.genericsheet.GenericSheetSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextType47Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextType66Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetType37
import com.zomato.dining.resPageV2.CustomTagData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.ZV3ImageTextSnippetType41
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailSnippetType3
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.DeliveryInstructionsView
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils

/**
 * Shared click listener; [clickKind] selects which snippet click is handled
 * using the two payload objects.
 */
class ReviewFeedClickListener : View.OnClickListener {
    /**
     * The three fields are set once by a constructor and read on every tap; the type of each
     * payload depends on clickKind, so a field on its own carries no type information.
     */
    @JvmField
    val firstPayload: Any?
    @JvmField
    val secondPayload: Any?
    @JvmField
    val clickKind: Int

    /**
     * Stores the payloads in the order given, so callers must pass them in the order the chosen
     * branch reads them; for example kind 12 expects the data first and the holder second.
     */
    constructor(clickKind: Int, firstPayload: Any?, secondPayload: Any?) {
        this.clickKind = clickKind
        this.firstPayload = firstPayload
        this.secondPayload = secondPayload
    }

    /**
     * Swaps the order of the arguments: the ButtonData becomes firstPayload and the group becomes
     * secondPayload. This fits branches such as kind 0 that read ButtonData from the first slot.
     */
    constructor(group: ViewGroup?, data: ButtonData?, clickKind: Int) {
        this.clickKind = clickKind
        this.secondPayload = group
        this.firstPayload = data
    }

    /**
     * Every kind that is not listed here, including negative numbers and values above 28, falls to
     * the else branch, which treats the payloads as delivery-instruction types.
     */
    override fun onClick(v: View?) {
        when (clickKind) {
            // Tracking runs before navigation and is skipped silently when no provider is
            // registered; navigation still happens either way.
            0 -> {
                val res = firstPayload as ButtonData
                val activity = secondPayload as ReviewActivity
                AtomicLibInit.provider?.run {
                    ActionHandler.ActionHandlerUtils.trackClick(getTrackingProvider(), res, null, 14)
                }
                RestaurantKitInitialiser.navigator.handleAction(activity, res.clickAction, null)
            }
            1 -> {
                val res = firstPayload as FeedSnippetType11Data
                val holder = secondPayload as FeedType11ViewHolder
                // Nothing happens when the button data or its click action is null; the adapter
                // position is read at tap time, not at bind time.
                res.buttonData?.clickAction?.let {
                    holder.listener?.onFeedType11Clicked(it, holder.position)
                }
            }
            2 -> {
                val res = firstPayload as ReviewDisplayFragment
                // postValue hands the action to observers on the main thread later, so the action
                // is not handled during this call; if viewModel is null the action is dropped.
                res.viewModel?.actionLiveData?.postValue((secondPayload as ReviewAboutData).clickAction)
            }
            3 -> {
                val snippet = firstPayload as SocialActionSnippet
                // Proceeds when login is not required or a network is available; for example
                // requiresLogin true while offline does nothing at all.
                if (!snippet.requiresLogin || NetworkUtils.isNetworkAvailable()) {
                    val isLogin = CommonLib.isUserLoggedIn()
                    // A logged-out user is sent to login tagged "ReviewLike" instead of liking; if
                    // the snippet's context has no activity, onClick returns without starting
                    // login.
                    if (!isLogin) {
                        com.application.zomato.app.CommonLib.startLogin(
                            false,
                            UiUtils.getActivity(snippet.context) ?: return,
                            "ReviewLike",
                            null)
                    } else {
                        // The like state is flipped and animated before the second payload's
                        // listener runs, so that listener already sees the new state, e.g. isLiked
                        // false becomes true first.
                        snippet.setLiked(!snippet.isLiked, true)
                        ScaleAnimationHelper.getInstance().animate(snippet.likeIcon)
                        (secondPayload as ClickListener).onClick(v)
                    }
                }
            }
            4 -> {
                // Forwards the action item unchanged; a null listener makes the tap a no-op.
                val holder = firstPayload as ButtonSnippetHolder
                val data = secondPayload as ActionItemData
                holder.listener?.handleButtonClickInteraction(data)
            }
            5 -> {
                // The interaction is cast to a non-null type, so unlike most branches it is called
                // directly with no listener null check.
                val viewInteraction = firstPayload as ZBlockRatingSnippet.ZBlockRatingViewInteraction
                val data = secondPayload as ActionItemData
                viewInteraction.handleAction(data)
            }
            6 -> {
                val holder = firstPayload as RadioButtonSnippetType5
                // The radio data is passed as is; the snippet does not change its own selection
                // here.
                holder.listener?.onRadioButtonSnippet5ButtonClicked(secondPayload as ZRadioButton5Data)
            }
            7 -> {
                // This kind reads the item from the second slot and the holder from the first;
                // only the item's click action reaches the listener.
                val accordionItem = secondPayload as AccordionSnippetDataType12.AccordionSnippetDataType12Item
                val holder = firstPayload as AccordionType12Snippet
                holder.listener?.onAccordionSnippetType12ItemClicked(accordionItem.clickAction)
            }
            8 -> {
                val holder = firstPayload as AccordionSnippetType7
                val data = secondPayload as IconData
                // The expanded flag is flipped on the data first so that the listener, icon and
                // holder below all read the new value; with null data every later read falls back
                // to false.
                holder.data?.let {
                    it.expanded = !it.expanded
                }
                // Tracking runs only when disableClickTracking returns false.
                if (data?.disableClickTracking() == false) {
                    AtomicLibInit.provider?.run {
                        ActionHandler.ActionHandlerUtils.trackClick(
                            getTrackingProvider(),
                            data,
                            null,
                            14
                        )
                    }
                }

                // The listener gets the data after the toggle. The icon, isExpanded and
                // refresh(true) then follow the same value; for example a collapsed item becomes
                // expanded and its icon shows the expanded state.
                holder.listener?.handleAccordionSnippetType7Tap(holder.data)
                holder.iconView?.let {
                    TimelineUtils.setExpandedIcon(it, holder.data?.expanded ?: false)
                }
                holder.isExpanded = holder.data?.expanded ?: false
                holder.refresh(true)
            }
            9 -> {
                val holder = firstPayload as CrystalSnippetType5
                val iconData = secondPayload as IconData
                // The icon's own click action takes priority; when it is null the snippet data's
                // action is used, and the listener may still receive null if both are missing. The
                // listener is called before tracking.
                holder.listener?.onCrystalSnippetType5Clicked(
                    iconData.clickAction ?: holder.data?.clickAction
                )

                if (iconData.disableClickTracking() == false) {
                    AtomicLibInit.provider?.run {
                        ActionHandler.ActionHandlerUtils.trackClick(
                            getTrackingProvider(),
                            iconData,
                            null,
                            14
                        )
                    }
                }
            }
            10 -> {
                val holder = firstPayload as CrystalSnippetType6
                holder.listener?.onCrystalSnippetType6Clicked(secondPayload as CrystalSnippetDataType6)
            }
            11 -> {
                val holder = firstPayload as CrystalSnippetV2Type2
                val iconData = secondPayload as IconData
                // Same rule as kind 9: the icon action wins, the current data's action is the
                // fallback, and tracking follows the callback only when it is not disabled.
                holder.interaction?.onCrystalSnippetV2Type2RightIconClick(
                    iconData.clickAction ?: holder.currentData?.clickAction
                )

                if (iconData.disableClickTracking() == false) {
                    AtomicLibInit.provider?.run {
                        ActionHandler.ActionHandlerUtils.trackClick(
                            getTrackingProvider(),
                            iconData,
                            null,
                            14
                        )
                    }
                }
            }
            12 -> {
                // The order is reversed from most kinds: data in the first slot, holder in the
                // second. Tracking of the bottom button happens before the listener is told.
                val holder = secondPayload as CrystalSnippetV2Type3
                val data = firstPayload as CrystalSnippetDataType3
                if (data.bottomButton.disableClickTracking() == false) {
                    AtomicLibInit.provider?.run {
                        ActionHandler.ActionHandlerUtils.trackClick(
                            getTrackingProvider(),
                            data.bottomButton,
                            null,
                            14
                        )
                    }
                }

                // The listener gets both the button's action and the whole snippet data.
                holder.listener?.onBottomButtonClicked(data.bottomButton.clickAction, data)
            }
            13 -> {
                val holder = firstPayload as DropdownSnippet
                // Removes the view passed as the second payload from the container, then
                // dismisses; if the container is null, only the dismiss runs.
                holder.dropdownContainer?.removeView(secondPayload as View)
                holder.dismiss()
            }
            14 -> {
                val data = firstPayload as ActionSheetButtonData
                val holder = secondPayload as GenericSheetSnippet
                // The sheet listener is called only when the button has a non-null click action.
                data.clickAction?.let {
                    holder.listener?.onActionSheetItemClicked(it)
                }
            }
            15 -> {
                // The snippet is in the second slot here. The listener is called first, and
                // tracking then runs without any disableClickTracking check.
                val res = secondPayload as ActionSnippetType3
                val data = firstPayload as ButtonData
                res.listener?.onActionSnippetType3ButtonClick(data.clickAction)
                AtomicLibInit.provider?.run {
                    ActionHandler.ActionHandlerUtils.trackClick(getTrackingProvider(), data, null, 14)
                }
            }
            16 -> {
                val holder = firstPayload as TagLayoutSnippetType3
                // Passes the tapped tag item straight to the listener.
                holder.listener?.onTagLayoutType3ActionClicked(secondPayload as TagLayoutItemDataType3)
            }
            17 -> {
                val holder = firstPayload as CarouselGalleryHolder
                val data = secondPayload as ZCarouselGalleryRvDataItem
                // Passes the tapped gallery item straight to the listener.
                holder.listener?.onCarouselGalleryItemClicked(data)
            }
            18 -> {
                // Here the first payload is the listener itself, nullable, and the item comes from
                // the snippet rather than from a payload.
                val res = secondPayload as ImageTextSnippetType28
                val holder = firstPayload as ImageTextSnippetType28.Listener?
                holder?.onType28ItemClicked(res.item)
            }
            19 -> {
                val res = firstPayload as ImageTextSnippetType36
                val data = secondPayload as ImageTextSnippetDataType36
                // Passes the snippet data to the description-expanded callback; nothing is toggled
                // here.
                res.listener?.onMenuItemDescriptionExpanded(data)
            }
            20 -> {
                val res = firstPayload as ZV2ImageTextSnippetType10
                val data = secondPayload
                // The second payload is cast only at the call, and only when a listener exists.
                res.listener?.onImageTextType7V10ActionClick(data as V2ImageTextSnippetDataType10)
            }
            21 -> {
                val res = firstPayload as V2ImageTextSnippetType28
                // Forwards the data from the second slot to the listener.
                res.listener?.onV2ImageTextType28Clicked(secondPayload as V2ImageTextSnippetDataType28)
            }
            22 -> {
                // The payload ButtonData is used only for tracking; the listener receives the
                // holder's own bottomButton, not the payload.
                val res = secondPayload as V2ImageTextType47Holder
                val data = firstPayload as ButtonData
                AtomicLibInit.provider?.let {
                    ActionHandler.ActionHandlerUtils.trackClick(it.getTrackingProvider(), data, null, 14)
                }
                res.listener?.onZV2ImageTextSnippetType47BottomButtonClick(res.bottomButton)
            }
            23 -> {
                // Clicks on this button have no effect.
                secondPayload as V2ImageTextType66Holder
                firstPayload as ButtonData
            }
            24 -> {
                val res = firstPayload as V3ImageTextSnippetType35
                val data = secondPayload as ActionItemData
                // Forwards the action item to the snippet's listener.
                res.listener?.onV3ImageTextSnippetType35ButtonClicked(data)
            }
            25 -> {
                val res = firstPayload as V3ImageTextSnippetType37
                // The second payload is the nullable listener; the callback runs only when the
                // snippet currently has data.
                res.data?.let {
                    (secondPayload as V3ImageTextSnippetType37.Listener?)?.onZV3ImageTextSnippetType37Click(it)
                }
            }
            26 -> {
                // Both the tag data and its click action may be null. The listener is still
                // called, and tracking still runs with whatever data was passed, null included.
                val res = (firstPayload as ZV3ImageTextSnippetType41)
                val data = secondPayload as CustomTagData?
                res.listener?.handleV341PillsClickAction(data?.clickAction)
                AtomicLibInit.provider?.run {
                    ActionHandler.ActionHandlerUtils.trackClick(
                        getTrackingProvider(),
                        data,
                        null,
                        14
                    )
                }
            }
            27 -> {
                // The rail data itself is the tracked object, and tracking happens before the
                // listener receives both the action and the data.
                val res = (firstPayload as InfoRailType3)
                val snippet = (secondPayload as InfoRailSnippetType3)
                AtomicLibInit.provider?.run {
                    ActionHandler.ActionHandlerUtils.trackClick(getTrackingProvider(), res, null, 14)
                }
                snippet.listener?.onInfoRailType3Clicked(res.clickAction, res)
            }
            28-> {
                val view = secondPayload as InfoRailType4View
                // The data is nullable, and the listener is called only when the data and its
                // click action are both present; the view's listener is used without a null check.
                val data = firstPayload as InfoRailType4Data?
                data?.clickAction?.let {
                    view.listener.onInfoRailType4Clicked(it)
                }
            }
            else -> {
                // Catch-all branch: the delivery-instruction listener receives the instruction
                // data from the second slot.
                val res = firstPayload as DeliveryInstructionsView
                res.listener?.onInstructionChanged(secondPayload as CartDeliveryInstructionData)
            }
        }
    }
}
