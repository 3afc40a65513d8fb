package com.zomato.library.mediakit.photos.photos.view

import android.content.Context
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.snippets.ClickDispatcher

/**
 * A row of gallery photos with a "show all" at its end.
 */
class ZGalleryPhotoRow(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onShowAllClicked()
    }

    var listener: Listener? = null

    /** Told of a tap on the row itself (away from "show all"). */
    interface Interaction {
        fun onRowClicked()
    }

    var interaction: Interaction? = null

    init {
        setOnClickListener(ClickDispatcher(this, 23))
    }
}
