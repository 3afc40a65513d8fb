package com.library.zomato.ordering.views

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * A checkable strip with an image; a tap on the image goes to [stripInteraction].
 */
class ZCheckableStripWithImageV2(context: Context) : LinearLayout(context) {

    interface StripInteraction {
        fun onImageClick(imageData: ImageData, position: Int?)
    }

    var stripInteraction: StripInteraction? = null
}
