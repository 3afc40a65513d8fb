/*
 * A footer button row: setting state enables the row for status 0 only. Taps go to a
 * SnippetClickListener that is given this holder.
 */
package com.zomato.ui.android.buttons.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A footer button; it answers taps only while its state's status is 0 (enabled).
 */
class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onButtonClicked(state: ButtonState)
    }

    class ButtonState(val status: Int, val button: ButtonData? = null)

    var listener: Listener? = null
    var state: ButtonState? = null
        set(value) {
            field = value
            // A null state counts as disabled, and so does any non-zero status such as 1.
            itemView.isEnabled = value?.status == 0
        }

    init {
        itemView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.FOOTER_BUTTON))
    }
}
