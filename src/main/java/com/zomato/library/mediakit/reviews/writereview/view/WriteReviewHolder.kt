/*
 * Holds the review's text input as the row's whole view.
 */
package com.zomato.library.mediakit.reviews.writereview.view

import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.mediakit.reviews.writereview.ReviewTextInputEditText

/**
 * The row holding the review's text input.
 */
class WriteReviewHolder(val binding: Binding) : RecyclerView.ViewHolder(binding.reviewInput) {

    /**
     * reviewInput is also the holder's itemView.
     */
    class Binding(val reviewInput: ReviewTextInputEditText)
}
