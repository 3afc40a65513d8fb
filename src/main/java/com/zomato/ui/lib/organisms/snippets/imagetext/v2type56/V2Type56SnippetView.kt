/*
 * Binds an image and a top-left tag text into a frame layout, then posts a DispatchRunnable that
 * holds this view and the same data, so that step runs on the UI thread after setData returns.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type56

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.DispatchRunnable
import java.io.Serializable

/**
 * Both fields are nullable with defaults, so a payload missing either key still parses, and
 * setData passes the nulls on to UiUtils.
 */
data class V2ImageTextSnippetDataType56(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("top_left_tag") val topLeftTagData: TagData? = null
) : Serializable

/**
 * An image with a tag in its top-left corner; the tag's rounded background is painted once the snippet has
 * been laid out.
 */
class V2Type56SnippetView(context: Context) : FrameLayout(context) {

    private val imageView = ImageView(context)
    val topLeftTag = ZTextView(context)

    init {
        // FrameLayout draws its children in the order they were added, so the tag, added second,
        // sits on top of the image.
        addView(imageView)
        addView(topLeftTag)
    }

    fun setData(data: V2ImageTextSnippetDataType56?) {
        UiUtils.setImageData(imageView, data?.imageData)
        UiUtils.setTextData(topLeftTag, data?.topLeftTagData?.tagText)
        // This is posted, not run inline. Each setData call queues one more runnable, and none of
        // the earlier ones are removed here.
        post(DispatchRunnable(7, this, data))
    }
}
