package com.zomato.library.mediakit.photos.album

import com.library.zomato.ordering.preferences.domain.DispatchingCallback
import com.zomato.ui.atomiclib.data.interfaces.ViewClickCallback

/**
 * A photo of an album; a click on it goes to [interaction].
 */
class PhotoAlbumItemViewModel(val photoUrl: String?, val interaction: Interaction) {

    interface Interaction {
        fun onItemClicked()
    }

    val clickCallback: ViewClickCallback = DispatchingCallback(this, 20)
}
