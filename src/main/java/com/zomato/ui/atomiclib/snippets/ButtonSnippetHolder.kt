package com.zomato.ui.atomiclib.snippets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A snippet that is a button.
 */
class ButtonSnippetHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun handleButtonClickInteraction(action: ActionItemData)
    }

    var listener: Listener? = null

    /** A tap on the button hands [action] to [listener]. */
    fun bind(action: ActionItemData?) {
        itemView.setOnClickListener(action?.let { ReviewFeedClickListener(4, this, it) })
    }
}
