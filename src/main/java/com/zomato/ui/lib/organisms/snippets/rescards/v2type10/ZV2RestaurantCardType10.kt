/*
 * Maps a restaurant card's JSON into ZV2RestaurantCardDataType10 and shows its title and subtitle
 * stacked in a vertical LinearLayout. setData stores the data and then binds both text views. The
 * whole card is clickable through a SnippetClickListener, which is given the card itself and the
 * code 10.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener

/**
 * Gson fills these fields from the JSON keys shown. As a data class, its equality and copy cover
 * only these four properties, not state inherited from BaseTrackingData.
 */
data class ZV2RestaurantCardDataType10(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") val secondaryClickAction: List<ActionItemData>? = null,
) : BaseTrackingData()

/** A restaurant card; a tap opens the restaurant through [interaction] when it is a [RestaurantInteraction]. */
class ZV2RestaurantCardType10(context: Context) : LinearLayout(context) {

    interface RestaurantInteraction {
        fun onRestaurantClick(data: ZV2RestaurantCardDataType10?, clickAction: ActionItemData?, secondaryClickActions: List<ActionItemData>?)
    }

    var interaction: Any? = null
    /**
     * Anything holding the card can read it, but only setData replaces it. It is null when the
     * card was bound with null.
     */
    var data: ZV2RestaurantCardDataType10? = null
        private set

    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
        setOnClickListener(SnippetClickListener(this, 10))
    }

    fun setData(data: ZV2RestaurantCardDataType10?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        UiUtils.setTextData(subtitleView, data?.subtitle)
    }
}
