/*
 * Routes clicks from many snippet, wallet, gift card and payment views through one
 * View.OnClickListener. An integer type picks one of 26 numbered branches or a fallback. Each
 * creator pairs that type with the two objects its branch casts first and second to. A type and
 * argument classes that do not match fail only when the click happens, with a cast exception. Most
 * branches look up a listener or interaction, forward a click action taken from the second object,
 * and do nothing when that listener is null. Several branches also send a click or tap event
 * through the action handler of AtomicLibInit.provider, but only when a provider is set.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.app.Activity
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.BaseTooltipData
import com.zomato.ui.atomiclib.data.tooltip.RadioButtonItems
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionHandler
import com.zomato.ui.atomiclib.uitracking.TrackableData
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickListener
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetType6
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarType1Holder
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketType11Listener
import com.zomato.ui.lib.organisms.snippets.ticket.type11.ZTicketSnippetType11
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5
import com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1Callbacks
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipType4Snippet
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.RvDataHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextViewHolder
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.walletkit.wallet.utils.WalletUtils

import kotlin.jvm.internal.Ref

import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescriptionCallbacks
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescriptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * Click listener shared by several snippets; [type] selects the handler and
 * [first] and [second] carry the objects that handler works on.
 */
class SnippetClickListener(val type: Int, val first: Any?, val second: Any?) : View.OnClickListener {
    /**
     * Sets type 21 and swaps the argument order: the fragment becomes first and the button
     * data second, which is the order case 21 casts them in.
     */
    constructor(buttonData: ButtonData?, fragment: ZWalletCartFragment?) : this(21, fragment, buttonData)

    /**
     * Every branch casts first and second with as. A cast to a non-nullable type throws if the
     * argument is null or of another class. A cast to a nullable type (as X?) lets null through,
     * so the listener check that follows can skip the call. The view parameter is read only by
     * types 14 and 25, and both require it to be non-null.
     */
    override fun onClick(view: View?) {
        // Any type outside 0 to 25, including negative values, falls into the else branch and is
        // handled as a text header click.
        when (type) {
            0 -> {
                // Type 0 does no work itself: both objects go to the static helper, which decides
                // how the button click is handled.
                SnippetButtonHelper.handleButtonClick(first as SnippetButtonHelper, second as ButtonData)
            }

            1 -> {
                val multilineTextSnippetType4 = first as MultilineTextSnippetType4
                val buttonData = second as ButtonData
                val interaction = multilineTextSnippetType4.interaction
                // A null interaction makes the click a no-op. The button's click action is
                // forwarded as it is, even when it is null.
                if (interaction != null) {
                    interaction.handleMultilineTextSnippetType4ClickAction(buttonData.clickAction)
                }
            }

            2 -> {
                val multiLineTextSnippetDataType6 = first as MultiLineTextSnippetDataType6
                val multiLineTextSnippetType6 = second as MultiLineTextSnippetType6
                val provider = AtomicLibInit.provider
                if (provider != null) {
                    // Tracking runs before the expand state changes, using the end icon of the mid
                    // container. A null container sends null data to trackClick. The trailing null
                    // and 14 are passed through unchanged, as in the other trackClick calls here.
                    ActionHandler.ActionHandlerUtils.trackClick(
                        provider.actionHandler(),
                        multiLineTextSnippetDataType6.midContainer?.endIcon,
                        null,
                        14,
                    )
                }
                val midContainer = multiLineTextSnippetDataType6.midContainer
                if (midContainer != null) {
                    val isExpanded = midContainer.isExpanded
                    // Flips the expand flag: 0 becomes 1, and any other value, for example 1 or 2,
                    // becomes 0. A null flag stays null.
                    if (isExpanded != null) {
                        multiLineTextSnippetDataType6.midContainer?.isExpanded =
                            if (isExpanded.toInt() == 0) 1 else 0
                    }
                }
                // Called even when no flip happened, so the view re-renders from the data after
                // every click. The true argument is passed on as given.
                multiLineTextSnippetType6.onMidContainerClick(multiLineTextSnippetDataType6, true)
            }

            3 -> {
                val resCardBaseHelperHolder = first as ZResCardBaseHelper.ResCardBaseHelperHolder
                // The interaction handler must be set and must implement RestaurantClickListener.
                // Otherwise the !! or the cast throws before any tracking runs.
                val interactionHandler = resCardBaseHelperHolder.interactionHandler
                (interactionHandler!! as RestaurantClickListener).onRestaurantClick(
                    resCardBaseHelperHolder.cardData,
                    null,
                    second as ActionItemData?,
                )
                // The click is tracked only after the listener call returns. The card data is
                // tracked only when it is TrackableData; otherwise null is tracked.
                val provider2 = AtomicLibInit.provider
                if (provider2 != null) {
                    val actionHandler = provider2.actionHandler()
                    val trackedData = resCardBaseHelperHolder.cardData
                    ActionHandler.ActionHandlerUtils.trackClick(
                        actionHandler,
                        trackedData as? TrackableData,
                        null,
                        14,
                    )
                }
                val cardData = resCardBaseHelperHolder.cardData
                // When the card data is ZV2ResCardData3, a click stops its carousel's auto scroll,
                // if there is a carousel, and turns scrolling off. Other card data types are left
                // untouched.
                val zV2ResCardData3 = cardData as? ZV2ResCardData3
                if (zV2ResCardData3 != null) {
                    val carouselData = zV2ResCardData3.carouselData
                    if (carouselData != null) {
                        carouselData.shouldAutoScroll = false
                    }
                    zV2ResCardData3.enableScrolling = false
                }
            }

            4 -> {
                val zV2RestaurantCardType4 = first as ZV2RestaurantCardType4
                val actionItemData2 = second as ActionItemData
                val provider3 = AtomicLibInit.provider
                if (provider3 != null) {
                    // Tracks the bottom container of the card data. The bottom-container callback
                    // then receives the ActionItemData from second, not the container.
                    ActionHandler.ActionHandlerUtils.trackClick(
                        provider3.actionHandler(),
                        zV2RestaurantCardType4.cardData?.bottomContainer,
                        null,
                        14,
                    )
                }
                val clickListener = zV2RestaurantCardType4.listener
                if (clickListener != null) {
                    clickListener.onBottomContainerClicked(actionItemData2)
                }
            }

            5 -> {
                val zV2RestaurantCardType42 = second as ZV2RestaurantCardType4
                val provider4 = AtomicLibInit.provider
                // first is cast as nullable and may be null for tracking. However, when a listener
                // exists, the !! requires both the trailing block and its click action to be
                // non-null.
                val zTrailingBlockData = first as ZTrailingBlockData?
                if (provider4 != null) {
                    ActionHandler.ActionHandlerUtils.trackClick(
                        provider4.actionHandler(),
                        zTrailingBlockData,
                        null,
                        14,
                    )
                }
                // Tracking has already run at this point, so a missing listener still leaves a
                // tracked click.
                val clickListener2 = zV2RestaurantCardType42.listener
                if (clickListener2 != null) {
                    clickListener2.onTrailingBlockClicked(zTrailingBlockData?.clickAction!!)
                }
            }

            6 -> {
                val snackbarType1Holder = first as SnackbarType1Holder
                val actionListener = snackbarType1Holder.listener
                if (actionListener != null) {
                    // second is cast only after a listener is found, so its class is not checked
                    // when there is no listener. A null TagData sends a null click action.
                    val tagData = second as TagData?
                    actionListener.onSnackbarActionClicked(tagData?.clickAction)
                }
            }

            7 -> {
                // In types 7 to 10, 24 and 25 and in the fallback, first holds a nullable listener
                // and second holds the snippet or data. second is cast before the listener check,
                // so it must be of the right class even when the listener is null and the click
                // does nothing.
                val zTicketSnippetType11 = second as ZTicketSnippetType11
                val ticketType11Listener = first as TicketType11Listener?
                if (ticketType11Listener != null) {
                    // The bottom button is read from the snippet when the click happens.
                    ticketType11Listener.onTicketSnippetType11BottomButtonClicked(
                        zTicketSnippetType11.bottomButton
                    )
                }
            }

            8 -> {
                val zTicketSnippetType5 = second as ZTicketSnippetType5
                val ticketType5Listener = first as ZTicketSnippetType5.TicketType5Listener?
                if (ticketType5Listener != null) {
                    val ticketData = zTicketSnippetType5.ticketData
                    // The ticket data may be null, in which case the listener receives a null
                    // click action.
                    ticketType5Listener.onTicketSnippetType5Clicked(ticketData?.clickAction)
                }
            }

            9 -> {
                val zTicketSnippetType6 = second as ZTicketSnippetType6
                val ticketType6Listener = first as ZTicketSnippetType6.TicketType6Listener?
                if (ticketType6Listener != null) {
                    // Type 9 forwards the bottom button itself, unlike type 8, which forwards only
                    // a click action.
                    ticketType6Listener.onTicketSnippetType6Clicked(zTicketSnippetType6.bottomButton)
                }
            }

            10 -> {
                // Unlike the neighbouring ticket types, second here is the button data itself,
                // which must be non-null.
                val buttonData = second as ButtonData
                val timelineContainerListener =
                    first as TimelineType1Callbacks.TimelineContainerListener?
                if (timelineContainerListener != null) {
                    timelineContainerListener.onTimelineContainerButtonClicked(buttonData)
                }
            }

            11 -> {
                val timelineType3 = first as TimelineType3
                val timelineActionListener = timelineType3.listener
                if (timelineActionListener != null) {
                    // Passes the edited entry from second, which may be null, together with the
                    // snippet's currentData as read when the click happens.
                    timelineActionListener.onTimelineType3InstructionEdit(
                        second as TimelineData?,
                        timelineType3.currentData,
                    )
                }
            }

            12 -> {
                val tooltipType4Snippet = first as TooltipType4Snippet
                val radioButtonItems = second as RadioButtonItems
                val actionListener2 = tooltipType4Snippet.actionListener
                if (actionListener2 != null) {
                    // The action comes from a nested object. The radio item's click action must
                    // carry ButtonData as its action data, and the listener receives that button's
                    // own click action. Any other action data type, or a missing click action,
                    // sends null.
                    val actionData = radioButtonItems.clickAction?.actionData
                    val buttonData2 = actionData as? ButtonData
                    actionListener2.onTooltipActionClicked(buttonData2?.clickAction)
                }
            }

            13 -> {
                val genericCartButton = first as GenericCartButton
                val stickyFooterDataItem = second as CartButtonNetworkData.StickyFooterDataItem
                val onStickyFooterClickListener = genericCartButton.listener
                if (onStickyFooterClickListener != null) {
                    // Both the footer item's click action and its native action data are passed;
                    // the listener receives both.
                    onStickyFooterClickListener.onStickyFooterClicked(
                        stickyFooterDataItem.clickAction,
                        stickyFooterDataItem.nativeActionData,
                    )
                }
            }

            14 -> {
                val rvDataHolder = first as RvDataHolder
                // second must be a TooltipDataType2, although only members of BaseTooltipData are
                // read from it afterwards.
                val baseTooltipData: BaseTooltipData = second as TooltipDataType2
                // view must be non-null here. The haptic feedback fires before the listener check,
                // so it plays even when no listener is attached.
                view!!.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val tooltipRvListener = rvDataHolder.listener
                if (tooltipRvListener != null) {
                    // Sends the tooltip's action item data together with the whole tooltip, so the
                    // listener can read the other tooltip fields.
                    tooltipRvListener.onTooltipClicked(baseTooltipData.actionItemData, baseTooltipData)
                }
            }

            15 -> {
                val textSnippetInteractor = first as TextSnippetViewRenderer.TextSnippetInteractor
                val actionItemData3 = second as ActionItemData
                // There is no null check here: first must be a non-null interactor and second must
                // be non-null ActionItemData.
                textSnippetInteractor.onTextSnippetType2Clicked(actionItemData3)
            }

            16 -> {
                val singleTagViewHolder = first as SingleTagViewHolder
                val clickAction = second as ActionItemData
                val selectedSingleTagHandler = singleTagViewHolder.listener
                if (selectedSingleTagHandler != null) {
                    // Forwards the ActionItemData from second as the click action of the selected
                    // tag.
                    selectedSingleTagHandler.onSingleTagItemClicked(clickAction)
                }
            }

            17 -> {
                val textViewHolder = first as TextViewHolder
                val textView = second as ZTextView
                val listener = textViewHolder.listener
                if (listener != null) {
                    // currentPosition is read when the click happens, not when this listener was
                    // created.
                    listener.onTextClicked(textView, textViewHolder.currentPosition)
                }
            }

            18 -> {
                val giftCardBalanceActivity = first as GiftCardBalanceActivity
                val buttonData3 = second as ButtonData
                // The button's click action goes straight to WalletUtils together with the
                // activity. The null and 28 are passed through unchanged.
                WalletUtils.handleAction(
                    giftCardBalanceActivity,
                    buttonData3.clickAction,
                    null,
                    28,
                )
            }

            19 -> {
                val giftCardCustomisationFragment = first as GiftCardCustomisationFragment
                var fragment: Fragment? = giftCardCustomisationFragment
                // The navigation part runs only while the fragment is attached and its activity is
                // neither finishing nor destroyed. A click arriving after the screen is torn down
                // therefore adds no fragment.
                if (!giftCardCustomisationFragment.isAdded) {
                    fragment = null
                }
                if (fragment != null) {
                    var activity: Activity? = fragment.activity
                    if (activity != null && !activity.isFinishing) {
                        // The double negation clears activity when it is destroyed.
                        if (!(!activity.isDestroyed)) {
                            activity = null
                        }
                        if (activity != null) {
                            val viewModel = giftCardCustomisationFragment.viewModel
                            val cartRequestData = viewModel?.cartRequestData()
                            // Before navigating, the video data from the view model is copied onto
                            // the cart request data. Nothing is copied when the view model or its
                            // request data is null.
                            if (cartRequestData != null) {
                                val viewModel2 = giftCardCustomisationFragment.viewModel
                                cartRequestData.videoData = viewModel2?.videoData()
                            }
                            val callbacks = giftCardCustomisationFragment.callbacks
                            if (callbacks != null) {
                                val viewModel3 = giftCardCustomisationFragment.viewModel
                                val cartRequestData2 = viewModel3?.cartRequestData()
                                // The cart fragment receives the request data, fetched again from
                                // the view model, as a Serializable under init_model. It is added
                                // through callbacks with GiftCartFragment as its tag. Without
                                // callbacks, nothing is opened.
                                val giftCartFragment = GiftCartFragment()
                                val bundle = Bundle()
                                bundle.putSerializable("init_model", cartRequestData2)
                                giftCartFragment.arguments = bundle
                                callbacks.addFragment(giftCartFragment, "GiftCartFragment")
                            }
                        }
                    }
                }
                // Tracking does not depend on the lifecycle checks above. It runs whenever second
                // is a non-null ButtonData, even when navigation was skipped.
                val buttonData4 = second as ButtonData?
                if (buttonData4 != null) {
                    val viewModel4 = giftCardCustomisationFragment.viewModel
                    val cartRequestData3 = viewModel4?.cartRequestData()
                    val cardId = cartRequestData3?.cardId
                    val viewModel5 = giftCardCustomisationFragment.viewModel
                    val cartRequestData4 = viewModel5?.cartRequestData()
                    val amount = cartRequestData4?.amount
                    val valueOf = amount?.toString()
                    val viewModel6 = giftCardCustomisationFragment.viewModel
                    val cartRequestData5 = viewModel6?.cartRequestData()
                    var message = cartRequestData5?.message
                    // The event variables are var2 for the card id, var3 for the amount as text
                    // and var4 for the message. var4 is written only when an amount exists, and a
                    // missing message is stored as an empty string. For example, id c1, amount 500
                    // and message hi give {var2=c1, var3=500, var4=hi}. A missing amount drops
                    // both var3 and var4, even when a message is set.
                    val linkedHashMap = LinkedHashMap<String, String>()
                    if (cardId != null) {
                        linkedHashMap["var2"] = cardId
                    }
                    if (valueOf != null) {
                        linkedHashMap["var3"] = valueOf
                    }
                    if (valueOf != null) {
                        if (message == null) {
                            message = ""
                        }
                        linkedHashMap["var4"] = message
                    }
                    val provider5 = AtomicLibInit.provider
                    val actionHandler = provider5?.actionHandler()
                    if (actionHandler != null) {
                        // Sent as a tap event with the button as its tracked data. The null and 24
                        // are passed through unchanged.
                        ActionHandler.ActionHandlerUtils.trackEvent(
                            actionHandler,
                            buttonData4,
                            "tap",
                            linkedHashMap,
                            null,
                            24,
                        )
                    }
                }
            }

            20 -> {
                val giftCardLandingPageFragment = first as GiftCardLandingPageFragment
                val buttonData5 = second as ZButtonFontWithBadgeCountData
                var fragment2: Fragment? = giftCardLandingPageFragment
                // This uses the same gate as type 19: the fragment must be attached and its
                // activity must be neither finishing nor destroyed. Here, failing the gate skips
                // everything, including tracking.
                if (!giftCardLandingPageFragment.isAdded) {
                    fragment2 = null
                }
                if (fragment2 != null) {
                    var activity2: FragmentActivity? = fragment2.activity
                    if (activity2 != null && !activity2.isFinishing) {
                        if (!(!activity2.isDestroyed)) {
                            activity2 = null
                        }
                        if (activity2 != null) {
                            val clickAction = buttonData5.clickAction
                            if (clickAction != null) {
                                // Tracking follows the action and happens only when the button has
                                // a click action. A button without one neither acts nor tracks.
                                WalletUtils.handleAction(activity2, clickAction, null, 28)
                                val provider6 = AtomicLibInit.provider
                                val actionHandler = provider6?.actionHandler()
                                if (actionHandler != null) {
                                    ActionHandler.ActionHandlerUtils.trackClick(
                                        actionHandler,
                                        buttonData5,
                                        null,
                                        14,
                                    )
                                }
                            }
                        }
                    }
                }
            }

            21 -> {
                // The arguments arrive in the order set by the secondary constructor: the wallet
                // cart fragment first and the button second.
                val buttonData6 = second as ButtonData
                val zWalletCartFragment = first as ZWalletCartFragment
                val clickAction2 = buttonData6.clickAction
                // The click action is handed to the fragment's view model. A null action or a null
                // view model makes the click a no-op.
                if (clickAction2 != null) {
                    val cartVM = zWalletCartFragment.viewModel
                    if (cartVM != null) {
                        cartVM.handleClickActions(clickAction2)
                    }
                }
            }

            22 -> {
                val cardCVVFragment = first as CardCVVFragment
                // second is a Kotlin ObjectRef box, and its element is read when the click
                // happens. The tracked value is whatever was last stored in the box, which must be
                // a String or null.
                val objectRef = second as Ref.ObjectRef<*>
                val cardCVVBinding = cardCVVFragment.binding
                // The consent checkbox state is read when the click happens and is sent as 1 when
                // checked and 0 otherwise. The 24 and the trailing nulls are passed through
                // unchanged.
                PaymentTracker.trackEvent(
                    24,
                    "SDKCardConsentTapped",
                    if (cardCVVBinding.consentCheckBox.isChecked) "1" else "0",
                    objectRef.element as String?,
                    null,
                    null,
                )
            }

            23 -> {
                val expandablePaymentViewHolder = first as ExpandablePaymentViewHolder
                val expandablePaymentOption = second as ExpandablePaymentOption
                val text = expandablePaymentViewHolder.chevronIcon.value.text
                val resources = expandablePaymentViewHolder.itemView.context.resources
                // The chevron glyph decides the direction: the down chevron expands the row, and
                // any other text collapses it. The view holder and the option's stored flag are
                // updated together so that they agree.
                if (text == resources.getString(R.string.icon_font_chevron_down_large)) {
                    expandablePaymentViewHolder.toggleExpanded(true, expandablePaymentOption)
                    expandablePaymentOption.setShowExpanded(true)
                } else {
                    expandablePaymentViewHolder.toggleExpanded(false, expandablePaymentOption)
                    expandablePaymentOption.setShowExpanded(false)
                }
            }

            24 -> {
                val imageWithDescriptionViewHolder = second as ImageWithDescriptionViewHolder
                val imageWithDescriptionListener =
                    first as ImageWithDescriptionCallbacks.ImageWithDescriptionListener?
                if (imageWithDescriptionListener != null) {
                    imageWithDescriptionListener.onImageWithDescriptionClicked(
                        imageWithDescriptionViewHolder
                    )
                }
            }

            25 -> {
                val paymentOption = second as PaymentOption
                val paymentOptionListener = first as PaymentOptionViewHolder.PaymentOptionListener?
                if (paymentOptionListener != null) {
                    // view must be non-null here; it is passed to the listener together with the
                    // option from second.
                    paymentOptionListener.onPaymentOptionClicked(view!!, paymentOption)
                }
            }

            else -> {
                // The same nullable-listener pattern as type 7: a header with no listener does
                // nothing, but second must still be a TextHeaderV2.
                val textHeaderV2 = second as TextHeaderV2
                val textHeaderListener = first as TextHeaderViewHolder.TextHeaderListener?
                if (textHeaderListener != null) {
                    textHeaderListener.onTextHeaderClicked(textHeaderV2)
                }
            }
        }
    }
}
