/*
 * Vertical card of a title, a bottom tag and an image, bound from V2RestaurantCardDataType8. The
 * tag's click listener is fixed in init with only this view. The image's listener is rebuilt on
 * every setData around the data itself. Both data and the tag text come from the same setData
 * call, and data can change only there.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import android.content.Context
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
import java.io.Serializable

data class ResCardType8BottomTagData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable

/**
 * bottomRightImage is the only non-null field and defaults to an empty ImageData; setData here
 * does not read it.
 */
data class V2RestaurantCardDataType8(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bottom_tag") val bottomTagData: ResCardType8BottomTagData? = null,
    @Expose @SerializedName("bottom_right_image") val bottomRightImage: ImageData = ImageData(),
) : BaseTrackingData()

/** A restaurant card with a tag at its bottom; a tap on the tag goes to [listener]. */
class ZV2RestaurantCardType8(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onV2ResCartType8BottomTagClicked(clickAction: ActionItemData?)
    }

    interface Interaction {
        fun onV2ResCardType8StoryOpenClicked(action: ActionItemData?)
    }

    var listener: Listener? = null
    var interaction: Interaction? = null
    var data: V2RestaurantCardDataType8? = null
        private set

    val titleView = ZTextView(context)
    val bottomTag = ZTextView(context)
    val storyImage = android.widget.ImageView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(bottomTag)
        addView(storyImage)
        // Set once with this view and a number and never rebuilt by setData, so the same listener
        // object serves every later bind.
        bottomTag.setOnClickListener(SnippetClickListener(this, 19))
    }

    fun setData(data: V2RestaurantCardDataType8?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        UiUtils.setTextData(bottomTag, data?.bottomTagData?.title)
        // A null data clears the image's listener; otherwise a new listener is built around this
        // data and replaces the old one.
        storyImage.setOnClickListener(data?.let { com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener(8, it, this) })
    }
}
