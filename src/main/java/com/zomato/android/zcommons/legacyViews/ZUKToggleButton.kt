package com.zomato.android.zcommons.legacyViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.library.zomato.ordering.preferences.domain.DispatchingCallback
import com.zomato.ui.android.buttons.ToggleStateListener

/**
 * A button that toggles between selected and not on each click and tells its listener.
 */
class ZUKToggleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    interface OnToggleListener {
        fun onToggle(button: ZUKToggleButton)
    }

    var selectedState = false
        private set
    var onToggleListener: OnToggleListener? = null

    init {
        setOnClickListener { toggle() }
    }

    /** Forwards each new state to [listener]. */
    fun setToggleStateListener(listener: ToggleStateListener) {
        onToggleListener = DispatchingCallback(listener, 0)
    }

    fun toggle() {
        selectedState = !selectedState
        isSelected = selectedState
        onToggleListener?.onToggle(this)
    }
}
