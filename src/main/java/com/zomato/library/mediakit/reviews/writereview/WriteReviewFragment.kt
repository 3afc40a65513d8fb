package com.zomato.library.mediakit.reviews.writereview

import android.os.Handler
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

    /** The handler of the page's views; null while the page has none. */
    val handler: Handler?
        get() = view?.handler
}
