/*
 * Shows a title and a subtitle stacked in a column, bound from PlanWidgetSnippetDataType3 read by
 * Gson, and makes the whole card one click target. The click goes through a SnippetClickListener
 * built once in init with this view and the number 5. setData only stores the data and sets the
 * two texts. clickAction is not applied to any view here and stays reachable through data.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener

data class PlanWidgetSnippetDataType3(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/** A plan card (title and price line); a tap goes to [listener] with the tapped view. */
class PlanWidgetSnippetType3(context: Context) : LinearLayout(context) {

    interface Listener {
        /**
         * Takes the tapped view together with the data.
         */
        fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?)
    }

    var listener: Listener? = null
    var data: PlanWidgetSnippetDataType3? = null
        private set

    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
        // The listener is on the card itself, so taps on either text view reach it unless a child
        // takes clicks on its own.
        setOnClickListener(SnippetClickListener(this, 5))
    }

    fun setData(data: PlanWidgetSnippetDataType3?) {
        // Stored before the texts are set; a null data stores null.
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        UiUtils.setTextData(subtitleView, data?.subtitle)
    }
}
