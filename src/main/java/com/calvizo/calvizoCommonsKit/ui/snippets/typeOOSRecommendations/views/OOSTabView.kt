/*
 * A text tab whose look follows its state: setState stores the state and derives selection, weight
 * and opacity from it. The click listener is set once in init, and every tab starts unselected.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.ClickDispatchListener

/**
 * A tab over the recommendations for an out-of-stock item; tapping it selects it.
 */
class OOSTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var state: OOSTabState = OOSTabState.UNSELECTED
        private set

    init {
        setOnClickListener(ClickDispatchListener(this, 1))
        setState(OOSTabState.UNSELECTED)
    }

    fun setState(state: OOSTabState) {
        this.state = state
        isSelected = state == OOSTabState.SELECTED
        setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        // Unselected tabs are drawn at 60% opacity with normal weight; selected ones are fully
        // opaque and bold.
        alpha = if (isSelected) 1f else 0.6f
    }
}
