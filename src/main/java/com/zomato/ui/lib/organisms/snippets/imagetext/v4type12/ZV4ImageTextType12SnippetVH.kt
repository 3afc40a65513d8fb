/*
 * Shows a title above an ImageView loaded from right_image, bound from a Gson-mapped data class
 * extending BaseTrackingData. The image view, not the card, carries the click listener, built once
 * in init from this view and the add-icon click constant. setData stores the data, sets the title
 * and loads the image through UiUtils with a null third argument.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type12

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.SnippetClickListener

/**
 * rightImage maps from right_image; both fields are null when their keys are absent.
 */
data class ZV4ImageTextSnippetDataType12(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("right_image") val rightImage: ImageData? = null,
) : BaseTrackingData()

/**
 * A card with an add icon at its right; a tap on the icon goes to [interaction].
 */
class ZV4ImageTextType12SnippetVH(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onRightImageClicked(imageData: ImageData?)
    }

    var interaction: Interaction? = null
    var data: ZV4ImageTextSnippetDataType12? = null
        private set

    val titleView = ZTextView(context)
    val rightImageView = ImageView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(rightImageView)
        rightImageView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.CLICK_TYPE_ADD_ICON))
    }

    fun setData(data: ZV4ImageTextSnippetDataType12?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        // Called on every bind with the current image data, including null when the data or its
        // right_image is missing.
        UiUtils.loadImage(rightImageView, data?.rightImage, null)
    }
}
