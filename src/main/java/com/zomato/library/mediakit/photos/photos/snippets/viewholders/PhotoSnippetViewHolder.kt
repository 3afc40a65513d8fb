/*
 * Holds a list row's view together with the photo shown in it and the listener for taps on that
 * photo.
 */
package com.zomato.library.mediakit.photos.photos.snippets.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.photos.photos.model.Photo

/**
 * A photo in a list of photos.
 */
class PhotoSnippetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        /**
         * position is the row's place in its list.
         */
        fun onPhotoClicked(photo: Photo, position: Int)
    }

    var listener: Listener? = null
    var photo: Photo? = null
}
