/*
 * Handles clicks for many different snippet views with one View.OnClickListener, choosing the
 * behaviour by an integer clickType fixed at construction. Each branch casts targetView to the
 * snippet class that matches its clickType, reads that snippet's current data, and passes the
 * relevant click action or data to the snippet's listener or interaction. Several branches first
 * report the click through the action handler from AtomicLibInit.provider. Others change view
 * state directly: they toggle video sound, dismiss an intro animation, or reveal a text input and
 * its keyboard. The clickType and the class of targetView must agree, because a mismatched cast
 * throws ClassCastException at click time.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionHandler
import com.zomato.ui.lib.organisms.snippets.onboarding.OtpSnippetTypeFieldsVH
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.pill.PillSnippetType1
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3
import com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3.PromoType3Snippet
import com.zomato.ui.lib.organisms.snippets.radiobutton.type8.RadioButtonSnippetType8
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.ZRadioSnippetType9
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.ZV2RestaurantCardType10
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardType11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardType11Video
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardType14Video
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ZV2ResCardType15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardType15Video
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.ZV2RestaurantCardType17
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.ZV2RestaurantCardType8
import com.zomato.ui.lib.organisms.snippets.savings.type2.ZSavingSnippetType2
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetType2
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetType3
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldLayoutChangeListener
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippet
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

/**
 * targetView is the snippet whose data and listener the click is routed to, which need not be the
 * clicked view v. clickType never changes, so one listener instance always runs the same branch.
 */
class SnippetClickListener(val targetView: ViewGroup, val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Values 0 to 28 have their own branches; every other value, including negatives, falls to
        // the TextSnippet branch at the end.
        when (clickType) {
            0 -> {
                // The cast is unchecked until runtime: pairing clickType 0 with any other view
                // class throws here before any listener runs.
                val multilineTextSnippetType9: MultilineTextSnippetType9 = targetView as MultilineTextSnippetType9
                multilineTextSnippetType9.buttonListener?.onMultilineTextSnippetType9ButtonClicked(
                    multilineTextSnippetType9.data?.bottomContainer?.button)
            }
            1 -> {
                val viewHolder: OtpSnippetTypeFieldsVH = targetView as OtpSnippetTypeFieldsVH
                viewHolder.interaction?.handleOtpTypeBottomButton1ClickAction(
                    viewHolder.fieldsData?.otpSnippetData?.buttonData?.clickAction, null
                )
                // The OTP state is refreshed after the callback whether or not an interaction is
                // attached, so the view updates even when nobody handles the action.
                viewHolder.updateOtpState()
            }
            2 -> {
                val type1: OrderHistorySnippetType1 = targetView as OrderHistorySnippetType1
                type1.listener?.onOrderHistoryType1SnippetBottomContainerClicked(
                    type1.data?.bottomContainer?.clickAction)
            }
            3 -> {
                val type2: OrderHistorySnippetType2 = targetView as OrderHistorySnippetType2
                val provider = AtomicLibInit.provider
                if (provider != null) {
                    // The click is reported only when a provider is registered; the feedback
                    // listener below is called either way.
                    ActionHandler.ActionHandlerUtils.trackClick(
                        provider.actionHandler(), type2.data?.topContainer, null, 14
                    )
                }
                type2.feedbackListener?.onOrderHistoryType2SnippetTopContainerClicked(type2.data)
            }
            4 -> {
                val type1: PillSnippetType1 = targetView as PillSnippetType1
                type1.listener?.onPillSnippetType1Clicked(type1.data)
            }
            5 -> {
                val type3: PlanWidgetSnippetType3 = targetView as PlanWidgetSnippetType3
                // This branch and the haptic branch for clickType 15 dereference v with !!, so
                // they need a non-null clicked view, unlike the other branches.
                type3.listener?.onPlanWidgetSnippetType3Click(v!!, type3.data)
            }
            6 -> {
                val snippetType3: PromoType3Snippet = targetView as PromoType3Snippet
                val accordianData = snippetType3.data?.topContainer?.accordianData
                if (accordianData != null) {
                    // A null isExpanded counts as collapsed, so null becomes true, true becomes
                    // false and false becomes true.
                    val isExpanded = snippetType3.data?.topContainer?.accordianData?.isExpanded
                    accordianData.isExpanded = isExpanded == null || !isExpanded
                }
                val knowMoreListener = snippetType3.knowMoreListener
                if (knowMoreListener != null) {
                    val data = snippetType3.data
                    // The same snippet data object is passed as both arguments.
                    knowMoreListener.onKnowMoreClicked(data, data)
                }
                val data = snippetType3.data
                if (data != null) {
                    // The rebinded flag is cleared after the listener has run, whether or not a
                    // listener was set.
                    data.rebinded = false
                }

                // Tracking runs after the toggle above, so the tracked accordion data already
                // carries the new isExpanded value.
                val actionHandler = AtomicLibInit.provider?.actionHandler()

                if (actionHandler != null) {
                    ActionHandler.ActionHandlerUtils.trackClick(
                        actionHandler, snippetType3.data?.topContainer?.accordianData, null, 14
                    )
                }
            }
            7 -> {
                val type8: RadioButtonSnippetType8 = targetView as RadioButtonSnippetType8
                val data = type8.data
                // Only an explicit false in shouldShowRadioButton suppresses the click. Null data
                // or a null flag still counts as shown.
                val isShown: Boolean = (data == null) || (data.shouldShowRadioButton != false)
                if (isShown) {
                    // Forwarding through performClick reuses whatever click handling clickView
                    // already has, instead of repeating it here.
                    type8.clickView?.performClick()
                }
            }
            8 -> {
                val typeNine: ZRadioSnippetType9 = targetView as ZRadioSnippetType9
                // This branch only tracks the click; it notifies no listener.
                val actionHandler = AtomicLibInit.provider?.actionHandler()
                if (actionHandler != null) {
                    ActionHandler.ActionHandlerUtils.trackClick(
                        actionHandler, typeNine.data, null, 14
                    )
                }
            }
            9 -> {
                val type1: RatingSnippetType1 = targetView as RatingSnippetType1
                type1.listener?.onTopRightIconClicked(
                    type1.data?.id, type1.data?.topRightIcon?.clickAction
                )
            }
            10 -> {
                val type10: ZV2RestaurantCardType10 = targetView as ZV2RestaurantCardType10
                (type10.interaction as? ZV2RestaurantCardType10.RestaurantInteraction)?.onRestaurantClick(
                    type10.data,
                    type10.data?.clickAction,
                    type10.data?.secondaryClickAction
                )
            }
            11 -> {
                val type11: ZV2ResCardType11 = targetView as ZV2ResCardType11
                type11.handleClick()
            }

            12 -> {
                val type11: ZV2ResCardType11Video = targetView as ZV2ResCardType11Video
                type11.interaction?.run {
                    // The primary click action is passed as null; only the secondary click action
                    // from the current data is forwarded.
                    onRestaurantClick(type11.currentData, null, type11.currentData?.secondaryClickAction)
                }
            }
            13 -> {
                val type13: ZV2ResCardType13 = targetView as ZV2ResCardType13
                // The return leaves onClick entirely when either the data or the listener is
                // missing, so the callback below only runs with both present.
                val data =
                    if (type13.data == null || type13.listener == null) return else type13.data
                data?.run {
                    type13.listener?.onZV2ResType13RightButtonClicked(
                        ratingContainerData?.rightButton?.clickAction
                    )
                }
            }
            14 -> {
                val type14: ZV2ResCardType14Video = targetView as ZV2ResCardType14Video
                val snippetVideoConfig = (type14.currentData as? ZV2ResCardVideoData14)
                    ?.run {
                        // A null config results when currentData is not ZV2ResCardVideoData14 or
                        // it has no video data.
                        videoData?.snippetVideoConfig
                    }

                // Sound can only be toggled for videos that carry audio
                val hasAudio = snippetVideoConfig?.hasAudio ?: return
                // Only hasAudio equal to 1 continues. For example, 0 or 2 returns with the sound
                // state unchanged.
                if (hasAudio != 1) {
                    return
                }
                // The new state is the inverse of the global VideoPreferences flag, not of this
                // card's own soundState.
                val newSoundState = !VideoPreferences.isSoundEnabled
                type14.soundState = newSoundState

                (type14.interaction as? ZV2ResCardType14Video.MuteInteraction)?.onMuteButtonClicked(
                    type14.currentData as ZV2ResCardVideoData14?, newSoundState
                )
            }
            15 -> {
                val type15: ZV2ResCardType15 = targetView as ZV2ResCardType15
                // FLAG_IGNORE_GLOBAL_SETTING requests the haptic pulse even when the system-wide
                // haptic setting is off.
                v!!.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
                // Tracking happens before the interaction callback, and only when a provider
                // exists.
                val provider = AtomicLibInit.provider
                if (provider != null) {
                    ActionHandler.ActionHandlerUtils.trackClick(
                        provider.actionHandler(), type15.data?.topLeftImageData, null, 14
                    )
                }
                type15.interaction?.onV2Res15TopLeftImageClicked(
                    type15.data?.topLeftImageData?.clickAction
                )
            }
            16 -> {
                val type15: ZV2ResCardType15Video = targetView as ZV2ResCardType15Video
                type15.interaction?.run {
                    // As in clickType 12, the primary click action is sent as null and only the
                    // secondary click action is forwarded.
                    onRestaurantClick(type15.currentData, null, type15.currentData?.secondaryClickAction)
                }
            }
            17 -> {
                val type17: ZV2RestaurantCardType17 = targetView as ZV2RestaurantCardType17
                (type17.interaction as? ZV2RestaurantCardType17.BottomButtonListener)?.onZV2RestaurantCardType17BottomButtonClicked(
                    type17.data?.bottomContainer?.buttonData?.clickAction
                )
            }
            18 -> {
                (targetView as ZV2ResCardType3).run {
                    val snippetVideoConfig = (this.currentData as? ZV2ResCardVideoData3)
                        ?.run {
                            videoData?.snippetVideoConfig
                        }

                    // Sound can only be toggled for videos that carry audio
                    val hasAudio = snippetVideoConfig?.hasAudio ?: return
                    // As with clickType 14, any hasAudio other than 1 leaves the sound untouched.
                    if (hasAudio != 1) {
                        return
                    }
                    // The toggle reads the global VideoPreferences flag, so the result matches the
                    // app-wide sound state rather than this card's previous value.
                    val newSoundState = !VideoPreferences.isSoundEnabled
                    soundState = newSoundState

                    (interaction as? ZV2ResCardType3.MuteInteraction)?.onMuteButtonClicked(
                        currentData as ZV2ResCardVideoData3?, newSoundState
                    )
                }
            }
            19 -> {
                val type8: ZV2RestaurantCardType8 = targetView as ZV2RestaurantCardType8
                type8.listener?.onV2ResCartType8BottomTagClicked(
                    type8.data?.bottomTagData?.clickAction
                )
            }
            20 -> {
                val type2: ZSavingSnippetType2 = targetView as ZSavingSnippetType2
                type2.listener?.onZSavingSnippetType2BottomButtonClicked(
                    type2.data?.bottomButton?.clickAction
                )
            }
            21 -> {
                val view: ScratchCardIntroAnimView = targetView as ScratchCardIntroAnimView
                // The animation is cleared and the animator stopped before the view is hidden, so
                // nothing keeps animating on a gone view.
                view.clearAnimation()
                view.animator.stop()
                view.visibility = View.GONE
                // The listener hears onIntroFinished only after the intro view is already gone.
                view.listener?.onIntroFinished()
            }
            22 -> {
                val type1: ScratchCardSnippetType1 = targetView as ScratchCardSnippetType1

                val data = type1.data
                val listener = type1.listener
                // With a click action and a listener, the scratch-card callback receives the whole
                // data. With a listener but no click action, the image-text callback receives
                // clickData and the nested data. With no listener, nothing is called.
                if (data?.clickAction != null && listener != null) {
                    listener.onScratchCardSnippetType1Clicked(type1.data)
                } else if (listener != null) {
                    listener.onZV2ImageTextSnippetType40Clicked(type1.clickData, data?.data)
                }
            }
            23 -> {
                val snackbarSnippetType1: SnackbarSnippetType1 = targetView as SnackbarSnippetType1
                // The data's clickAction is forwarded as is, including null when data is absent.
                snackbarSnippetType1.listener?.onSnackbarClicked(snackbarSnippetType1.data?.clickAction)
            }
            24 -> {
                val snackbarSnippetType2: SnackbarSnippetType2 = targetView as SnackbarSnippetType2
                // The whole snippet data is handed over rather than a single click action.
                snackbarSnippetType2.listener?.onSnackbarAction(snackbarSnippetType2.data)
            }
            25 -> {
                val typeThree: SnackbarSnippetType3 = targetView as SnackbarSnippetType3
                // The button's click action and the full data are both passed, so the listener can
                // use either.
                typeThree.listener?.onSnackbarButtonClicked(
                    typeThree.data?.button?.clickAction,
                    typeThree.data
                )
            }
            26 -> {
                val type3: TextButtonSnippetType3 = targetView as TextButtonSnippetType3
                // A missing data or clickAction still reaches the listener as null.
                type3.listener?.onTextButtonType3Clicked(type3.data?.clickAction)
            }
            27 -> {
                val typeSix: TextButtonSnippetType6 = targetView as TextButtonSnippetType6
                val provider = AtomicLibInit.provider
                if (provider != null) {
                    // The tracked object is the left button data, the same object whose
                    // clickAction the listener receives below.
                    ActionHandler.ActionHandlerUtils.trackClick(
                        provider.actionHandler(),
                        typeSix.data?.bottomContainer?.leftButtonData,
                        null,
                        14
                    )
                }
                // The listener runs even when no provider is registered and tracking was skipped.
                typeSix.listener?.onZTextButtonSnippetType6LeftButtonClicked(
                    typeSix.data?.bottomContainer?.leftButtonData?.clickAction
                )
            }
            28 -> {
                val view: TextFieldSnippetType3 = targetView as TextFieldSnippetType3
                val provider = AtomicLibInit.provider
                if (provider != null) {
                    ActionHandler.ActionHandlerUtils.trackClick(
                        provider.actionHandler(), view.data?.buttonData, null, 14
                    )
                }
                // The hidden placeholder is swapped for the real input: the placeholder goes, and
                // the input layout and input view become visible.
                view.hiddenView.visibility = View.GONE
                // Setting END_ICON_NONE removes any end icon from the input layout as it is shown.
                view.inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                view.inputLayout.visibility = View.VISIBLE
                view.inputView.visibility = View.VISIBLE
                // Focus and the soft keyboard are requested immediately only when the input has
                // been laid out and has no pending layout.
                if (view.inputView.isLaidOut && !view.inputView.isLayoutRequested) {
                    view.inputView.requestFocus()
                    val imm = view.inputView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // SHOW_IMPLICIT asks for the keyboard as an implicit request, not a forced
                    // one.
                    imm.showSoftInput(view.inputView, InputMethodManager.SHOW_IMPLICIT)
                } else {
                    // Otherwise a TextFieldLayoutChangeListener built with this snippet is
                    // registered on inputView, which ties the follow-up to the input's next layout
                    // pass.
                    view.inputView.addOnLayoutChangeListener(TextFieldLayoutChangeListener(view))
                }
            }
            else -> {
                // The fallback cast still throws if an unlisted clickType is paired with a view
                // that is not a TextSnippet.
                val type3: TextSnippet = targetView as TextSnippet
                type3.listener?.onTextSnippetType3Click(type3.data)
            }
        }
    }
}
