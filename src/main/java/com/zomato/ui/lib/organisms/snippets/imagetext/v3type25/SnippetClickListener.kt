/*
 * Routes a tap on one of many snippet views to the right action by a fixed integer click type. One
 * listener instance pairs a single view with a single click type, and onClick uses that type to
 * pick a branch. Each branch casts the view to its concrete class and then either calls the view's
 * interaction callback, delegates to a static handleClick, or triggers a click on a child view.
 * The filter branch is the largest: it builds and shows a scrollable dropdown popup of radio
 * options anchored under the snippet. Some branches also report the click to the tracking provider
 * from AtomicLibInit.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.widget.NestedScrollView

import com.application.zomato.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.getTextViewHeight
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterOptionClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.V3ImageTextSnippetType31
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextType34BottomContainerItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.ZV3ImageTextSnippetType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.ZV3ImageTextSnippetType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type48.V3ImageTextSnippetType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetType50
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.ZV3ImageTextSnippetType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type66.ZV3ImageTextSnippetType66
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type67.V3ImageTextSnippetType67
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3ImageTextSnippetType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.ZV3ImageTextSnippetType81
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type12.ZV4ImageTextType12SnippetVH
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type3.V4ImageTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.ZV4ImageTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetType7VH
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1Container
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioItem
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Holder
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8
import com.zomato.ui.lib.organisms.snippets.instructions.v1.DeliveryInstructionsView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.snippets.GenericSeparatorView
import com.zomato.ui.lib.utils.AnimationUtility

/**
 * Both the view and the click type are fixed at construction, so a listener built for one
 * clickType must only be attached for the matching view class. Each branch casts snippetView with
 * as, so a mismatched pair throws ClassCastException on the first tap.
 */
class SnippetClickListener(val snippetView: ViewGroup, val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each click type is one of the companion constants 0 to 28; any other value falls through
        // to the video branch at the end.
        when(clickType) {
            // Builds the popup on every tap, so each click creates new views rather than reusing
            // an earlier popup.
            CLICK_TYPE_FILTER_INFO_SNIPPET_CLICKED -> {
                (snippetView as ZV3ImageTextSnippetType25).apply {
                    // When the snippet has no radio dropdown object, the tap does nothing.
                    val radioData = data?.interactiveSnippetData?.radioDropdownObject
                    if (radioData != null) {
                        // The scroll container lets the option list scroll when the popup height
                        // is capped; fillViewport stretches the inner list to the popup height.
                        val layoutNested =
                            NestedScrollView(context).apply {
                                setFillViewport(true)
                                // Equal top and bottom padding keeps the first and last rows clear
                                // of the rounded edges.
                                val paddingVertical = context.resources.getDimensionPixelOffset(R.dimen.size_6)
                                setPadding(0, paddingVertical, 0, paddingVertical)
                            }

                        // The result of getTextViewHeight for the first option's title at text
                        // size 12 with optionPadding is treated as the height of one row. Every
                        // row is assumed to match the first one.
                        val width = getTextViewHeight(
                            optionPadding,
                            12,
                            (ListUtils2.getItemAt(0, radioData.options) as RadioItem?)?.title
                        )
                        // With a null options list size is 0, so the popup wraps its content.
                        // Example: 7 options and a row value of 40 px give a fixed height of 200
                        // px, and the remaining rows scroll.
                        val size = radioData.options?.size ?: 0
                        // With more than five options the popup is limited to the height of five rows
                        val popupWindow = if (size > 5) {
                            // The last argument makes the popup focusable, so it takes input focus
                            // while shown.
                            PopupWindow(
                                layoutNested,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                (width * 5).toInt(),
                                true
                            )
                        } else {
                            // Five or fewer options fit without scrolling, so both dimensions wrap
                            // the content.
                            PopupWindow(
                                layoutNested,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                true
                            )
                        }

                        // Elevation lifts the popup above the snippet so it casts a shadow over
                        // the content below.
                        popupWindow.elevation = 10f
                        val innerLayout = LinearLayout(context)
                        innerLayout.removeAllViews()
                        innerLayout.orientation = LinearLayout.VERTICAL
                        // The rounded background goes on the scroll container, not on the inner
                        // list, so it frames all rows and the padding together.
                        layoutNested.setRoundedRectBackground(
                            context.resources.getColor(R.color.sushi_white),
                            context.resources.getDimension(R.dimen.dimen_16),
                            context.resources.getColor(R.color.sushi_grey_100),
                            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                            null
                        )
                        // Rows are added in list order, and each row gets its own click listener
                        // tied to the same popup.
                        radioData.options?.forEachIndexed { index, option ->
                            val optionView = ZTextView(context)
                            // Option text uses size 12, which matches the size passed to
                            // getTextViewHeight above; changing one without the other breaks the
                            // five-row height cap.
                            optionView.setZTextData(
                                ZTextData.Companion.create(
                                    12,
                                    option.title,
                                    colorRes = R.color.sushi_grey_800
                                )
                            )
                            // The same optionPadding is used in the row-height calculation, so
                            // changing it here alone breaks the height cap.
                            optionView.setPadding(optionPadding, optionPadding, optionPadding, optionPadding)
                            innerLayout.addView(optionView)
                            // layoutParams is read after addView because LinearLayout assigns
                            // default params when a child is added. Before that it is null, and
                            // the width change would be skipped.
                            optionView.layoutParams?.apply {
                                // Rows take the measured width of the dropdown anchor when one
                                // exists, otherwise dropdownWidth. If the anchor has not been
                                // measured yet, its measuredWidth is 0.
                                this.width = dropdownAnchorView?.measuredWidth ?: dropdownWidth
                            }
                            // The option listener receives the radio data, the chosen option, this
                            // snippet, the row view and the popup, so selection handling happens
                            // there.
                            optionView.setOnClickListener(
                                FilterOptionClickListener(
                                    radioData,
                                    option,
                                    this,
                                    optionView,
                                    popupWindow
                                )
                            )
                            // Separators go only between rows. Example: 3 options put separators
                            // after indexes 0 and 1, none after the last.
                            if (index < radioData.options.size - 1) {
                                val separatorView = GenericSeparatorView(context)
                                separatorView.setData(SnippetConfigSeparatorType("dashed"))
                                innerLayout.addView(separatorView)
                            }
                        }

                        // The inner list is attached only after all rows are built;
                        // NestedScrollView accepts a single direct child.
                        layoutNested.addView(innerLayout)
                        // The popup is anchored to the snippet view itself and opens below it.
                        popupWindow.showAsDropDown(this)
                    }
                }
            }

            CLICK_TYPE_SNIPPET_CLICKED -> {
                (snippetView as V3ImageTextSnippetType30).apply {
                    // The callback runs only when data is set; the true argument is passed
                    // unchanged to the interaction.
                    data?.let {
                        interaction?.onV3ImageTextSnippetType30Clicked(it, true)
                    }
                }
            }

            CLICK_TYPE_BOTTOM_SNIPPET_TYPE_31_CLICKED -> {
                (snippetView as V3ImageTextSnippetType31).apply {
                    // The click action is passed even when null, so the interaction must handle a
                    // missing action.
                    interaction?.onV3ImageTextSnippetType31Clicked(
                        data?.clickAction
                    )
                }
            }

            CLICK_TYPE_SNIPPET_TYPE_32_CLICKED -> {
                (snippetView as ZV3ImageTextSnippetType32).apply {
                    // A snippet with a click action reports a click; without one, the same tap is
                    // treated as a stepper increase.
                    if (data?.clickAction != null) {
                        interaction?.onV3ImageTextSnippetType32Click(
                            data?.clickAction,
                            data
                        )
                    } else {
                        interaction?.onV3ImageTextSnippetType32StepperIncrease(data)
                    }
                }
            }

            CLICK_TYPE_RIGHT_ICON_SNIPPET_TYPE_34_CLICKED -> {
                (snippetView as V3ImageTextType34BottomContainerItemView).apply {
                    // The parent snippet id comes from the item's own data, so the interaction can
                    // locate the containing snippet.
                    interaction?.onV3ImageTextSnippetType34BottomContainerRightIconClicked(
                        data,
                        data?.parentSnippetId
                    )
                }
            }

            CLICK_TYPE_SNIPPET_TYPE_35_CLICKED -> {
                (snippetView as V3ImageTextSnippetType35).apply {
                    interaction?.onV3ImageTextSnippetType35Clicked(
                        data
                    )
                }
            }

            CLICK_TYPE_TYPE_40_SNIPPET_CLICKED -> {
                (snippetView as ZV3ImageTextSnippetType40).apply {
                    // With no click action this tap has no effect.
                    if (data?.clickAction != null) {
                        interaction?.onV3ImageTextSnippetType40Click(
                            data?.clickAction
                        )
                    }
                }
            }

            CLICK_TYPE_TYPE_41_SNIPPET_CLICKED -> {
                (snippetView as ZV3ImageTextSnippetType41).apply {
                    // The click action is only checked here; the interaction receives the whole
                    // data object.
                    if (data?.clickAction != null) {
                        interaction?.onV3ImageTextSnippetType41Click(
                            data
                        )
                    }
                }
            }

            CLICK_TYPE_TYPE_45_SNIPPET_CLICKED -> {
                (snippetView as ZV3ImageTextSnippetType45).apply {
                    // A tap on this view is reported as the third subtitle being expanded, with
                    // the whole data object.
                    interaction?.onV3ImageTextSnippetType45Subtitle3Expanded(
                        data
                    )
                }
            }

            CLICK_TYPE_TYPE_48_SNIPPET_CLICKED -> {
                (snippetView as V3ImageTextSnippetType48).apply {
                    // The bottom button's click action takes precedence; the snippet's own click
                    // action is the fallback.
                    interaction?.onV3ImageTextSnippetType48BottomButtonClick(
                        data?.bottomButton?.clickAction ?: data?.clickAction
                    )
                    // Tracking mirrors that choice: the bottom button is tracked when present,
                    // otherwise the snippet data. It runs after the interaction call and only when
                    // a provider is set.
                    AtomicLibInit.provider?.getTrackingProvider()
                        ?.trackClick(data?.bottomButton ?: data)
                }
            }

            CLICK_TYPE_TYPE_50_SNIPPET_CLICKED -> {
                (snippetView as V3ImageTextSnippetType50).apply {
                    interaction?.onV3Type50Clicked(data)
                }
            }

            CLICK_TYPE_TYPE_BOTTOM_BUTTON_51_CLICKED -> {
                (snippetView as ZV3ImageTextSnippetType51).apply {
                    // Same precedence as the type 48 branch: bottom button action first, then the
                    // snippet action, but with no tracking.
                    interaction?.onV3Type51ButtonClicked(
                        data?.bottomButton?.clickAction ?: data?.clickAction
                    )
                }
            }

            CLICK_TYPE_TYPE_INNER_SNIPPET_TYPE_54_CLICKED -> {
                (snippetView as ZV3ImageTextSnippetType54).apply {
                    // The inner button's current data supplies the click action first, and the
                    // snippet's data second.
                    interaction?.onV3ImageTextSnippetType54ButtonClicked(
                        clickAction = buttonView.currentData?.clickAction ?: data?.clickAction,
                        data = data
                    )
                }
            }

            CLICK_TYPE_TYPE_59_SNIPPET_CLICKED -> {
                (snippetView as V3ImageTextSnippetType59).apply {
                    interaction?.onZV3ImageTextSnippetType59BottomButtonClicked(
                        data
                    )
                }
            }

            CLICK_TYPE_TYPE_60_SNIPPET_CLICKED -> {
                (snippetView as ZV3ImageTextSnippetType60).apply {
                    // The snippet's button action is preferred over the snippet action, and the
                    // data is passed along with it.
                    interaction?.onV3Type60BottomButtonClicked(
                        data?.button?.clickAction ?: data?.clickAction,
                        data
                    )
                }
            }

            CLICK_TYPE_TYPE_66_SNIPPET_CLICKED -> {
                (snippetView as ZV3ImageTextSnippetType66).apply {
                    interaction?.onV3ImageTextSnippetType66Click(data?.clickAction)
                }
            }

            CLICK_TYPE_TYPE_67_SNIPPET_CLICKED -> {
                (snippetView as V3ImageTextSnippetType67).apply {
                    interaction?.onV3ImageTextSnippetType67Click(data?.clickAction)
                }
            }

            CLICK_TYPE_TYPE_77_SNIPPET_CLICKED -> {
                (snippetView as V3ImageTextSnippetType77).apply {
                    // The haptic pulse ignores the global haptic setting and fires on every tap,
                    // including taps on a disabled button.
                    this.hapticView?.performHapticFeedback(
                        HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )
                    // isActionDisabled equal to 1 means the button is disabled. In that case no
                    // interaction runs, and at most a disabled animation plays.
                    if (data?.bottomContainer?.rightContainer?.buttonData?.isActionDisabled == 1) {
                        // The if has no braces, so it governs only the following let. The
                        // animation plays only when the view is visible and not null.
                        if (disabledAnimationView?.visibility == View.VISIBLE)
                            disabledAnimationView?.let {
                                AnimationUtility.animateDisabledView(it)
                            }
                    } else {
                        // When the button is enabled, its click action is used, falling back to
                        // the snippet's click action.
                        interaction?.onV3ImageTextSnippetType77ButtonClicked(
                            data?.bottomContainer?.rightContainer?.buttonData?.clickAction
                                ?: data?.clickAction
                        )
                    }
                }
            }

            CLICK_TYPE_TYPE_80_SNIPPET_CLICKED -> {
                (snippetView as ZV3ImageTextSnippetType80).apply {
                    interaction?.onV3ImageTextSnippetType80Click(data = data)
                }
            }

            CLICK_TYPE_TYPE_81_SNIPPET_CLICKED -> {
                (snippetView as ZV3ImageTextSnippetType81).apply {
                    // Only the right button's click action is passed; there is no fallback to a
                    // snippet-level action.
                    interaction?.onV3ImageTextSnippetType81ButtonClicked(
                        data?.rightButton?.clickAction
                    )
                }
            }

            CLICK_TYPE_ADD_ICON -> {
                (snippetView as ZV4ImageTextType12SnippetVH).apply {
                    // Only the right image data is passed, not the whole snippet data.
                    interaction?.onRightImageClicked(data?.rightImage)
                }
            }

            CLICK_TYPE_BUTTON -> {
                (snippetView as V4ImageTextSnippetType3).apply {
                    // The interaction receives the snippet click action first; tracking then
                    // records the whole data object when a provider exists.
                    interaction?.handleClickAction(data?.clickAction)
                    AtomicLibInit.provider?.getTrackingProvider()
                        ?.trackClick(data)
                }
            }

            CLICK_TYPE_TAP_TO_TRY -> {
                // Handling for this view lives in a companion function on the view class, which
                // receives the cast view.
                ZV4ImageTextSnippetType5.handleClick(snippetView as ZV4ImageTextSnippetType5)
            }

            CLICK_TYPE_ADD_ICON_SNIPPET_TYPE_7 -> {
                (snippetView as V4ImageTextSnippetType7VH).apply {
                    interaction?.onV4ImageTextSnippetType7Clicked(data = data)
                }
            }

            CLICK_TYPE_IMAGE_TIMER_SNIPPET_TYPE_1 -> {
                (snippetView as ImageTimerSnippetType1Container).apply {
                    // A null image click action means the tap is ignored.
                    val clickAction = data?.imageData?.clickAction
                    if (clickAction != null) {
                        interaction?.onImageClicked(clickAction)
                    }
                }
            }

            CLICK_TYPE_INFO_RAIL_TYPE_4_SNIPPET_CLICKED -> {
                (snippetView as InfoRailType4View).apply {
                    // callOnClick runs the clickable view's listener directly, without the click
                    // sound or accessibility event that performClick produces.
                    clickableView.callOnClick()
                }
            }

            CLICK_TYPE_TYPE_INFO_RAIL_5_BUTTON_CLICKED -> {
                (snippetView as InfoRailType5Holder).apply {
                    // The interaction gets the full data, while tracking records only the button
                    // data.
                    interaction?.onInfoRailType5ButtonClicked(data)
                    AtomicLibInit.provider?.getTrackingProvider()
                        ?.trackClick(data?.buttonData)
                }
            }

            CLICK_TYPE_TYPE_INFO_RAIL_8_ITEM_CLICKED -> {
                // As with type 5, handling is delegated to a companion function on the view class.
                InfoRailType8.handleClick(snippetView as InfoRailType8)
            }
            // performClick on the info icon reuses whatever listener the icon has, and also plays
            // the click sound and sends the accessibility event.
            CLICK_TYPE_DELIVERY_INSTRUCTIONS_INFO_ICON_CLICKED -> {
                (snippetView as DeliveryInstructionsView).infoIcon.performClick()
            }

            else -> {
                    (snippetView as MediaSnippetType1VideoView).videoVM?.onVideoViewClicked()
            }

        }
    }

    /**
     * The constants are dense from 0 to 28 and each selects exactly one branch of onClick. A new
     * type needs both a new constant and a new branch, otherwise it lands in the video branch.
     */
    companion object {
        /**
         * Opens the radio dropdown popup for the filter snippet.
         */
        const val CLICK_TYPE_FILTER_INFO_SNIPPET_CLICKED = 0
        const val CLICK_TYPE_SNIPPET_CLICKED = 1
        const val CLICK_TYPE_BOTTOM_SNIPPET_TYPE_31_CLICKED = 2
        const val CLICK_TYPE_SNIPPET_TYPE_32_CLICKED = 3
        const val CLICK_TYPE_RIGHT_ICON_SNIPPET_TYPE_34_CLICKED = 4
        const val CLICK_TYPE_SNIPPET_TYPE_35_CLICKED = 5
        const val CLICK_TYPE_TYPE_40_SNIPPET_CLICKED = 6
        const val CLICK_TYPE_TYPE_41_SNIPPET_CLICKED = 7
        const val CLICK_TYPE_TYPE_45_SNIPPET_CLICKED = 8
        const val CLICK_TYPE_TYPE_48_SNIPPET_CLICKED = 9
        const val CLICK_TYPE_TYPE_50_SNIPPET_CLICKED = 10
        const val CLICK_TYPE_TYPE_BOTTOM_BUTTON_51_CLICKED = 11
        const val CLICK_TYPE_TYPE_INNER_SNIPPET_TYPE_54_CLICKED = 12
        const val CLICK_TYPE_TYPE_59_SNIPPET_CLICKED = 13
        const val CLICK_TYPE_TYPE_60_SNIPPET_CLICKED = 14
        const val CLICK_TYPE_TYPE_66_SNIPPET_CLICKED = 15
        const val CLICK_TYPE_TYPE_67_SNIPPET_CLICKED = 16
        /**
         * Click type for the type 77 snippet; this is the only branch that gives haptic feedback
         * and checks a disabled flag.
         */
        const val CLICK_TYPE_TYPE_77_SNIPPET_CLICKED = 17
        const val CLICK_TYPE_TYPE_80_SNIPPET_CLICKED = 18
        const val CLICK_TYPE_TYPE_81_SNIPPET_CLICKED = 19
        const val CLICK_TYPE_ADD_ICON = 20
        const val CLICK_TYPE_BUTTON = 21
        /**
         * Click type whose handling is delegated to a companion function of the type 5 view.
         */
        const val CLICK_TYPE_TAP_TO_TRY = 22
        const val CLICK_TYPE_ADD_ICON_SNIPPET_TYPE_7 = 23
        const val CLICK_TYPE_IMAGE_TIMER_SNIPPET_TYPE_1 = 24
        const val CLICK_TYPE_INFO_RAIL_TYPE_4_SNIPPET_CLICKED = 25
        const val CLICK_TYPE_TYPE_INFO_RAIL_5_BUTTON_CLICKED = 26
        /**
         * Click type whose handling is delegated to a companion function of InfoRailType8.
         */
        const val CLICK_TYPE_TYPE_INFO_RAIL_8_ITEM_CLICKED = 27
        /**
         * Highest click type value; any larger value reaches the final else branch.
         */
        const val CLICK_TYPE_DELIVERY_INSTRUCTIONS_INFO_ICON_CLICKED = 28
    }

}
