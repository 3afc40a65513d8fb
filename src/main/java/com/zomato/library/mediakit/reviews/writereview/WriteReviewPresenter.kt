package com.zomato.library.mediakit.reviews.writereview

import android.text.Editable
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zmediakit.photos.photos.model.Photo

/**
 * The review being written: the restaurant, the draft it started from, its text and tags, and the
 * photos picked for it.
 */
class WriteReviewPresenter {

    interface Listener {
        fun showMessage(message: String)
        fun onSubmitted()
    }

    class Draft(private val revId: Int, private val reviewUniqueKey: String?, private val friendlyTime: String?, val text: String?, val tags: List<String>) {
        fun getRevId(): Int = revId
        fun getReviewUniqueKey(): String? = reviewUniqueKey
        fun getFirendlyTime(): String? = friendlyTime
    }

    class ReviewData(
        val resId: Int,
        val resName: String?,
        val resLocation: String?,
        val resImage: String?,
        val reviewId: Int,
        val rating: Double,
        val experience: String?,
        val isDraft: Boolean,
        val draft: Draft,
    ) {
        /**
         * Whether [text] (and, with [withTags], [tags]) differ from the draft's.
         */
        fun hasChanged(text: String, withTags: Boolean, tags: List<String>): Boolean =
            text != draft.text.orEmpty() || (withTags && tags != draft.tags)
    }

    var reviewData: ReviewData? = null
    var listener: Listener? = null
    var experience: String? = null
    val buttonText = MutableLiveData<String>()
    var reviewText: String = ""
        private set
    val taggedUsers = HashMap<String, Int>()
    private val selectedPhotos = ArrayList<Photo>()

    fun getSelectedPhotos(): ArrayList<Photo> = selectedPhotos

    /**
     * Takes the text typed so far, keeping only the tags whose names are still in it.
     */
    fun updateReviewText(text: Editable, tagMap: HashMap<String, Int>, tags: ArrayList<String>) {
        reviewText = text.toString()
        taggedUsers.clear()
        tagMap.filterKeys { reviewText.contains(it) }.let { taggedUsers.putAll(it) }
        tags.retainAll { reviewText.contains(it) }
    }
}
