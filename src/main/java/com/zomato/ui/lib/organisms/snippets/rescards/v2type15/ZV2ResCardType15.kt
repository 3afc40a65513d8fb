/*
 * Maps a restaurant card's JSON into ZV2ResCardDataType15 and shows its top-left image above its
 * title. setData stores the data, binds the title and loads the image with UiUtils.loadImage. Only
 * the image is wired for taps, through a SnippetClickListener given the card and the code 15.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener

data class ZV2ResCardDataType15(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("top_left_image") val topLeftImageData: ImageData? = null,
) : BaseTrackingData()

/** A restaurant card with a tappable image at its top left (e.g. a brand logo). */
class ZV2ResCardType15(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onV2Res15TopLeftImageClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    /**
     * Only setData replaces it, and it does so before binding the views, so it always matches what
     * they were last bound with.
     */
    var data: ZV2ResCardDataType15? = null
        private set

    /**
     * Added first, so it sits above the title in the vertical layout.
     */
    val topLeftImage = ImageView(context)
    val titleView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(topLeftImage)
        addView(titleView)
        topLeftImage.setOnClickListener(SnippetClickListener(this, 15))
    }

    fun setData(data: ZV2ResCardDataType15?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        UiUtils.loadImage(topLeftImage, data?.topLeftImageData, null)
    }
}
