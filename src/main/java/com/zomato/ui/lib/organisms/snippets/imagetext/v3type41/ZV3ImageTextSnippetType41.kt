/*
 * Lays out a horizontal row of pill labels built from CustomTagData. A SnippetClickListener on the
 * row is set once in init, and each pill gets a ReviewFeedClickListener. setData passes the pills
 * on, and setPills removes every child before adding one TextView per pill in list order. The row
 * therefore holds exactly the pills of the last call.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.dining.resPageV2.CustomTagData
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.SnippetClickListener

data class ZV3ImageTextSnippetDataType41(
    @Expose @SerializedName("pills") val pills: List<CustomTagData>? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/**
 * An image-text v3 snippet of type 41: a row of pills; a tap on one hands its action to [listener],
 * a tap on the row the snippet's data to [interaction].
 */
class ZV3ImageTextSnippetType41(context: Context) : LinearLayout(context) {

    interface Listener {
        fun handleV341PillsClickAction(action: ActionItemData?)
    }

    interface Interaction {
        fun onV3ImageTextSnippetType41Click(data: ZV3ImageTextSnippetDataType41?)
    }

    var listener: Listener? = null
    var interaction: Interaction? = null
    var data: ZV3ImageTextSnippetDataType41? = null
        private set

    init {
        setOnClickListener(SnippetClickListener(this, SnippetClickListener.CLICK_TYPE_TYPE_41_SNIPPET_CLICKED))
    }

    fun setData(data: ZV3ImageTextSnippetDataType41?) {
        this.data = data
        // A null pills list becomes an empty one, which clears the row.
        setPills(data?.pills.orEmpty())
    }

    fun setPills(pills: List<CustomTagData>) {
        removeAllViews()
        pills.forEach { pill ->
            addView(TextView(context).apply {
                text = pill.title?.text
                // Each pill's listener is built with the snippet and that pill, which ties a tap
                // to the pill it was made for.
                setOnClickListener(ReviewFeedClickListener(26, this@ZV3ImageTextSnippetType41, pill))
            })
        }
    }
}
