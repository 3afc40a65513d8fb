package com.zomato.library.mediakit.reviews.writereview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A row of the write-review list, with alerts whose buttons run click actions.
 */
class WriteReviewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun handleClickAction(action: ActionItemData?)

        /** An alert's button was tapped: its action runs. */
        fun onAlertActionClicked(action: ActionItemData?) = handleClickAction(action)
    }
}
