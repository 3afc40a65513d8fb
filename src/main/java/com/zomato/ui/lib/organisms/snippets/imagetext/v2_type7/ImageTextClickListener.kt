/*
 * Dispatches one Android click to one of many image-text snippet views or holders, chosen by an
 * integer code fixed when the listener is built. Each branch casts the stored target to the single
 * type its code expects and reads that target's current data at click time. It then hands a click
 * action or data object to the target's listener, records tracking through the shared action
 * handler, or changes the target's own views. Some branches also write back into the data object,
 * such as expand flags, loader flags or carousel scrolling, so later binds and clicks see the new
 * state.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackableData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.ZV2ImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ZV2ImageTextSnippetType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ZV2ImageTextSnippetType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextType45Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextType48Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.ZV2ImageTextSnippetType52
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextType57Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.V2ImageTextSnippetType65
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.ZV2ImageTextSnippetType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type81.V2ImageTextSnippetType81
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.ZV3ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.ZV3ImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextType1Holder

/**
 * The target and clickType must match, because every branch uses an unchecked cast. A target of
 * the wrong type throws ClassCastException when it is clicked, not when the listener is
 * constructed. The clicked View argument is never read, and all state comes from target at click
 * time.
 */
class ImageTextClickListener(val target: Any, val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Branches are not in numeric order; only the code value matters. Any code without its own
        // branch, including negative values, falls to the else branch at the end.
        when (clickType) {
            0 -> {
                (target as ZV2ImageTextSnippetType7).let { view ->
                    view.listener?.onImageTextType7V2Click(view.itemData)
                }
            }
            8 -> {
                (target as V2ImageTextSnippetType33).let { v ->
                    val data = v.data
                    data?.let { itemData ->
                        v.listener?.onImageTextSnippetDataType33Clicked(itemData)
                    }
                }
            }
            7 -> {
                (target as ZV2ImageTextSnippetType32).let { view ->
                    if (view.data?.isShowingActionProgressBar == false) {
                        // The flag becomes true only when showLoaderOnButtonClick is true and the
                        // button has action data. The inner comparison always sees false here,
                        // because the outer check has just passed. Example: with the loader flag
                        // true and actionData present, the result is true and a second tap is
                        // ignored. With showLoaderOnButtonClick null, the result is false and taps
                        // keep working.
                        view.data?.let { data ->
                            data.isShowingActionProgressBar =
                                data.showLoaderOnButtonClick == true &&
                                    data.button?.clickAction?.actionData?.let { actionData ->
                                        view.data?.isShowingActionProgressBar == false
                                    } == true
                        }

                        // The listener gets the data after the flag is set. The non-null assertion
                        // relies on the outer check having seen a non-null data object.
                        view.listener?.onImageTextSnippetDataType32ActionButtonClicked(view.data!!)
                        // This is read after the listener call, so a flag the listener changed
                        // decides whether the bar shows. A data object that has become null counts
                        // as showing.
                        val v2Type32ActionButtonShowProgressBar =
                            view.data?.isShowingActionProgressBar ?: true
                        view.progressBar.visibility = if (v2Type32ActionButtonShowProgressBar) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }
            }
            15 -> {
                (target as ZV2ImageTextSnippetType58).let { view ->
                    view.listener?.v2ImageTextSnippetType58Click(view.data)
                }
            }
            19 -> {
                (target as ZV2ImageTextSnippetType72).let { view ->
                    view.onRootClicked()
                }
            }
            27 -> {
                (target as ZV3ImageTextSnippetType57).let { view ->
                    ZV3ImageTextSnippetType57.handleClick(view)
                }
            }
            10 -> {
                (target as ZV2ImageTextSnippetType40).let { view ->
                    view.listener?.onZV2ImageTextSnippetType40ButtonClicked(
                        view.data?.bottomContainer?.button1Data?.clickAction, view.data?.bottomContainer?.button1Data
                    )
                }
            }
            14 -> {
                (target as V2ImageTextType57Holder).let { holder ->
                    holder.data?.enableScrolling = false

                    holder.data?.carouselData?.let { carouselData ->
                        carouselData.shouldAutoScroll = false
                    }

                    // Defaults to 0 when no page is stored, so the pager is asked for page -1.
                    // With page 3 stored, it is asked for page 2.
                    var currentSelectedPage = 0

                    holder.data?.currentSelectedPage?.let { page ->
                        currentSelectedPage = page
                    }

                    holder.carouselLayout?.carouselView?.viewPager?.moveToPage(currentSelectedPage - 1)
                }
            }
            4 -> {
                (target as ZV2ImageTextSnippetType19).let { view ->
                    if (view.data?.imageData?.trackingDataList.isNullOrEmpty()) {
                        AtomicLibInit.provider?.actionHandler()?.track(view.data)
                    } else {
                        AtomicLibInit.provider?.actionHandler()?.track(view.data?.imageData)
                    }
                    // The image's click action wins, and the snippet's own action is used only
                    // when the image has none.
                    view.listener?.onZV2ImageTextSnippetType19ImageClicked(view.data?.imageData?.clickAction ?: view.data?.clickAction)
                }
            }
            12 -> {
                (target as V2ImageTextType48Holder).let { view ->
                    view.listener?.onBottomButtonClicked(view.data?.bottomButton?.clickAction)
                }
            }
            11 -> {
                (target as V2ImageTextType45Holder).let { view ->
                    view.listener?.onZV2ImageTextSnippetType45Clicked(view.data)
                }
            }
            5 -> {
                (target as V2ImageTextSnippetType23).let { view ->
                    if (view.data?.imageData?.shouldExpand == true) {
                        // A missing isExpanded counts as collapsed, so the first tap expands. The
                        // new value is stored before animating, so the data matches the state
                        // being shown.
                        val isExpanding = (view.data?.imageData?.isExpanded ?: false).not()
                        view.data?.imageData?.let { imageData ->
                            imageData.isExpanded = isExpanding
                        }
                        if (isExpanding) {
                            view.animateExpand(false)
                        } else {
                            view.animateCollapse(false)
                        }
                    } else {
                        AtomicLibInit.provider?.actionHandler()?.track(view.data)
                        view.listener?.onV2ImageTextSnippetType23Clicked(
                            view.data,
                            false
                        )
                    }
                }
            }
            3 -> {
                (target as ZV2ImageTextSnippetType14).let { view ->
                    view.listener?.handleImageTextType14V2Clickaction(view.data?.tagData?.clickAction ?: view.data?.button?.clickAction)
                }
            }
            2 -> {
                (target as ZV2ImageTextSnippetType13).let { view ->
                    view.listener?.onV2Type13ItemClicked(view.item)
                }
            }
            9 -> {
                (target as V2ImageTextSnippetType38).let { view ->
                    view.listener?.onV2ImageTextSnippetType38ItemClicked(view.item)
                }
            }
            20 -> {
                (target as V2ImageTextSnippetType77).let { view ->
                    view.listener?.handleV2ImageTextSnippetType77Interaction(view.item)
                }
            }
            1 -> {
                (target as ZV2ImageTextSnippetType10).let { view ->
                    view.listener?.onV2ImageTextType10RightAction2Click(view.itemData)
                }
            }
            6 -> {
                (target as ZV2ImageTextSnippetType30).let { view ->
                    view.listener?.onV2ImageTextSnippetType30ButtonClicked(
                        view.data?.button?.clickAction
                    )
                }
            }
            25 -> {
                (target as V3ImageTextSnippetType26).let { view ->
                    AtomicLibInit.provider?.actionHandler()?.track(view.data)
                    view.listener?.onV3ImageTextType26Click(view.data)
                }
            }
            13 -> {
                (target as ZV2ImageTextSnippetType52).let { view ->
                    view.listener?.onZV2ImageTextType52Click(view.data?.clickAction)
                }
            }
            24 -> {
                (target as ZV3ImageTextSnippetType13).let { view ->
                    view.listener?.onZV3ImageTextSnippetType13Click(view.data?.clickAction)
                }
            }
            21 -> {
                (target as ZV2ImageTextSnippetType79).let { view ->
                    view.listener?.onV2ImageTextSnippetType79RightButtonClicked(view.data)

                    // This is read after the listener call, so a change the listener makes to
                    // shouldShowRightButtonLoader decides which state shows. A null value means no
                    // loader.
                    val showProgressBar = view.data?.shouldShowRightButtonLoader ?: false

                    if (showProgressBar) {
                        // INVISIBLE rather than GONE keeps the button's layout space while the
                        // loader is visible.
                        view.rightButton?.visibility = View.INVISIBLE
                        view.rightLoader?.visibility = View.VISIBLE
                    } else {
                        // Rebinds the button from the right container data, because it may have
                        // been hidden by an earlier tap that showed the loader.
                        view.rightButton?.setButtonData(view.data?.rightContainer?.button, R.dimen.dimen_0)
                        view.bindRightButton(view.data?.rightContainer?.button, view.rightButton)
                        // rightButtonDrawablePadding is taken in dp and converted to pixels.
                        // Without it, the micro spacing dimension is used.
                        val dp4 = view.data?.rightButtonDrawablePadding?.let { UiUtils.dpToPx(it, view.context) }
                            ?: UiUtils.getDimenInPx(R.dimen.sushi_spacing_micro, view.context)
                        view.rightButton?.compoundDrawablePadding = dp4

                        view.rightLoader?.visibility = View.GONE
                    }
                }
            }
            17 -> {
                (target as V2ImageTextSnippetType65).let { view ->
                    val clickAction = view.data?.bottomContainer?.endButtonData?.clickAction
                        ?: view.data?.clickAction
                    view.listener?.onV2ImageTextSnippetType65ButtonClicked(
                        clickAction,
                        view.data
                    )
                    var data: TrackableData? = view.data
                    // Tracks the end button whenever its tracking list is non-null, even if empty;
                    // otherwise the whole snippet is tracked. Tracking happens after the listener
                    // call.
                    if (view.data?.bottomContainer?.endButtonData?.trackingDataList != null) {
                        data = view.data?.bottomContainer?.endButtonData
                    }
                    AtomicLibInit.provider?.actionHandler()?.track(data)
                }
            }
            22 -> {
                target as V2ImageTextSnippetType81
            }
            16 -> {
                (target as V2ImageTextSnippetType63).let { view ->
                    view.listener?.onV2ImageTextSnippetType63Clicked(
                        view.data
                    )
                    AtomicLibInit.provider?.actionHandler()?.track(view.data)
                }
            }
            18 -> {
                (target as V2ImageTextSnippetType68).let { view ->
                    AtomicLibInit.provider?.actionHandler()?.track(view.snippetData?.bottomRightIcon)
                    view.listener?.onV2Type68BottomRightIconClicked(view.snippetData?.bottomRightIcon)
                }
            }
            23 -> {
                (target as ZV3ImageTextSnippetType10).let { view ->
                    view.listener?.onZV3ImageTextSnippetType10Clicked(view.data?.rightContainerData?.button?.clickAction)
                }
            }
            26 -> {
                (target as ZV3ImageTextSnippetType33).let { view ->
                    ZV3ImageTextSnippetType33.handleClick(view)
                }
            }
            28 -> {
                (target as ZV3ImageTextSnippetType82).let { view ->
                    view.listener?.onV3ImageTextSnippetType82Clicked(
                        view.data
                    )
                }
            }
            else -> {
                (target as V3ImageTextType1Holder).let { view ->
                    val actionHandler =
                        AtomicLibInit.provider?.actionHandler()
                    // This default branch only tracks the holder's current data and calls no
                    // listener.
                    actionHandler?.track(view.dataProvider.currentData)
                }
            }
        }
    }
}
