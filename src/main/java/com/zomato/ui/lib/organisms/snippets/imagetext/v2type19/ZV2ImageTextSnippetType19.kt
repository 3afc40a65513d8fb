/*
 * Builds a vertical stack of an image box and a title, with a tag laid over the box inside a
 * shared FrameLayout. setData stores the data, binds the title, image and tag text, installs the
 * click listener and posts two deferred tasks. runPendingAction makes the image box square after
 * layout. Clipping is turned off on this view and on the frame, so the tag may draw past their
 * bounds.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import android.content.Context
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.DispatchRunnable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener

data class V2ImageTextSnippetDataType19(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("image_data") val imageData: ImageData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @SerializedName("tag") val tagData: TagData? = null,
    @SerializedName("bottom_tag_radius_equal_to_height") val bottomTagRadiusEqualToHeight: Boolean? = null,
) : BaseTrackingData()

/**
 * An image with a tag across its bottom edge, over a title; a tap goes to [listener] with the image's click
 * action, or the snippet's. The tag is placed and painted once the snippet has been laid out.
 */
class ZV2ImageTextSnippetType19(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onZV2ImageTextSnippetType19ImageClicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null

    var data: V2ImageTextSnippetDataType19? = null
        private set

    /**
     * Public so that runPendingAction can resize it.
     */
    val imageContainer = FrameLayout(context)
    private val imageView = ImageView(context)
    val bottomTag = ZTextView(context)
    private val titleView = ZTextView(context)

    init {
        orientation = VERTICAL
        // Turned off both here and on the frame, so that neither level cuts off the tag where it
        // draws past the frame's edges.
        clipChildren = false
        val frame = FrameLayout(context).apply { clipChildren = false }
        imageContainer.addView(imageView)
        frame.addView(imageContainer)
        // With no vertical gravity, FrameLayout puts the tag at the top, centred horizontally.
        frame.addView(
            bottomTag,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL)
        )
        addView(frame)
        addView(titleView)
    }

    fun setData(data: V2ImageTextSnippetDataType19?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        UiUtils.setImageData(imageView, data?.imageData)
        UiUtils.setTextData(bottomTag, data?.tagData?.tagText)
        setOnClickListener(ImageTextClickListener(this, 4))
        imageContainer.post(DeferredRunnable(this, 24))
        // Null data stops here, so the DispatchRunnable, which takes the non-null data, is posted
        // only for a bound snippet.
        data ?: return
        post(DispatchRunnable(6, this, data))
    }

    companion object {
        /** Once laid out, the image is as tall as it is wide. */
        @JvmStatic
        fun runPendingAction(view: ZV2ImageTextSnippetType19) {
            // For example, a container laid out 320 px wide gets a height of 320; the width is 0
            // before layout, and without layout params the call does nothing.
            val params = view.imageContainer.layoutParams ?: return
            params.height = view.imageContainer.width
            view.imageContainer.layoutParams = params
        }
    }
}
