package com.zomato.library.mediakit.photos.photos.view

import android.content.Context
import android.widget.LinearLayout

/**
 * A row of gallery photos with a "show all" at its end.
 */
class ZGalleryPhotoRow(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onShowAllClicked()
    }

    var listener: Listener? = null
}
