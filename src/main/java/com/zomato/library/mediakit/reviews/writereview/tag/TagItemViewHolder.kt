package com.zomato.library.mediakit.reviews.writereview.tag

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A tag offered while writing a review.
 */
class TagItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Hears taps on the tags. */
    interface OnTagClickListener
}
