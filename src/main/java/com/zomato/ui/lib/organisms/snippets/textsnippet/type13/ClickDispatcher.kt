/*
 * Routes one View.OnClickListener to many different snippet, view holder, activity, fragment and
 * view model types, so one class can serve as the click handler for all of them. The constructor
 * pairs an untyped target with an integer kind. On each click, onClick picks a branch by kind,
 * casts target to the type that branch expects, and calls into that object's listener, view model
 * or own methods. Nothing is kept between clicks, and each click reads the target's current fields
 * afresh. The caller must pair each kind with a matching target, because nothing checks the
 * pairing at construction time.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type13

import android.view.View

import com.zomato.ui.atomiclib.init.providers.ActionHandler
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.ticket.type1.ZTicketSnippetType1
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1Callbacks
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1VH
import com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData.TransactionTopImageViewData
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType1
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoControlsSnippet
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ZViewPagerSnippetType1
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ZViewPagerSnippetType6Holder
import com.zomato.ui.lib.snippets.ExpandableSnippet
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.SnippetHost
import com.zomato.ui.lib.utils.RvDataHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType30
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.RightActionViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleViewHolderOwner

import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletViewModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment

/**
 * Click listener shared by several views; [kind] selects how [target] handles the click.
 */
class ClickDispatcher(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    /**
     * Each branch casts with the unsafe as operator, so a target of the wrong type, or a null
     * target, throws when the view is clicked rather than being ignored.
     */
    override fun onClick(view: View) {
        // Kinds 0 to 28 have their own branches. Any other value, negative ones included, falls to
        // the else branch and is handled as an AlertBoxFragment.
        when (kind) {
            0 -> {
                val t = target as TextSnippetType13
                t.listener?.onTextSnippetType13Clicked(t.data)
            }
            1 -> {
                val target = target as ZTextSnippetType15
                // Both arguments come from safe-call chains, so a missing link anywhere in data or
                // the tooltip path reaches the listener as null rather than skipping the call.
                target.listener?.onTextSnippetType15TooltipButtonClicked(
                    target.data?.bottomToolTipData?.rightButtonData?.clickAction,
                    target.data?.loaderSourceId)
            }
            2 -> {
                target as TextSnippetType4
            }
            3 -> {
                val target = target as ZTextSnippetType5
                // The null check guards the !! reads below. With no clickAction the click is
                // dropped and the listener is never told.
                if (target.data?.clickAction != null) {
                    target.listener?.onTextSnippetType5Clicked(target.data!!.clickAction!!)
                }
            }
            4 -> {
                val target = target as ZTextSnippetType6View
                // Nothing in this branch runs without a right button clickAction. Tracking is sent
                // only when the library provider is set, while the listener call below runs
                // whenever the action exists, with or without tracking.
                target.data?.bottomContainer?.rightButtonData?.clickAction?.let { action ->
                    com.zomato.ui.atomiclib.init.AtomicLibInit.provider?.let { provider ->
                        ActionHandler.ActionHandlerUtils.trackButtonClick(
                            provider.actionHandler(),
                            target.data?.bottomContainer?.rightButtonData,
                            null,
                            14)
                    }
                    target.listener?.onZTextSnippetType6ButtonClicked(action)
                }
            }
            5 -> {
                val target = target as ZTicketSnippetType1
                target.listener?.onZTicketSnippetType1Clicked(target.data)
            }
            6 -> {
                val target = target as TimelineType1Callbacks
                target.onClick()
            }
            7 -> {
                val target = target as TimelineType3
                target.listener?.onTimelineType3Clicked(target.currentData)
            }
            8 -> {
                val target = target as TipsSnippetType1VH
                // Flips the checkbox directly, so a checked box becomes unchecked and the reverse.
                // Any further effect comes from whatever observes that checkbox.
                target.checkBox.isChecked = !target.checkBox.isChecked
            }
            9 -> {
                target as TransactionTopImageViewData
            }
            10 -> {
                val target = target as ZVideoTextSnippetType2
                // Tracking data is handed to the listener before the button action. Both calls
                // happen even when data is null, and in that case they pass null arguments.
                target.listener?.onTrackingDataReceived(target.data
                    ?.trackingDataList, target.data
                    ?.cleverTapTrackingDataList)
                target.listener?.onButtonClicked(target.data?.button?.clickAction)
            }
            11 -> {
                val target = target as VideoControlsSnippet
                target.controlsViewModel?.togglePlayback()
            }
            12 -> {
                val target = target as ZVideoSelectiveControlsType1
                target.controlsViewModel?.toggleControls()
            }
            13 -> {
                val target = target as ZViewPagerSnippetType1
                target.listener?.onZViewPagerSnippetType1ItemClicked(target.itemData?.clickAction)
            }
            14 -> {
                val target = target as ZViewPagerSnippetType6Holder
                target.listener?.onViewPagerSnippetType6BottomContainerButtonClicked(target.data?.bottomContainer?.button?.clickAction, target.data)
            }
            15 -> {
                val target = target as ExpandableSnippet
                // The flag is toggled first, and then its new value is passed to setExpanded with
                // true as the second argument. A collapsed snippet (false) therefore becomes
                // expanded (true) in one click.
                target.isExpanded = !target.isExpanded
                target.setExpanded(target.isExpanded, true)
            }
            16 -> {
                val target = target as GenericCartButton.CartButtonListener
                target.onCartButtonClicked()
            }
            17 -> {
                val target = target as SnippetHost
                target.listener?.onSnippetChanged(target.snippetData)
            }
            18 -> {
                val target = target as RvDataHolder
                target.listener?.refresh()
            }
            19 -> {
                val target = target as ImageTextViewRendererType30.ViewHolder
                target.listener?.onImageTextType30RightButtonClick(target.data)
            }
            20 -> {
                val target = target as TextTagItemViewRenderer.TextTagItemViewHolder
                target.data?.bottomContainerData?.clickAction?.let { action ->
                    target.listener?.onBottomContainerClicked(action)
                }
            }
            21 -> {
                val target = target as TitleViewHolderOwner
                target.delegate.onTitleClicked()
            }
            22 -> {
                val target = target as RightActionViewHolder
                target.listener?.onRightActionClicked(target.rightActionData)
            }
            23 -> {
                val target = target as TitleVH
                // Rebinds the title with the holder's current data. When data is null the view is
                // left as it is.
                target.data?.let { target.bindTitle(it) }
            }
            24 -> {
                val target = target as PaymentsBaseActivity
                target.onBackPressed()
            }
            25 -> {
                val target = target as CardCVVFragment
                val viewModel = target.viewModel
                // Any non-null isLoading value, false included, forces isEnabled to true. That
                // makes the consent check below skip, and the click goes straight to
                // onContinueClicked.
                if (viewModel.isLoading.value != null) {
                    viewModel.isEnabled.value = true
                }
                // Only an isEnabled value of exactly false reaches the consent check; null does
                // not. For example, with isLoading null, isEnabled false, showPopUp true and a
                // consentPopUpObject present, that object is posted to consentPopUpLiveData and
                // the branch returns without continuing.
                if (viewModel.isEnabled.value == false) {
                    val cardRecacheModel = viewModel.cardRecacheModel
                    // All three conditions must hold: the CVV details exist, showPopUp is true
                    // rather than false or null, and a consent popup object is present. Otherwise
                    // the flow falls through to continue.
                    if (cardRecacheModel.zCard.cardCvvDetails != null && cardRecacheModel.zCard.cardCvvDetails?.showPopUp == true && (cardRecacheModel
                            .zCard.cardCvvDetails?.consentPopUpObject != null)) {
                        viewModel.consentPopUpLiveData.value = cardRecacheModel
                            .zCard.cardCvvDetails?.consentPopUpObject
                        return
                    }
                }
                // Reached when isEnabled is true or null, or when the card has no consent popup to
                // show.
                viewModel.onContinueClicked()
            }
            26 -> {
                val target = target as CreditLineWalletViewModel
                target.onContinueClicked()
            }
            27 -> {
                val target = target as PaymentOptionsActivity
                target.onBackPressed()
            }
            28 -> {
                val target = target as PaymentSnippetType3View
                target.listener?.onPaymentSnippetType3ExpandedRightButtonClicked(target.data?.expandedContainerData?.rightButtonData)
            }
            else -> {
                // The listener is told of the dismissal, with the fragment's current dialog,
                // before dismiss runs. With no listener, only the dismiss happens.
                val target = target as AlertBoxFragment
                target.listener?.let { listener ->
                    val dialog = target.dialog
                    // Fails when alertBoxData has not been initialised yet
                    target.alertBoxData
                    listener.onAlertDismissed(dialog)
                }
                // Runs whether or not a listener is set, after the listener has been notified.
                target.dismiss()
            }
        }
    }
}
