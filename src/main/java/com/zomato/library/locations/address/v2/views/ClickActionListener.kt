/*
 * Routes one View.OnClickListener class to many screen-specific click handlers: the clickType
 * integer picks a branch in onClick, and that branch casts target and payload to the types it
 * expects. The three constructor values never change, but each branch reads the listener from its
 * target or payload at click time, so a listener set after the click listener was attached is
 * still reached. Most branches forward the click to a listener held by a view holder, view,
 * fragment or adapter, and several also report it through the tracker from AtomicLibInit.provider.
 * A caller must pair each clickType with objects of exactly the types its branch casts to, or the
 * click throws ClassCastException, or NullPointerException when null reaches a non-null cast.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.android.locationkit.data.LocationSearchViewData
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.recyclerview.data.LocationSearchItemData
import com.zomato.library.mediakit.reviews.api.model.CrystalDeliveryRatingClickActionData
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData
import com.zomato.library.mediakit.reviews.writeReviewV2.WriteReviewV2Holder
import com.zomato.library.mediakit.reviews.writereview.WriteReviewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ResTabsHeaderData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantCoreFeatureItemData
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.CoreFeaturesViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RatingViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.TabsHeaderViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedType11ViewHolder
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.providers.ActionHandler
import com.zomato.ui.atomiclib.snippets.ButtonSnippetHolder
import com.zomato.ui.atomiclib.snippets.KeyboardFooterData
import com.zomato.ui.atomiclib.snippets.KeyboardFooterView
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3Holder
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionType10Holder
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.ZCheckboxType5Snippet
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenTipCartAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.RiderTipSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.generic.CrystalGenericHolder
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.ImageTextData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseVH
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailItemListener
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.ZInfoRailSnippetItemType1
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiScrollViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextType24Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextType29Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextType45Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextType47Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextType66Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetDataType68

// Shared click listener; clickType selects which view's click is handled, target and payload carry its objects
class ClickActionListener(
    val clickType: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    /**
     * Branches are keyed by clickType, and which of target and payload holds the holder and which
     * holds the data differs from branch to branch, so each branch must be read on its own before
     * reusing a number. The casts run only when a click arrives, so a wrong pairing is not caught
     * at construction.
     */
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                val viewHolder = target as LocationSearchHolder
                val viewData = payload as LocationSearchViewData
                // A null callback on the holder drops the click silently.
                viewHolder.callback?.onLocationSearchResult(viewData)
            }
            1 -> {
                val fragment = target as LocationCorrectionPromptFragment
                // The nullable cast lets a null model through, and then onButtonClicked receives
                // null rather than a primary button.
                val model = payload as LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel?
                fragment.onButtonClicked(model?.getPrimaryButton())
            }
            2 -> {
                val adapter = target as LocationSearchAdapter
                val data = payload as LocationSearchItemData
                // The first argument is always null here, and a null selected flag is treated as
                // false, so an item with no selection state is reported as unselected.
                adapter.listener?.onSearchItemClicked(null, data.selected ?: false)
            }
            3 -> {
                // Unlike most branches, the data item is the target and the holder is the payload.
                val item = target as DeliveryOrderItemData
                val holder = payload as WriteReviewV2Holder
                val actionData = item.clickAction?.actionData
                if (actionData is CrystalDeliveryRatingClickActionData) {
                    // Only clicks whose action data is a CrystalDeliveryRatingClickActionData with
                    // a non-empty tabId reach the listener; a null tabId gives null == true, which
                    // is false. Any other action type, or an empty id, ignores the click.
                    if (actionData.tabId?.isNotEmpty() == true) {
                        holder.listener?.onDeliveryOrderItemClicked(item)
                    }
                }
            }
            4 -> {
                val vh = target as WriteReviewHolder
                val data = payload as AlertData
                // Only the alert's neutral action is forwarded; a missing neutral action passes a
                // null click action to the listener.
                vh.listener.handleClickAction(data.neutralAction?.clickAction)
            }
            5 -> {
                // The payload is cast before the target, so a wrong payload type fails first.
                val data = payload as RestaurantCoreFeatureItemData
                val itemData = target as CoreFeaturesViewHolder
                itemData.listener.openCoreFeaturesBottomSheetWrapperOnActivity(data.deeplink)
            }
            6 -> {
                val restaurantsV14TabsHeaderHolder = target as TabsHeaderViewHolder
                val restaurantsV14TabsHeaderData = payload as ResTabsHeaderData
                // A header with no right icon passes a null click action to the listener.
                restaurantsV14TabsHeaderHolder.listener.handleClickAction(
                    restaurantsV14TabsHeaderData.rightIcon?.clickAction
                )
            }
            7 -> {
                val ratingViewHolder = target as RatingViewHolder
                // The payload must be a non-null String here, because a plain cast of null fails.
                val str = payload as String
                ratingViewHolder.listener.onPostClicked(str)
            }
            8 -> {
                val ratingViewHolder2 = target as RatingViewHolder
                val actionItemData = payload as ActionItemData
                ratingViewHolder2.listener.onRatingInfoClicked(actionItemData)
            }
            9 -> {
                val feedType11ViewHolder = target as FeedType11ViewHolder
                val actionItemData2 = payload as ActionItemData
                // The second argument is always null for this click.
                feedType11ViewHolder.listener?.onFeedType11Clicked(actionItemData2, null)
            }
            10 -> {
                val buttonSnippetHolder = target as ButtonSnippetHolder
                val actionItemData3 = payload as ActionItemData
                buttonSnippetHolder.listener?.handleButtonClickInteraction(actionItemData3)
            }
            11 -> {
                val keyboardFooterView = target as KeyboardFooterView
                val keyboardFooterAction = keyboardFooterView.listener
                // SENSELESS_COMPARISON is suppressed because the compiler treats this listener as
                // non-null. The payload cast sits inside the check, so while the listener is null
                // a payload of the wrong type goes unnoticed.
                @Suppress("SENSELESS_COMPARISON")
                if (keyboardFooterAction != null) {
                    // Only the footer's second button data is sent, whatever the button that was
                    // tapped.
                    keyboardFooterAction.onButtonClicked((payload as KeyboardFooterData).getButton2Data())
                }
            }
            12 -> {
                val radioButtonType3Holder = target as RadioButtonType3Holder
                val zRadioButton3ButtonAction = radioButtonType3Holder.listener
                // Same suppression as the footer branch, because the compiler also treats this
                // listener as non-null.
                @Suppress("SENSELESS_COMPARISON")
                if (zRadioButton3ButtonAction != null) {
                    zRadioButton3ButtonAction.onRadioButtonSnippet3ButtonClicked(payload as ZRadioButton3Data)
                }
            }
            13 -> {
                // The payload is cast before the nullable target, so the payload must be non-null
                // even when there is no listener to call.
                val payload2 = payload as TooltipSnippetData
                // A null target is allowed and simply drops the click.
                val tooltipSnippetListener = target as TooltipSnippetData.TooltipSnippetListener?
                tooltipSnippetListener?.onTooltipSnippetType1Clicked(payload2.tooltip)
            }
            14 -> {
                val accordionType10Holder = target as AccordionType10Holder
                val expandedContainerItemData =
                    payload as AccordionSnippetDataType10ExpandedContainerItemData
                val zAccordionSnippetType10Action = accordionType10Holder.listener
                // The payload cast happens before this check, so the payload type is enforced even
                // when no listener is set.
                if (zAccordionSnippetType10Action != null) {
                    zAccordionSnippetType10Action.onZAccordionSnippetType10ItemClicked(
                        expandedContainerItemData
                    )
                }
            }
            15 -> {
                val zCheckbox5SnippetType1 = target as ZCheckboxType5Snippet
                val zCheckboxType5SnippetActions = zCheckbox5SnippetType1.listener
                if (zCheckboxType5SnippetActions != null) {
                    zCheckboxType5SnippetActions.onBottomContainerButtonClicked(
                        (payload as ButtonData?)?.clickAction
                    )
                }
            }
            16 -> {
                val crystalGenericHolder = target as CrystalGenericHolder
                val riderTipOptionsListener = crystalGenericHolder.listener
                if (riderTipOptionsListener != null) {
                    // The payload is cast only when a listener exists.
                    val riderTipSnippetData = payload as RiderTipSnippetData
                    riderTipOptionsListener.onTipRiderButtonClicked(
                        ((riderTipSnippetData.bottomButton.clickAction?.actionData as? OpenTipCartAction))?.defaultTipFlag
                    )
                }
            }
            17 -> {
                val mastHeadBaseVH = target as MastHeadBaseVH
                // The holder is passed into a function called on the MastHeadBaseVH class itself,
                // not read for a listener field.
                MastHeadBaseVH.onImageTextClicked(mastHeadBaseVH, payload as ImageTextData)
            }
            18 -> {
                val crystalSnippetV2Type1 = target as CrystalSnippetV2Type1
                val crystalSnippetV2Action = crystalSnippetV2Type1.listener
                if (crystalSnippetV2Action != null) {
                    crystalSnippetV2Action.onLeftImageClicked(payload as CrystalSnippetDataType1)
                }
            }
            19 -> {
                val crystalSnippetV2Type2 = target as CrystalSnippetV2Type2
                // This snippet keeps its listener in a field named interaction, not listener.
                val crystalSnippetV2Action = crystalSnippetV2Type2.interaction
                if (crystalSnippetV2Action != null) {
                    crystalSnippetV2Action.onLeftImageClicked(payload as CrystalSnippetDataType2)
                }
            }
            20 -> {
                val zInfoRailSnippetItemType1 = target as ZInfoRailSnippetItemType1
                // The listener sits behind a weak reference, so once it has been garbage-collected
                // get() returns null and the click is dropped with no error.
                val weakReference = zInfoRailSnippetItemType1.listenerReference
                if (weakReference != null) {
                    val infoRailItemListener = weakReference.get() as InfoRailItemListener?
                    if (infoRailItemListener != null) {
                        // The payload is only cast when a live listener exists.
                        infoRailItemListener.onItemClicked(payload as RailItemsData)
                    }
                }
            }
            21 -> {
                val itemHolder = target as MultiScrollViewHolder.MultiScrollViewItemHolder
                val itemData = payload as ZMultiScrollViewRvDataItem
                val multiScrollViewItemListener = itemHolder.listener
                if (multiScrollViewItemListener != null) {
                    multiScrollViewItemListener.onItemClicked(itemData)
                }
            }
            22 -> {
                val holder = target as CarouselGalleryHolder
                val itemData2 = payload as ZCarouselGalleryRvDataItem
                val listener = holder.listener
                if (listener != null) {
                    listener.onCarouselGalleryItemClicked(itemData2)
                }
            }
            // Here the target is the listener type, not a holder, and the call goes to the dismiss
            // callback it exposes.
            23 -> {
                val imageTextType24Listener =
                    target as ImageTextType24Holder.ImageTextType24Listener
                val snippetData = payload as ImageTextSnippetDataType24
                val dismissListener = imageTextType24Listener.clickListener
                if (dismissListener != null) {
                    dismissListener.onSnippetDismissed(snippetData)
                }
            }
            24 -> {
                val holder2 = target as ImageTextType29Holder
                // Tracking and the listener call are independent: a null provider skips only
                // tracking, and the listener is still told of the click.
                val tracker = AtomicLibInit.provider
                if (tracker != null) {
                    val actionHandler = tracker.actionHandler()
                    // The holder's data is read again for the listener call below. Tracking sees
                    // the same end button unless the data changes between the two reads.
                    val endButtonData = holder2.data?.getBottomContainer()?.endButtonData
                    actionHandler.track(endButtonData)
                }
                // Here the payload is the listener and the target is the holder. A null payload
                // skips the callback after tracking has already run.
                val holder = payload as ImageTextType29Holder.ImageTextType29Listener?
                holder?.onType29ButtonClicked(
                    holder2.data?.getBottomContainer()?.endButtonData?.clickAction
                )
            }
            25 -> {
                // The roles are swapped in this branch: the payload is the snippet view and the
                // target is its data.
                val type10 = payload as ZV2ImageTextSnippetType10
                val tracker2 = AtomicLibInit.provider
                val v2V2ImageTextSnippetDataType10 = target as V2ImageTextSnippetDataType10
                if (tracker2 != null) {
                    // Only the right button is tracked, while the listener receives the whole
                    // snippet data.
                    tracker2.actionHandler().track(v2V2ImageTextSnippetDataType10.rightButton)
                }
                val type10Listener = type10.listener
                if (type10Listener != null) {
                    type10Listener.onImageTextType7V10ActionClick(
                        v2V2ImageTextSnippetDataType10
                    )
                }
            }
            26 -> {
                // The target is the data's top container and the payload is the holder. The
                // container is tracked only when its own disableClickTracking() returns false.
                val holder3 = target as V2ImageTextSnippetDataType45.TopContainer
                val holder4 = payload as V2ImageTextType45Holder
                holder3.let {
                    if (!it.disableClickTracking()) {
                        val tracker3 = AtomicLibInit.provider
                        if (tracker3 != null) {
                            tracker3.actionHandler().track(it)
                        }
                    }
                }
                // The listener gets the holder's current data, not the top container that was
                // tracked.
                holder4.listener?.onZV2ImageTextSnippetType45Clicked(holder4.data)
            }
            27 -> {
                // As in branch 25, the payload is the holder and the target is the data that is
                // both tracked and sent.
                val v2ImageTextType47Holder = payload as V2ImageTextType47Holder
                val tracker4 = AtomicLibInit.provider
                val v2ImageTextSnippetDataType2 = target as V2ImageTextSnippetDataType2
                if (tracker4 != null) {
                    tracker4.actionHandler().track(v2ImageTextSnippetDataType2)
                }
                v2ImageTextType47Holder.listener?.onZV2ImageTextSnippetType47ResCardClick(
                    v2ImageTextSnippetDataType2
                )
            }
            28 -> {
                // No action; only the argument types are checked
                target as V2ImageTextType66Holder
                // These casts still throw when the objects have other types, so this branch can
                // fail even though it triggers nothing.
                payload as TextData
            }
            else -> {
                // This branch handles every clickType outside 0 to 28, negative values included.
                // The local name hides the target property, so target below means the cast
                // snippet.
                val target = this.target as V2ImageTextSnippetType68
                val data = payload as V2ImageTextSnippetDataType68
                val listener = target.listener
                if (listener != null) {
                    listener.v2ImageTextSnippetType68Clicked(data)
                }
                // Here the listener is called before tracking, the reverse of branches 24 to 27. A
                // listener that throws therefore stops the click from being tracked.
                val tracker5 = AtomicLibInit.provider
                if (tracker5 != null) {
                    tracker5.actionHandler().track(target.clickData)
                }
            }
        }
    }
}
