package com.zomato.ui.lib.organisms.snippets.imagetext.v2type66

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * An image-text v2 snippet of type 66.
 */
class V2ImageTextType66Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** The button is shown for its text alone: a tap on it does nothing. */
    fun bindButton(button: ButtonData?, buttonView: View) {
        buttonView.setOnClickListener(button?.let { ReviewFeedClickListener(23, it, this) })
    }
}
