/*
 * Turns one View click into behavior chosen by an integer code fixed when the listener is built.
 * Each branch casts the stored target to the type tied to that code, then does one of three
 * things: forwards to that target's listener, changes the target's own state, or reports a tracked
 * click through the AtomicLibInit provider's action handler. The caller must pair each code with a
 * target of the matching type; a wrong pairing is only found at click time, as a
 * ClassCastException. Nothing is kept between clicks, and every branch reads the target's current
 * data when the click arrives.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType12ViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType14ViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType4ViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.HorizontalButtonsViewHolder
import com.zomato.reviewsFeed.feed.ui.activity.FeedPostActivity
import com.zomato.reviewsFeed.feedback.snippets.FeedbackSwitchSnippet
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackMediaViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackOptionViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackSectionButtonViewHolder
import com.zomato.sushilib.molecules.inputfields.CheckboxInputFieldHolder
import com.zomato.ui.android.buttons.viewHolder.ButtonViewHolder
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButtonType4ViewHolder
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButtonType6ViewHolder
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionHandler.ActionHandlerUtils
import com.zomato.ui.atomiclib.molecules.CheckableHolder
import com.zomato.ui.atomiclib.molecules.ZCheckableStripV2
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3Holder
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.CollapsibleItemViewHolder
import com.zomato.ui.lib.atom.ZTvSwitch
import com.zomato.ui.lib.data.dates.DatePickerHolder
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3
import com.zomato.ui.lib.molecules.MoleculeClickHolder
import com.zomato.ui.lib.organisms.searchbar.SearchBarHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetType14
import com.zomato.ui.lib.organisms.snippets.accordion.type2.AccordionType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionType5ViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionType7ViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils
import java.io.Serializable
import java.util.ArrayList
import kotlin.random.Random

/**
 * Click listener that dispatches to one of several targets depending on [clickType];
 * any unlisted type is handled as the accordion type 8 right button tap.
 */
class SnippetClickListener(@JvmField val target: Any, @JvmField val clickType: Int): View.OnClickListener {
    /**
     * Pass one of these as clickType. The codes run from 0 to 28 and must stay distinct, because
     * `when` runs only the first branch whose value matches.
     */
    companion object{
        const val REFRESH_IMAGES: Int = 0
        const val FEED_SNIPPET_TYPE_12: Int = 1
        const val FEED_SNIPPET_TYPE_14: Int = 2
        const val FEED_SNIPPET_TYPE_4: Int = 3
        const val HORIZONTAL_BUTTONS: Int = 4
        const val FEED_POST_COMMENT_SUBMIT: Int = 5
        const val SWITCH_TOGGLE: Int = 6
        const val FEEDBACK_OPTION_CLICK: Int = 7
        const val FEEDBACK_ADD_PHOTO: Int = 8
        const val FEEDBACK_SECTION_BUTTON: Int = 9
        const val TOGGLE_CHECKBOX: Int = 10
        const val FOOTER_BUTTON: Int = 11
        const val RADIOBUTTON_TYPE4: Int = 12
        const val RADIOBUTTON_TYPE6: Int = 13
        const val ZCHECKABLESTRIP_TOGGLE: Int = 14
        const val CHECKABLEHOLDER_TOGGLE: Int = 15
        const val STEPPER_ZV2_TOGGLE: Int = 16
        const val STEPPER_ZV3_TOGGLE: Int = 17
        const val RADIOBUTTON_TYPE3: Int = 18
        const val ZINPUTFIELD_COLLAPSIBLE: Int = 19
        const val TOGGLE_SWITCH: Int = 20
        const val DATE_PICKER_CLICK: Int = 21
        const val TOOLTIP_TYPE3_CLICK: Int = 22
        const val MOLECULE_CLICK: Int = 23
        const val SEARCHBAR_CLICK: Int = 24
        const val ACCORDION14_OPEN_CLOSE: Int = 25
        const val ACCORDION2_CTA_TAP: Int = 26
        const val ACCORDION5_OPEN_CLOSE: Int = 27
        const val ACCORDION7_INTERACTION: Int = 28
    }

    /**
     * The view may be null. Only the haptic branches use it, through safe calls, so a null view
     * just skips the vibration.
     */
    override fun onClick(view: View?) {
        when(clickType){
            // The target must be a RestaurantViewModel; this branch only asks it to refresh.
            REFRESH_IMAGES -> {
                val vm = target as RestaurantViewModel
                vm.refresh()
            }
            // Nothing happens unless both data and listener are non-null.
            FEED_SNIPPET_TYPE_12 -> {
                (target as FeedSnippetType12ViewHolder).let { vh ->
                    vh.data?.let { vh.listener?.onFeedSnippetType12LayoutClicked(it, it.feedPostTrackingDataList) }
                }
            }
            // selectedIcon is set from rightIcon before updateIcon runs, so the icon update reads
            // the new selection.
            FEED_SNIPPET_TYPE_14 -> {
                (target as FeedSnippetType14ViewHolder).let { vh ->
                    vh.data?.let { it ->
                        it.selectedIcon = it.rightIcon
                    }
                    vh.updateIcon()
                    // Tracking and the listener call still run when data is null; trackClick then
                    // receives a null icon.
                    AtomicLibInit.provider?.let { it1 -> ActionHandlerUtils.trackClick(it1.actionHandler(), vh.data?.rightIcon, null, 14) }
                    vh.listener?.rightIconClicked()
                }
            }
            // The click is forwarded only when the data has a non-null clickAction.
            FEED_SNIPPET_TYPE_4 -> {
                (target as FeedSnippetType4ViewHolder).let { vh ->
                    vh.data?.clickAction?.let {
                        vh.listener?.onFeedSnippetType4ItemClicked(it, vh.data?.feedPostTrackingDataList)
                    }
                }
            }
            // Both the view model and its data must be present, or the click is dropped.
            HORIZONTAL_BUTTONS -> {
                (target as HorizontalButtonsViewHolder).let { vh ->
                    vh.viewModel?.data?.let { buttonData ->
                        vh.listener?.onHorizontalButtonLayoutClicked(buttonData, buttonData.feedPostTrackingDataList)
                    }
                }
            }
            // A logged-out user is sent to the login page with the "ReviewAddComment" tag, and no
            // comment is sent.
            FEED_POST_COMMENT_SUBMIT -> {
                val vh = target as FeedPostActivity
                val isUserLoggedIn = CommonLib.isUserLoggedIn()
                if (isUserLoggedIn) {
                    // The blank check below uses the trimmed text, but the untrimmed text is what
                    // gets submitted, so "  hi " is sent as "  hi ". Whitespace-only input is
                    // dropped.
                    val commentStr = vh.commentInputField?.editText?.text.toString()
                    if (!TextUtils.isEmpty(commentStr.trim())) {
                        // A missing postId becomes an empty string. The third argument is a fresh
                        // random Int in text form, for example "-48213", drawn anew on each
                        // submit.
                        vh.viewModel?.submitComment(commentStr, vh.postId
                                ?: "", Random.nextInt().toString())
                        // After a submit the field is emptied and unfocused, and the keyboard is
                        // hidden last.
                        vh.commentInputField?.editText?.setText("")
                        vh.commentInputField?.editText?.clearFocus()
                        vh.currentFocus?.clearFocus()

                        KeyboardUtils.hideKeyboard(vh)
                    }
                } else {
                    OrderSDK.getInstance().openLoginPage(vh, "ReviewAddComment")
                }
            }
            // The new state is the opposite of data.isActive as read at click time, so each tap
            // flips it.
            SWITCH_TOGGLE -> {
                (target as FeedbackSwitchSnippet).let {
                    it.setIsActive(!it.data.isActive)
                }
            }
            // This branch always passes true, so tapping an option that is already selected leaves
            // it selected.
            FEEDBACK_OPTION_CLICK -> {
                (target as FeedbackOptionViewHolder).let { vh ->
                    vh.setSelectedState(true)
                    view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                }
            }
            // A new ArrayList copy of selectedPhotoList is handed over. extraData is passed only
            // if it is Serializable; otherwise, or when it is null, "-1" is sent.
            FEEDBACK_ADD_PHOTO -> {
                (target as FeedbackMediaViewHolder).let { vh ->
                    vh.data?.let { data ->
                        vh.container.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        vh.listener?.onMediaSelected(ArrayList(data.selectedPhotoList), data.extraData as? Serializable ?: "-1", data.addPhotosBtnData)
                    }
                    // The tracking call runs even when data is null, and then passes a null
                    // button.
                    AtomicLibInit.provider?.actionHandler()?.let {
                        ActionHandlerUtils.trackClick(it, vh.data?.addPhotosBtnData, null, 14)
                    }
                }
            }
            // The haptic feedback comes before the data check, so the device vibrates even when
            // data is null and no listener is called.
            FEEDBACK_SECTION_BUTTON -> {
                (target as FeedbackSectionButtonViewHolder).let { vh ->
                    view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    vh.data?.let { data ->
                        vh.listener?.onSectionButtonClicked(data)
                    }
                }
            }
            // The tap is passed on to the checkbox's own click handling rather than changing its
            // checked state here.
            TOGGLE_CHECKBOX -> {
                (target as CheckboxInputFieldHolder).let { vh->
                    vh.checkBox?.performClick()
                }
            }
            // The listener is called only when the state exists and its status is 0. Any other
            // status, for example 1, consumes the click with no effect.
            FOOTER_BUTTON -> {
                (target as ButtonViewHolder).let { vh->
                    val state = vh.state
                    val buttonState = if (state?.status == 0) state else null
                    buttonState?.let {
                        vh.listener?.onButtonClicked(it)
                    }
                }
            }
            // This branch only tracks the click action; no listener is called.
            RADIOBUTTON_TYPE4 ->{
                (target as RadioButtonType4ViewHolder).let {vh ->
                    AtomicLibInit.provider?.actionHandler()?.let {
                        ActionHandlerUtils.trackClick(it, vh.clickAction, null, 14)
                    }
                }
            }
            // Same as the type 4 radio button: the click is tracked and nothing else.
            RADIOBUTTON_TYPE6 ->{
                (target as RadioButtonType6ViewHolder).let {vh ->
                    AtomicLibInit.provider?.actionHandler()?.let {
                        ActionHandlerUtils.trackClick(it, vh.clickAction, null, 14)
                    }
                }
            }
            ZCHECKABLESTRIP_TOGGLE -> {
                (target as ZCheckableStripV2).let { vh->
                    vh.checkBox?.performClick()
                }
            }
            // The button is set to checked, never unchecked, so repeated taps keep it checked.
            CHECKABLEHOLDER_TOGGLE -> {
                (target as CheckableHolder).let { vh->
                    vh.radioButton.isChecked = true
                }
            }
            // The tap is ignored only for a BINARY stepper at count 0. A BINARY stepper at count
            // 1, or any other type at count 0, still calls onStepClicked.
            STEPPER_ZV2_TOGGLE -> {
                (target as ZStepperV2).let { vh->
                    if(!(vh.stepperType == ZStepperV2.StepperType.BINARY && vh.count == 0)) {
                        vh.listener?.onStepClicked()
                    }
                }
            }
            // Same rule as the V2 stepper: the tap is skipped only when the type is BINARY and the
            // count is 0.
            STEPPER_ZV3_TOGGLE -> {
                (target as ZStepperV3).let { vh->
                    if(!(vh.stepperType == ZStepperV3.StepperType.BINARY && vh.count == 0)) {
                        vh.listener?.onStepClicked()
                    }
                }
            }
            // The type 3 radio button also only tracks its click action.
            RADIOBUTTON_TYPE3 ->{
                (target as RadioButtonType3Holder).let {vh ->
                    AtomicLibInit.provider?.actionHandler()?.let {
                        ActionHandlerUtils.trackClick(it, vh.clickAction, null, 14)
                    }
                }
            }
            // The holder's current item is passed to the listener; a null listener drops the
            // click.
            ZINPUTFIELD_COLLAPSIBLE ->{
                (target as CollapsibleItemViewHolder).let {vh ->
                    vh.listener?.onCollapsibleItemClicked(vh.item)
                }
            }
            // Selection only moves one way. When the second option is not yet selected, it takes
            // the selection and index 1 is reported; tapping again while it is selected does
            // nothing.
            TOGGLE_SWITCH -> {
                (target as ZTvSwitch).let { vh ->
                    if (!vh.secondOption.isSelected) {
                        vh.firstOption.isSelected = false
                        vh.secondOption.isSelected = true

                        vh.listener?.onOptionSelected(1)
                    }
                }
            }

            // Only the entry at index 1, the second dateInfoData item, is used, and only its
            // dateButton is tracked; no listener is called.
            DATE_PICKER_CLICK -> {
                (target as DatePickerHolder).let {
                    it.data?.dateInfoData?.let { dateInfoData ->
                        ListUtils2.getItemAt(1, dateInfoData)?.dateButton?.let { buttonData ->
                            AtomicLibInit.provider?.let {
                                ActionHandlerUtils.trackClick(it.actionHandler(), buttonData,
                                    null, 14)
                            }
                        }
                    }
                }
            }
            // The data is passed on as it is, even when null.
            TOOLTIP_TYPE3_CLICK -> {
                (target as TooltipSnippetType3).let {
                    it.listener?.onTooltipSnippetType3Clicked(it.data)
                }
            }
            // The current data is forwarded to the listener, null included.
            MOLECULE_CLICK -> {
                (target as MoleculeClickHolder).let {
                   it.listener?.onItemClicked(it.data)
                }
            }
            // The listener is called without a null check.
            SEARCHBAR_CLICK -> {
                (target as SearchBarHolder).let {
                    it.listener.onSearchBarClicked()
                }
            }
            // Opening and closing is left to the snippet's own toggle.
            ACCORDION14_OPEN_CLOSE ->{
                (target as AccordionSnippetType14).let {
                    it.toggle()
                }
            }
            // currentData() is read once, and the listener is called only when the bottom button
            // has a clickAction.
            ACCORDION2_CTA_TAP ->{
                (target as AccordionType2ViewHolder).let {
                    val data = it.currentData()
                    data?.bottomButton?.clickAction?.let{
                            item ->
                        it.listener?.onAccordionButtonClicked(item)
                    }
                }
            }
            // As with type 14, the holder's toggle decides whether it opens or closes.
            ACCORDION5_OPEN_CLOSE -> {
                (target as AccordionType5ViewHolder).let {
                    it.toggle()
                }
            }
            // expanded is flipped before the listener call, so the listener sees the new value.
            // With null data nothing is flipped, the listener gets null, the icon shows as
            // collapsed and bindExpanded receives false.
            ACCORDION7_INTERACTION -> {
                (target as AccordionType7ViewHolder).let {vh->
                    val data = vh.data
                    if (data != null) {
                        data.expanded = !data.expanded
                    }
                    vh.listener?.handleAccordionSnippetType7Tap(vh.data)
                    vh.iconView?.let { TimelineUtils.setExpandedIcon(it, vh.data?.expanded == true) }
                    // Taps are re-enabled before the expanded state is bound.
                    vh.setTapEnabled(true)
                    vh.bindExpanded(vh.data?.expanded == true)
                }
            }
            else -> {
                (target as AccordionSnippetType8View).let {plugin ->
                    AtomicLibInit.provider?.let {
                        // The click is tracked before the listener is told, and the rightButton's
                        // clickAction may reach the listener as null.
                        ActionHandlerUtils.trackClick(it.actionHandler(), plugin.data?.rightButton, null, 14)
                    }
                    plugin.listener?.onAccordion8RightButtonClicked(plugin.data?.rightButton?.clickAction)
                }
            }
        }

    }
}
