/*
 * Shows an image over a title, with an image height that switches between a full size and a half
 * size. expandedHeight derives the full height from the screen width and the aspect ratio. setData
 * picks the size from the image's isExpanded flag, and animateExpand or animateCollapse move to
 * either size, at once or animated.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import android.animation.ValueAnimator
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener
import com.zomato.ui.lib.utils.ViewUtils2

data class V2ImageTextSnippetDataType23(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("image_data") val imageData: ImageData? = null,
) : BaseTrackingData()

/**
 * An image over a title. An image that may expand grows to its full aspect ratio on a tap and
 * shrinks back to half on the next; otherwise a tap goes to [listener].
 */
class V2ImageTextSnippetType23(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isExpanded: Boolean)
    }

    var listener: Listener? = null

    var data: V2ImageTextSnippetDataType23? = null
        private set

    val imageView = ImageView(context)
    private val title = ZTextView(context)

    /**
     * Screen width divided by the aspect ratio, or by 1 when it is unset: 1080 px and 1.5 give
     * 720, so the collapsed size is 360. It is recomputed from the current data on each read.
     */
    private val expandedHeight: Int
        get() = (UiUtils.getScreenWidth() / (data?.imageData?.aspectRatio ?: 1f)).toInt()

    init {
        orientation = VERTICAL
        // The height stays 0 until setData sizes it.
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, 0))
        addView(title)
    }

    fun setData(data: V2ImageTextSnippetDataType23?) {
        this.data = data
        UiUtils.setTextData(title, data?.title)
        UiUtils.setImage(imageView, data?.imageData, null)
        ViewUtils2.setHeight(if (data?.imageData?.isExpanded == true) expandedHeight else expandedHeight / 2, imageView)
        setOnClickListener(ImageTextClickListener(this, 5))
    }

    fun animateExpand(immediate: Boolean) = animateImageHeight(expandedHeight, immediate)

    fun animateCollapse(immediate: Boolean) = animateImageHeight(expandedHeight / 2, immediate)

    private fun animateImageHeight(target: Int, immediate: Boolean) {
        // When immediate is set, the height changes in one step with no animator.
        if (immediate) {
            ViewUtils2.setHeight(target, imageView)
            return
        }
        // Animates from the image's current laid-out height, which is 0 if it has not been laid
        // out yet; each frame writes the new height.
        ValueAnimator.ofInt(imageView.height, target).apply {
            addUpdateListener { ViewUtils2.setHeight(it.animatedValue as Int, imageView) }
            start()
        }
    }
}
