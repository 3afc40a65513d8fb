/*
 * Stacks a title over a third-subtitle view in a vertical LinearLayout. Only the subtitle view is
 * clickable, through a SnippetClickListener with the type 45 click code set once in init. setData
 * stores the data, fills both texts and leaves the listener as it is.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.SnippetClickListener

data class ZV3ImageTextSnippetDataType45(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3: TextData? = null,
) : BaseTrackingData()

/**
 * A card with a long third subtitle; a tap on it tells [interaction] to expand it.
 */
class ZV3ImageTextSnippetType45(context: Context) : LinearLayout(context) {

    interface Interaction {
        /**
         * The callback takes the whole data, so the handler can read both the title and subtitle3.
         */
        fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?)
    }

    var interaction: Interaction? = null
    var data: ZV3ImageTextSnippetDataType45? = null
        private set

    val titleView = ZTextView(context)
    val subtitle3View = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitle3View)
        // Taps on the title or the space around it do not reach this listener.
        subtitle3View.setOnClickListener(SnippetClickListener(this, SnippetClickListener.CLICK_TYPE_TYPE_45_SNIPPET_CLICKED))
    }

    fun setData(data: ZV3ImageTextSnippetDataType45?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        UiUtils.setTextData(subtitle3View, data?.subtitle3)
    }
}
