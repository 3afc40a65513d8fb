/*
 * Shows a feedback form's photos. The holder's item view is [mediaView], while the separate
 * [container] view gets the add-photo click listener once, at construction. [Data] carries the
 * chosen photos, the extra data and the add button, and [listener] receives the picked photos.
 */
package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The photos added to a feedback form, with a button ([container]) that adds more.
 */
class FeedbackMediaViewHolder(val mediaView: View, val container: View) : RecyclerView.ViewHolder(mediaView) {

    interface Listener {
        fun onMediaSelected(photos: ArrayList<Photo>, extraData: Serializable, addPhotosButton: ButtonData?)
    }

    /**
     * Built with no arguments, it means no photos chosen, no extra data and no add button.
     */
    class Data(val selectedPhotoList: List<Photo> = emptyList(), val extraData: Any? = null, val addPhotosBtnData: ButtonData? = null)

    var listener: Listener? = null
    var data: Data? = null

    init {
        container.setOnClickListener(SnippetClickListener(this, SnippetClickListener.FEEDBACK_ADD_PHOTO))
    }
}
