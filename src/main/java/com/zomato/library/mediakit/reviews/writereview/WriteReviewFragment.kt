package com.zomato.library.mediakit.reviews.writereview

import androidx.fragment.app.Fragment

/**
 * Writing a review of a restaurant.
 */
class WriteReviewFragment : Fragment() {

    class Binding(val reviewEditText: ReviewTextInputEditText)

    var binding: Binding? = null
    var presenter: WriteReviewPresenter? = null
    var viewModel: WriteReviewViewModel? = null
    val reviewTags = ArrayList<String>()
}
