/*
 * Handles clicks on a savings view holder in one of three modes: the right button, the second
 * bottom button, or the whole item. Each mode tracks a "tap" event and then calls the holder's
 * interaction. savingsData is read at click time, so it reflects the most recent bind.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.library.zomato.ordering.uikit.UiKitTracker

class SavingsClickListener constructor(val owner: SavingsViewHolder, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                UiKitTracker.trackEvent(owner.savingsData?.rightButtonData, "tap", null, null, null)
                owner.interaction?.onRightButtonClicked(owner.savingsData?.rightButtonData, owner.savingsData?.loaderSourceId)
            }
            1 -> {
                UiKitTracker.trackEvent(owner.savingsData?.bottomButton2Data, "tap", null, null, null)
                owner.interaction?.onBottomButton2Clicked(owner.savingsData?.bottomButton2Data)
            }
            else -> {
                // For a whole-item click the order of precedence is the suffix icon, then the
                // right button, then the item's own click action.
                val listener = owner.interaction
                val data = owner.savingsData

                if (data?.transitionData?.data?.titleData?.suffixIcon != null) {
                    val suffixData = owner.savingsData?.transitionData?.data?.titleData?.suffixIcon
                    // The suffix icon tap is tracked even when no listener is present.
                    UiKitTracker.trackEvent(suffixData, "tap", null, null, null)
                    // Without a listener, fall through to the button / item handling below
                    if (listener != null) {
                        listener.onSuffixIconClicked(
                            owner.savingsData?.transitionData?.data?.titleData?.suffixIcon?.clickAction,
                            owner.savingsData?.loaderSourceId
                        )
                        return
                    }
                }
                // The right button tap is tracked even when the listener is null. When there is no
                // right button, the item's click action is sent without any tracking.
                if (owner.savingsData?.rightButtonData != null) {
                    UiKitTracker.trackEvent(owner.savingsData?.rightButtonData, "tap", null, null, null)
                    listener?.onRightButtonClicked(owner.savingsData?.rightButtonData, owner.savingsData?.loaderSourceId)
                } else {
                    listener?.onItemClicked(owner.savingsData?.clickActionData, owner.savingsData?.loaderSourceId)
                }
            }
        }
    }
}
