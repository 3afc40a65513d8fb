/*
 * Wraps a ZButton as a filter pill and declares PillListener for pill and toggle-button callbacks.
 * setData attaches the click handler for a given button state.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.menucart.rv.viewholders.cart.ClickDispatchListener
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A filter pill; its taps go to [listener].
 */
class PillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface PillListener {
        fun onFilterButtonClicked(state: FilterObject.FilterButtonState, action: ActionItemData?)
        fun onFilterPillClicked(modalKey: String?, state: FilterObject.FilterButtonState)
    }

    val zPillButton = ZButton(context).also { addView(it) }

    /**
     * Stays null until the owner sets it. Assigning it does not rebind the click handler.
     */
    var listener: PillListener? = null

    fun setData(state: FilterObject.FilterButtonState) {
        // Each call replaces the previous click handler with one that holds this view and the
        // state passed in.
        zPillButton.setOnClickListener(ClickDispatchListener(22, this, state))
    }
}
