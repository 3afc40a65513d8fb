/*
 * Holds a checkbox option's [Data], whose only field is the optional suffix icon. [listener] takes
 * a tap on that icon, with the tapped view, its action and the icon.
 */
package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A feedback option with a checkbox and an icon after it.
 */
class FeedbackCheckboxViewHolder(val checkboxView: View) : RecyclerView.ViewHolder(checkboxView) {

    interface Listener {
        fun onSuffixIconClicked(view: View, action: ActionItemData, icon: IconData?)
    }

    class Data(val suffixIcon: IconData? = null)

    var listener: Listener? = null
    var data: Data? = null
}
