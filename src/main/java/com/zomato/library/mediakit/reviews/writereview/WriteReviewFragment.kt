package com.zomato.library.mediakit.reviews.writereview

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.zomato.chatsdk.chatuikit.snippets.ClickDispatcher
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Writing a review of a restaurant.
 */
class WriteReviewFragment : Fragment() {

    class Binding(val reviewEditText: ReviewTextInputEditText, val photoRow: PhotoRow? = null, val galleryPhotoRow: ZGalleryPhotoRow? = null,
        val tagInputLayout: TagInputLayout? = null)

    /** The review's photos, shown in a row by [adapter]. */
    class PhotoRow(val photoData: PhotoData, val adapter: UniversalAdapter)

    class PhotoData(val photos: MutableList<String> = mutableListOf())

    var binding: Binding? = null
    var presenter: WriteReviewPresenter? = null
    var viewModel: WriteReviewViewModel? = null
    val reviewTags = ArrayList<String>()

    /** The photos picked for the review, shown in the gallery row. */
    val photosLD = MutableLiveData<ArrayList<Photo>?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val tags = TagInputLayout(context).apply { onTagsChanged = { reviewTags.clear(); reviewTags.addAll(it) } }
        val views = Binding(ReviewTextInputEditText(context), null, ZGalleryPhotoRow(context), tags)
        binding = views
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(views.reviewEditText)
            addView(tags)
            addView(views.galleryPhotoRow)
            // A tap away from the fields puts the keyboard away.
            setOnClickListener(ClickDispatcher(this@WriteReviewFragment, 24))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        photosLD.observe(viewLifecycleOwner, DispatchingObserver(this, 22))
    }

    /** The handler of the page's views; null while the page has none. */
    val handler: Handler?
        get() = view?.handler
}
