/*
 * Binds a title inside an inner container and stores the data as currentData. For non-null data it
 * posts a DispatchRunnable that holds the view and the data. ImageTarget is a Glide CustomTarget
 * tied to one view and one data object. It writes the loaded drawable, or the placeholder on
 * clear, into the container background, but only while the view still holds that same data object.
 * This identity check means a load started for an earlier bind cannot paint over a recycled view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type74

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.DispatchRunnable
import java.io.Serializable

data class V2ImageTextSnippetDataType74(
    @Expose @SerializedName("top_container") val topContainer: TopContainer? = null
) : Serializable {

    /**
     * The nested container holds the title and a nullable list of images, and either may be
     * missing from the payload.
     */
    data class TopContainer(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("images") val images: List<ImageData>? = null
    ) : Serializable
}

/**
 * A top container whose background is the first of its images, loaded once the snippet is on screen.
 */
class V2Type74SnippetView(context: Context) : FrameLayout(context) {

    /**
     * This is a nullable var, so the ImageTarget callbacks use a safe call and skip the write once
     * it becomes null.
     */
    var containerView: FrameLayout? = FrameLayout(context)
    private val titleView = ZTextView(context)

    var currentData: V2ImageTextSnippetDataType74? = null
        private set

    init {
        containerView?.addView(titleView)
        addView(containerView)
    }

    fun setData(data: V2ImageTextSnippetDataType74?) {
        currentData = data
        UiUtils.setTextData(titleView, data?.topContainer?.title)
        // Null data stops here, after currentData and the title have been cleared, so nothing is
        // posted for it.
        data ?: return
        // A runnable is posted for each non-null bind, carrying the exact data object that
        // ImageTarget later compares against.
        post(DispatchRunnable(8, this, data))
    }

    /** Puts the loaded image behind [view]'s top container, if the view still shows [data]. */
    class ImageTarget(val view: V2Type74SnippetView, val data: V2ImageTextSnippetDataType74) : CustomTarget<Drawable>() {

        /**
         * The comparison uses identity (===). An equal but newly parsed data object counts as a
         * different bind and is skipped.
         */
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            if (view.currentData === data) view.containerView?.background = resource
        }

        /**
         * Glide calls this when the target is cleared; the same identity guard applies to the
         * placeholder.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            if (view.currentData === data) view.containerView?.background = placeholder
        }
    }
}
