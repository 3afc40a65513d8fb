/*
 * Stacks an image above a title. setData fills both views straight away. It only converts the
 * start offset from dp to pixels and hands the result, with this view, to a runnable posted to the
 * UI queue, so the offset is used after the current work rather than during binding.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type14

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.DispatchRunnable
import java.io.Serializable
import kotlin.jvm.internal.Ref

data class ZImageTextSnippetDataType14(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    /** How far the image sits from the snippet's start, in dp. */
    @Expose @SerializedName("image_start_offset") val imageStartOffset: Int? = null
) : Serializable

/**
 * An image over a title. The image is moved to its start offset once the snippet has been laid out.
 */
class ZImageTextSnippetType14(context: Context) : LinearLayout(context) {

    /**
     * Given margin-capable layout params in init, so a start margin can be set on it.
     */
    var imageContainer: FrameLayout? = FrameLayout(context)
    private val imageView = ImageView(context)
    private val titleView = ZTextView(context)

    init {
        orientation = VERTICAL
        imageContainer?.addView(imageView)
        // WRAP_CONTENT on both sides keeps the container only as large as the image.
        addView(imageContainer, MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(titleView)
    }

    fun setData(data: ZImageTextSnippetDataType14?) {
        UiUtils.setTextData(titleView, data?.title)
        UiUtils.setImageData(imageView, data?.imageData)
        val startMargin = Ref.IntRef()
        // A missing offset becomes 0 before conversion, so the runnable always receives a number.
        startMargin.element = UiUtils.dpToPx(data?.imageStartOffset ?: 0)
        post(DispatchRunnable(5, this, startMargin))
    }
}
