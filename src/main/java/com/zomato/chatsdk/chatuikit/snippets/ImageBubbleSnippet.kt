package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.zomato.appicon.ClickActionDispatcher
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * Bubble that shows an image; a tap on the image is handed to [interaction] with the image view,
 * so the preview can animate from it.
 */
class ImageBubbleSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onImageClicked(data: ImageBubbleDataInterface, imageView: ImageView?, transitionName: String)

        /** The image was tapped away from its view: the preview opens without animating from it. */
        fun onImageClicked(data: ImageBubbleDataInterface) = onImageClicked(data, null, "")
    }

    var interaction: Interaction? = null
    var imageData: ImageBubbleDataInterface? = null

    val imageView: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        adjustViewBounds = true
    }

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Binds the bubble: a tap on the image opens its preview, animated from the image through
     * its transition name.
     */
    fun setData(data: ImageBubbleDataInterface) {
        imageData = data
        UiUtils.setImageData(imageView, data.image)
        setOnClickListener(ClickDispatcher(this, 4))
        val transitionName = imageView.transitionName ?: "chat_image_${System.identityHashCode(data)}"
        imageView.transitionName = transitionName
        imageView.setOnClickListener(ClickActionDispatcher(this, 17, data, transitionName))
    }
}
