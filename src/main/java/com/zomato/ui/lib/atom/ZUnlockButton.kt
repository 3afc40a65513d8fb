package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zomato.ui.lib.databinding.LayoutUnlockButtonBinding

/**
 * A swipe-to-unlock button. Once the swipe completes, the swipe views give way to the success
 * icon and text while the container narrows, and [listener] hears when that animation ends.
 */
class ZUnlockButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface UnlockListener {
        fun onUnlocked()
    }

    val binding: LayoutUnlockButtonBinding = LayoutUnlockButtonBinding.inflate(LayoutInflater.from(context), this, true)

    var listener: UnlockListener? = null

    var isUnlocked = false
        private set

    /**
     * Called when the unlock animation has finished: the button stays in its success state and
     * takes no more swipes.
     */
    fun onUnlockAnimationEnd() {
        isUnlocked = true
        binding.swipeContainer.isEnabled = false
        listener?.onUnlocked()
    }
}
