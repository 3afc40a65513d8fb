/*
 * Stacks a title above an image, both bound by setData from an ImageTimerSnippetDataType1. The
 * image gets a click listener built from this container and a fixed click-type constant. setData
 * stores the data before binding it, so data matches what was last bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.SnippetClickListener

/**
 * Gson fields keyed by the JSON names given; either may be missing and stay null.
 */
data class ImageTimerSnippetDataType1(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
) : BaseTrackingData()

/**
 * An image with a countdown; a tap on the image runs its click action.
 */
class ImageTimerSnippetType1Container(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onImageClicked(clickAction: ActionItemData)
    }

    var interaction: Interaction? = null
    var data: ImageTimerSnippetDataType1? = null
        private set

    val titleView = ZTextView(context)
    val imageView = ImageView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(imageView)
        // The listener is given the container and not its data, so any state it reads comes from
        // the container at tap time.
        imageView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.CLICK_TYPE_IMAGE_TIMER_SNIPPET_TYPE_1))
    }

    /**
     * Accepts null; data becomes null and null goes to both binders.
     */
    fun setData(data: ImageTimerSnippetDataType1?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        UiUtils.loadImage(imageView, data?.imageData, null)
    }
}
