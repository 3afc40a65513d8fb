/*
 * Shows a restaurant card whose rating row has a right button, bound from ZV2ResCardDataType13.
 * prepareAnimator builds a horizontal pulse on the card but does not start it. Attaching to a
 * window posts a DispatchRunnable with the card and the code 26, and detaching cancels the
 * animator. The button's clicks go to a SnippetClickListener given the card and the code 13.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener
import java.io.Serializable

/**
 * Wraps the button only so that the JSON's rating_container object maps onto it.
 */
data class ZV2ResCardType13RatingContainer(
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
) : Serializable

data class ZV2ResCardDataType13(
    @Expose @SerializedName("rating_container") val ratingContainerData: ZV2ResCardType13RatingContainer? = null,
) : BaseTrackingData()

/**
 * A restaurant card that pulses once when it comes on screen; the button of its rating row goes to
 * [listener].
 */
class ZV2ResCardType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onZV2ResType13RightButtonClicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null
    var data: ZV2ResCardDataType13? = null
        private set

    val rightButton = ZButton(context)

    var animator: ObjectAnimator? = null
        private set

    init {
        addView(rightButton)
        rightButton.setOnClickListener(SnippetClickListener(this, 13))
    }

    fun setData(data: ZV2ResCardDataType13?) {
        this.data = data
        ZButton.setButtonData(rightButton, data?.ratingContainerData?.rightButton)
    }

    fun prepareAnimator() {
        animator?.cancel()
        // Scale X goes from 1 to 1.04 and back over 600 ms, so the card is 4% wider at 300 ms. Any
        // earlier animator is cancelled first, so the one being replaced stops.
        animator = ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 1.04f, 1f).setDuration(600L)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post(DispatchRunnable(this, 26))
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super, so the animator does not keep updating a card that is off
        // screen.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
