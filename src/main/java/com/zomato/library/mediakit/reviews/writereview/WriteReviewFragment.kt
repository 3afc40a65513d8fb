package com.zomato.library.mediakit.reviews.writereview

import android.os.Handler
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Writing a review of a restaurant.
 */
class WriteReviewFragment : Fragment() {

    class Binding(val reviewEditText: ReviewTextInputEditText, val photoRow: PhotoRow? = null)

    /** The review's photos, shown in a row by [adapter]. */
    class PhotoRow(val photoData: PhotoData, val adapter: UniversalAdapter)

    class PhotoData(val photos: MutableList<String> = mutableListOf())

    var binding: Binding? = null
    var presenter: WriteReviewPresenter? = null
    var viewModel: WriteReviewViewModel? = null
    val reviewTags = ArrayList<String>()

    /** The handler of the page's views; null while the page has none. */
    val handler: Handler?
        get() = view?.handler
}
