/*
 * Steps one ImageView through a list of images. setData stores the snippet, shows the first image
 * at position 0 and schedules the next step. The playback progress is kept in the mutable
 * ImageContainer, so it belongs to the data rather than to the view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.UiUtils
import java.io.Serializable

/**
 * An image that cycles through the images of its container, one every [ImageContainer.interval]
 * ms, until it has shown [ImageContainer.maxCount] of them.
 */
class V2ImageTextType15Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * animationCurrentImagePosition is written by setAnimationData, and
     * animationPlayedCurrentCount is checked against maxCount before each step.
     */
    class ImageContainer(
        val images: List<ImageData>? = null,
        val interval: Long = 1500L,
        val maxCount: Int = 10,
        var animationPlayedCurrentCount: Int = 0,
        var animationCurrentImagePosition: Int? = null,
    ) : Serializable

    class SnippetData(val imageContainer: ImageContainer?) : Serializable

    val imageView = ImageView(context).also { addView(it) }
    var snippetData: SnippetData? = null
        private set

    fun setData(data: SnippetData?) {
        snippetData = data
        // snippetData must be set first, because setAnimationData records the position through it.
        setAnimationData(data?.imageContainer?.images?.firstOrNull(), 0)
        setNextAnimationPosition()
    }

    fun setAnimationData(image: ImageData?, position: Int) {
        snippetData?.imageContainer?.animationCurrentImagePosition = position
        UiUtils.setImageData(imageView, image)
    }

    /** Schedules the next image while the container has more than one and plays left. */
    fun setNextAnimationPosition() {
        val container = snippetData?.imageContainer ?: return
        // For example, 3 images, maxCount 10 and 4 plays so far post one step after the default
        // 1500 ms; a single image, or 10 plays, posts nothing.
        if ((container.images?.size ?: 0) > 1 && container.animationPlayedCurrentCount < container.maxCount) {
            postDelayed(DispatchRunnable(this, 22), container.interval)
        }
    }
}
