package com.zomato.library.locations.address.v2.rv

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.review.ActionObserver
import com.zomato.ui.atomiclib.atom.ZButton

/**
 * An action row of the address list (e.g. add address); a disabled action is covered and takes no clicks.
 */
class LocationActionVH(itemView: FrameLayout) : RecyclerView.ViewHolder(itemView) {

    /** The action's button and the view that covers it while disabled. */
    class ActionButton(val button: ZButton, val disabledView: View)

    val actionButton = ActionButton(ZButton(itemView.context), View(itemView.context).apply { alpha = 0.5f }).also {
        itemView.addView(it.button)
        itemView.addView(it.disabledView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    fun setActionEnabled(enabled: Boolean) = actionButton.button.updateEnabledState(enabled)

    /** Enables the action while [isEnabledLD] says so. */
    fun bind(owner: LifecycleOwner, isEnabledLD: LiveData<Boolean>) = isEnabledLD.observe(owner, ActionObserver(this, 14))
}
