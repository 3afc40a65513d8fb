/*
 * Routes clicks from many unrelated snippets, view holders and fragments through one
 * View.OnClickListener, picking the branch by the integer caseId given at construction. Each
 * branch casts the untyped target and payload to the types that branch expects, sometimes records
 * the click through the AtomicLibInit provider's action handler, and then forwards a click action
 * or data to an interaction, listener or handler. The caseId and the two objects must match at
 * construction time, because a non-null `as` cast on the wrong type or on null throws
 * ClassCastException or NullPointerException only when the view is clicked. Any caseId outside 0
 * to 28, including negative ones, falls to the final branch.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.animation.AnimatorInflater
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ToggleAppAppearanceData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.button.RoundedButtonData
import com.zomato.ui.atomiclib.data.tooltip.RadioButtonItems
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType4
import com.zomato.ui.atomiclib.data.tooltip.TooltipType1ItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8
import com.zomato.ui.lib.organisms.snippets.inforail.type14.ZInfoRailType14
import com.zomato.ui.lib.organisms.snippets.interactions.ActionItemData1Handler
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType3Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.BottomContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.ZV2RestaurantCardType8
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherViewImpl
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.ticket.type11.ZTicketSnippetType11
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5
import com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipType4Snippet
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.lib.utils.RvDataHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.RightActionViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextViewHolder
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.walletkit.wallet.utils.WalletUtils

/** Click listener shared by several snippets; [caseId] selects which click is handled. */
class SnippetClickListener(val caseId: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        // The branches disagree on which argument holds the snippet: some expect it in target and
        // the data in payload, and others expect the reverse, so check the branch before building
        // a listener.
        when (caseId) {
            0 -> {
                // The id passed on is null when the snippet has no current data, and the
                // interaction is still called in that case.
                val type = target as ZV3ImageTextSnippetType34
                val item = payload as SwitchItem
                type.interaction?.onV3ImageTextSnippetType34SwitchItemClicked(item, type.currentData?.id)
            }
            1 -> {
                val listener = target as com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6
                val item = payload as ActionItemData
                // Tracking runs only when disableClickTracking() returns false. If currentData or
                // buttonData is null, the comparison is null == false, so the click is not
                // tracked, but the interaction below still runs.
                if (listener.currentData?.buttonData?.disableClickTracking() == false) {
                    AtomicLibInit.provider?.let { it.actionHandler().trackClick(listener.currentData?.buttonData) }
                }
                listener.interaction?.onV3ImageTextSnippetType6ButtonClicked(item, listener.currentData)
                // The state-list animator is loaded and reassigned on every click, and only after
                // the interaction has been notified.
                listener.actionButton.stateListAnimator = AnimatorInflater.loadStateListAnimator(
                    listener.context,
                    R.animator.sushi_text_button_click_animator
                )
            }
            2 -> {
                val snippet = payload as
                com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8
                // Because this is a nullable cast, a null target just skips the callback. The
                // payload above must still be a non-null snippet.
                val listener = target as V3ImageTextSnippetType8.ItemListener?
                listener?.onV3ImageTextSnippetType8ItemButtonClicked(snippet.currentData?.bottomButton)
            }
            3 -> {
                val type = payload as
                com.zomato.ui.lib.organisms.snippets.inforail.type14.ZInfoRailType14
                // Same pattern as case 2: a null listener skips the call, and the snippet's
                // currentData is forwarded whether or not it is null.
                val listener = target as ZInfoRailType14.Listener?
                listener?.onZInfoRailType14BottomContainerClicked(type.currentData)
            }
            4 -> {
                val type = payload as
                com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5
                // Here the button is the target and the snippet is the payload, which is the
                // reverse of case 0.
                val button = target as com.zomato.ui.atomiclib.data.button.ButtonData
                AtomicLibInit.provider?.let { provider ->
                    provider.actionHandler().trackClick(button)
                }
                type.interaction?.onMultilineType4ButtonClicked(button)
            }
            5 -> {
                val button = target as RoundedButtonData
                val snippet = payload as OrderHistorySnippetType2
                // The click is tracked before the interaction runs, and nothing is tracked when no
                // provider is initialised.
                AtomicLibInit.provider?.let {
                    it.actionHandler().trackClick(button)
                }
                snippet.interaction?.onOrderHistoryType2ButtonClicked(
                    snippet.data,
                    button.clickAction
                )
            }
            6 -> {
                val holder = target as ZResCardBaseHelper.ResCardBaseHelperHolder
                val data = payload as ButtonData
                // The safe cast means a holder whose interaction handler does not implement
                // ActionItemData1Handler ignores the click silently.
                val listener = holder.interactionHandler as? ActionItemData1Handler
                if (listener != null) {
                    listener.onActionItem1Clicked(data.clickAction)
                }
            }
            7 -> {
                val type = target as ZV2ResCardType12
                val data = payload as BottomContainerData
                // The click is forwarded only after data has been bound to the card. The payload's
                // clickAction is what gets sent, not anything read from currentData.
                if (type.currentData != null) {
                    type.interaction?.onZV2ResType12BottomContainerClicked(data.clickAction)
                }
            }
            8 -> {
                val snippetData = target as V2RestaurantCardDataType8
                val type = payload as ZV2RestaurantCardType8
                // FLAG_IGNORE_GLOBAL_SETTING makes the vibration happen even when the user has
                // turned haptic feedback off in the system settings.
                view.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
                // Both the provider and its action handler are null-checked here, unlike in case
                // 1, where actionHandler() is called directly.
                AtomicLibInit.provider?.actionHandler()?.let { actionHandler ->
                    actionHandler.trackClick(snippetData.bottomRightImage)
                }
                type.interaction?.onV2ResCardType8StoryOpenClicked(snippetData.bottomRightImage.clickAction)
            }
            9 -> {
                val viewHolder = target as CircularViewSwitcherViewImpl
                // When actionFirer is null, the safe call skips evaluating its argument, so the
                // payload cast, and any exception it would throw, happens only when a firer is
                // set.
                viewHolder.actionFirer?.fireAction((payload as ResBottomContainer).clickAction, null)
            }
            10 -> {
                val type = target as ButtonData
                val data = payload as TextButtonSnippetType5
                // Same order as case 5: track the ButtonData first, then pass only its clickAction
                // to the snippet's interaction.
                AtomicLibInit.provider?.let {
                    it.actionHandler().trackClick(type)
                }
                data.interaction?.onTextButtonSnippetType5Clicked(type.clickAction)
            }
            11 -> {
                val iconData = target as IconData
                val data = payload as TextSnippetType3
                // If the icon opts out of click tracking, only the tracking step is skipped; the
                // right-icon callback below always runs.
                if (!iconData.disableClickTracking()) {
                    AtomicLibInit.provider?.let { it.actionHandler().trackClick(iconData) }
                }
                // data.Callback() creates a new inner Callback bound to this snippet on every
                // click, and passes it with the icon's click action.
                data.interaction?.onTextSnippetType3RightIconClick(iconData.clickAction, data.Callback())
            }
            12 -> {
                val type = target as
                com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10
                val data = payload as TextSnippetType10Data
                type.interaction?.onTextSnippetType10Clicked(data)
            }
            13 -> {
                val type = payload as ZTicketSnippetType11
                val listener = target as com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketType11Listener?
                listener?.onTicketSnippetType11Clicked(type.bottomButton)
            }
            // The clicked view itself is passed to the listener, along with the ticket id and the
            // right-container icon. Both of those are null when ticketData is null.
            14 -> {
                val data = payload as ZTicketSnippetType5
                val listener = target as ZTicketSnippetType5.TicketType5Listener?
                listener?.onTicketSnippetType5RightIconClicked(data.ticketData?.id, view, data.ticketData?.rightContainerData?.iconData)
            }
            15 -> {
                val ticketSnippetType6 = payload as ZTicketSnippetType6
                val ticketType6Listener = target as ZTicketSnippetType6.TicketType6Listener?
                ticketType6Listener?.onTicketSnippetType6BottomButtonClicked(ticketSnippetType6.bottomButton)
            }
            16 -> {
                // This local `view` shadows the onClick parameter, so the clicked View cannot be
                // reached inside this branch.
                val view = target as TimelineType3
                // The payload is cast as nullable, so a null TimelineData is forwarded as null
                // instead of throwing.
                view.interaction?.onTimelineType3RightIconClicked(payload as TimelineData?, view.currentData)
            }
            17 -> {
                val listener = (target as TooltipType4Snippet).interaction
                listener?.onActionClicked((payload as TooltipDataType4).bottomButton?.clickAction)
            }
            18 -> {
                val snippet = (target as TooltipType4Snippet)
                // The ButtonData is pulled out of the radio item's clickAction.actionData. If that
                // actionData is missing or of another type, onActionClicked still runs, but with
                // null.
                val buttonData = (payload as RadioButtonItems).clickAction?.actionData as? ButtonData
                snippet.interaction?.onActionClicked(buttonData?.clickAction)
            }
            19 -> {
                val snippet = target as ZCheckBoxType3Snippet
                val data = payload as ButtonData
                // What gets tracked is the snippet's trackingDataList wrapped by BaseTrackingData,
                // not the clicked ButtonData. The ButtonData supplies only the click action.
                AtomicLibInit.provider?.let { provider ->
                    provider.actionHandler().trackClick(BaseTrackingData.Companion.fromTrackingDataList(snippet.currentData?.trackingDataList))
                }
                snippet.interaction?.onZCheckBoxType3BottomButtonClicked(data.clickAction)
            }
            20 -> {
                val dataHolder = target as RvDataHolder
                // There is no ignore flag here, unlike case 8, so this feedback follows the user's
                // system haptic setting.
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                // Arguments are evaluated left to right. A payload that is null passes null twice.
                // A payload of another non-null type gives null for the first argument, then the
                // second cast throws. None of this is evaluated when interaction is null.
                dataHolder.interaction?.onTooltipItemClicked(
                    (payload as? TooltipType1ItemData)?.actionItemData,
                    payload as TooltipType1ItemData?
                )
            }
            21 -> {
                val item = target as ActionItemData
                val holder = payload as TextTagItemViewRenderer.TextTagItemViewHolder
                // Matching is exact and case-sensitive. Any actionType not listed, such as
                // "Tooltip", falls through to onBottomContainerClicked.
                when {
                    item.actionType.equals("tooltip", ignoreCase = false) ->
                        holder.showTooltip(holder.containerView, item)
                    item.actionType.equals("show_generic_tooltip", ignoreCase = false) ->
                        holder.showGenericTooltip(holder.containerView, item)
                    item.actionType.equals("toggle_app_appearance", ignoreCase = false) -> {
                        // The bound data's id is overwritten before the listener runs, so the
                        // listener already sees "theme_switch". If the holder has no data, only
                        // the listener call happens.
                        holder.data?.id = "theme_switch"
                        holder.listener?.onToggleAppAppearance(holder.containerView, item.actionData as? ToggleAppAppearanceData)
                    }
                    else -> holder.listener?.onBottomContainerClicked(item)
                }
            }
            22 -> {
                val holder = target as HorizontalListOverlayViewHolder
                val item = payload as BGLayoutType3Data
                val listener = holder.interaction
                // If the layout data has no button, the listener is still called, with a null
                // click action.
                listener?.onBGActionButtonClicked(item.getButtonData()?.clickAction)
            }
            23 -> {
                val holder = target as RightActionViewHolder
                val item = payload as SectionHeaderVR.Data
                val bottomButtonListener = holder.interaction
                bottomButtonListener?.onBottomButtonClicked(item)
            }
            24 -> {
                val viewHolder = target as TextViewHolder
                val textListener = viewHolder.interaction
                // The payload must be a LinearLayout, normally the clicked text parent, and it is
                // forwarded along with the holder's current data.
                textListener?.onTextParentClicked(payload as LinearLayout, viewHolder.currentData)
            }
            25 -> {
                val viewHolder = target as TextViewHolder
                // This shadows the onClick parameter; the icon view given at construction is
                // forwarded, not necessarily the view that was clicked.
                val view = payload as ZIconFontTextView
                val textListener = viewHolder.interaction
                textListener?.onRightIconClicked(view, viewHolder.currentData)
            }
            26 -> {
                // The action runs only when the fragment is still added and its activity is
                // neither finishing nor destroyed. Otherwise the click does nothing and is not
                // tracked.
                val fragment = (target as GiftCardCustomisationFragment).takeIf { it.isAdded }
                val data = payload as ButtonData
                (fragment?.activity)?.takeUnless { it.isFinishing || it.isDestroyed }?.let {
                    // A button with no clickAction is neither handled nor tracked. When it has
                    // one, the action is handled before the click is tracked.
                    data.clickAction?.let { action ->
                        WalletUtils.handleAction(it, action, null, 0)
                        AtomicLibInit.provider?.actionHandler()?.let { actionHandler ->
                            actionHandler.trackClick(data)
                        }
                    }
                }
            }
            27 -> {
                // Same guards and order as case 26, applied to the order-summary fragment.
                val fragment = (target as GiftCardOrderSummaryFragment).takeIf { it.isAdded }
                val data = payload as ButtonData
                (fragment?.activity)?.takeUnless { it.isFinishing || it.isDestroyed }?.let {
                    data.clickAction?.let { action ->
                        WalletUtils.handleAction(it, action, null, 0)
                        AtomicLibInit.provider?.actionHandler()?.let { actionHandler ->
                            actionHandler.trackClick(data)
                        }
                    }
                }
            }
            28 -> {
                val cartFragment = target as ZWalletCartFragment
                // The added check uses the fragment, but the action goes to the cart fragment's
                // viewModel. A null viewModel drops the click, and this case never tracks it.
                val fragment: Fragment? = cartFragment.takeIf { it.isAdded }
                val data = payload as ButtonData
                (fragment?.activity)?.takeUnless { it.isFinishing || it.isDestroyed }?.let {
                    data.clickAction?.let { action -> cartFragment.viewModel?.handleClickActions(action) }
                }
            }
            else -> {
                // This is an unchecked cast to a no-argument lambda. A target of another type
                // throws only when it is invoked.
                val block = target as () -> Unit
                val failureView = payload as View
                // The block runs before the failure view is hidden, so if the block throws, the
                // view stays visible.
                block()
                failureView.visibility = View.GONE
            }
        }
    }
}
