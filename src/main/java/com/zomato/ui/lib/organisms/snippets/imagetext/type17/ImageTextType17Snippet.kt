package com.zomato.ui.lib.organisms.snippets.imagetext.type17

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * An image with a title over it; the snippet takes the image's height once the image is laid out.
 */
class ImageTextType17Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val imageView = ImageView(context).apply { adjustViewBounds = true }.also { addView(it) }
    val titleView = TextView(context).also { addView(it) }

    fun setData(image: ImageData?, title: CharSequence?) {
        UiUtils.setImageData(imageView, image)
        titleView.text = title
        imageView.post(DispatchRunnable(this, 21))
    }
}
