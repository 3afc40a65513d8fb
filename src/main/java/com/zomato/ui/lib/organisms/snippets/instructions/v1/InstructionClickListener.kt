/*
 * Dispatches a click to one of several handlers chosen by actionType, treating the untyped
 * context, target and payload constructor arguments as the concrete types that branch expects.
 * Each branch casts those objects and forwards the click to a callback or listener found on them.
 * Most branches also report the click to tracking through the action handler of
 * AtomicLibInit.provider, which is skipped when no provider is set. Branch 1 also changes shared
 * state: it rewrites the container's title and the clicked button and flips currentState, so
 * clicks alternate between masked and unmasked.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v1

import android.view.View
import android.widget.LinearLayout

import com.application.zomato.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionHandler
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.data.action.AddBottomViewActionData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.RightContainerData
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2
import com.zomato.ui.lib.snippets.GenericCartButton

import payments.zomato.paymentkit.popup.PaymentsPopupType1Data
import payments.zomato.paymentkit.popup.PaymentsPopupPresenter

// Shared click listener; actionType selects which snippet's click handling runs.
class InstructionClickListener(val context: Any?, val actionType: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    /**
     * If actionType does not match the runtime types of context, target or payload, the casts
     * below throw ClassCastException at click time.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // Branch 0 expects context to be a DeliveryInstructionsView, target a
                // CartDeliveryInstructionData and payload a ButtonData.
                val deliveryInstructionsView: DeliveryInstructionsView = context as DeliveryInstructionsView
                val buttonData: ButtonData = payload as ButtonData
                val cartActionCallback: ZCartActionCallback?

                cartActionCallback = deliveryInstructionsView.cartActionCallback
                // A null callback skips forwarding, but onClickHandled and tracking below still
                // run.
                cartActionCallback?.onDeliveryInstructionClicked(target as CartDeliveryInstructionData, buttonData.clickAction)

                deliveryInstructionsView.onClickHandled()

                // Tracking happens only when the button data does not opt out and a provider is
                // initialised.
                if (!buttonData.disableClickTracking()) {
                    AtomicLibInit.provider?.let {
                        ActionHandler.ActionHandlerUtils.trackClick(it.actionHandler(), buttonData)
                    }
                }
            }

            1 -> {
                // Branch 1 expects context to be the container data holding both states, target
                // the snippet supplying the state constants, and payload the layout whose first
                // child is the title.
                val rightContainerData: RightContainerData = context as RightContainerData
                val snippetType4: MultilineTextSnippetType4 = target as MultilineTextSnippetType4
                val mainContainer: LinearLayout = payload as LinearLayout

                // Toggles between the masked and the unmasked state.
                if (rightContainerData.currentState.equals(snippetType4.stateMasked, false)) {
                    AtomicLibInit.provider?.let {
                        // Tracks the button of the state being left, before the view changes.
                        ActionHandler.ActionHandlerUtils.trackClick(it.actionHandler(), rightContainerData.maskedState?.buttonData)
                    }

                    // The title changes only if the first child exists and is a ZTextView, while
                    // the button and state still switch.
                    mainContainer.getChildAt(0)?.let {
                        if (it is ZTextView) {
                            UiUtils.setTextData(it, ZTextData.Companion.create(22, rightContainerData.unMaskedState?.titleData))
                        }
                    }

                    // v is the clicked view, so the button is restyled only when the click came
                    // from a ZButton.
                    if (v is ZButton) {
                        v.setButtonData(rightContainerData.unMaskedState?.buttonData, R.dimen.dimen_0)
                    }

                    rightContainerData.currentState = snippetType4.stateUnmasked
                } else {
                    // Any currentState not equal to stateMasked, including null, is treated as
                    // unmasked and switches to masked.
                    AtomicLibInit.provider?.let {
                        ActionHandler.ActionHandlerUtils.trackClick(it.actionHandler(), rightContainerData.unMaskedState?.buttonData)
                    }

                    mainContainer.getChildAt(0)?.let {
                        if (it is ZTextView) {
                            UiUtils.setTextData(it, ZTextData.Companion.create(22, rightContainerData.maskedState?.titleData))
                        }
                    }

                    if (v is ZButton) {
                        v.setButtonData(rightContainerData.maskedState?.buttonData, R.dimen.dimen_0)
                    }

                    rightContainerData.currentState = snippetType4.stateMasked
                }
            }

            2 -> {
                // Branch 2 passes payload through as a nullable Int, so payload must be an Int or
                // null.
                val addBottomViewActionData: AddBottomViewActionData = context as AddBottomViewActionData
                val snippetType2: OrderHistorySnippetType2 = target as OrderHistorySnippetType2

                AtomicLibInit.provider?.let {
                    ActionHandler.ActionHandlerUtils.trackClick(it.actionHandler(), addBottomViewActionData.flipButton?.buttonData)
                }

                // Both the click action and the Int may be null, and a null listener leaves only
                // the tracking above.
                snippetType2.listener?.onFeedbackButtonClicked(addBottomViewActionData.flipButton?.buttonData?.clickAction, payload as Int?)
            }

            3 -> {
                // Branch 3 notifies the listener before tracking, passing the snippet's own data
                // with the action item.
                val snippetType2: TimerSnippetType2 = context as TimerSnippetType2
                val actionItemData: ActionItemData = target as ActionItemData
                val buttonData: ButtonData = payload as ButtonData

                snippetType2.listener?.onButtonClicked(actionItemData, snippetType2.snippetData)
                AtomicLibInit.provider?.let {
                    ActionHandler.ActionHandlerUtils.trackClick(it.actionHandler(), buttonData)
                }
            }

            4 -> {
                // Branch 4 reacts only through the checkbox data and does no tracking.
                val cartButton = context as GenericCartButton
                val zCheckBox = target as ZCheckBox
                val stickyFooterDataItem = payload as CartButtonNetworkData.StickyFooterDataItem?

                val clickAction = stickyFooterDataItem?.checkBoxData?.clickActionData

                // An enabled checkbox with a click action toggles, and a disabled one sends its
                // click action to the cart listener instead, while a null payload, or an enabled
                // checkbox with no click action, does nothing.
                if (clickAction != null && stickyFooterDataItem?.checkBoxData?.isDisabled != true) {
                    zCheckBox.toggle()
                } else if (stickyFooterDataItem?.checkBoxData?.isDisabled == true) {
                    cartButton.actionListener?.onActionItemClicked(stickyFooterDataItem?.checkBoxData?.clickActionData)
                }
            }

            else -> {
                // Fallback for every other actionType: it sends the popup's negativeAction to the
                // presenter's listener, then tracks unless the button data opts out.
                val presenter: PaymentsPopupPresenter = context as PaymentsPopupPresenter
                val baseTrackingData: BaseTrackingData = payload as ButtonData

                presenter.listener.handleAction((target as PaymentsPopupType1Data).negativeAction)

                if (!baseTrackingData.disableClickTracking()) {
                    AtomicLibInit.provider?.let {
                        ActionHandler.ActionHandlerUtils.trackClick(it.actionHandler(), baseTrackingData)
                    }
                }
            }
        }
    }
}
