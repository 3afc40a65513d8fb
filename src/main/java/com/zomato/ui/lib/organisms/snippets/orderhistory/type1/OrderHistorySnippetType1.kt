/*
 * Shows an order title over a tappable bottom row, both bound from OrderHistorySnippetDataType1
 * read by Gson. The bottom row's text comes from the bottom container's title. That container's
 * clickAction is not applied to any view here and stays reachable through data. A tap on the
 * bottom row goes through a SnippetClickListener built once in init with this snippet and the
 * number 2. setData only swaps the data and the two texts, so rebinding keeps the same handler.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener
import java.io.Serializable

/**
 * Pairs the row's text with the click action kept for it; either may be null.
 */
data class OrderHistoryType1BottomContainer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable

data class OrderHistorySnippetDataType1(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: OrderHistoryType1BottomContainer? = null,
) : Serializable

/**
 * A past order with a bottom row (e.g. "Reorder"); a tap on the row goes to [listener].
 */
class OrderHistorySnippetType1(context: Context) : LinearLayout(context) {

    interface Listener {
        /**
         * Takes only a click action, not the snippet data.
         */
        fun onOrderHistoryType1SnippetBottomContainerClicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null
    var data: OrderHistorySnippetDataType1? = null
        private set

    val titleView = ZTextView(context)
    val bottomView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(bottomView)
        bottomView.setOnClickListener(SnippetClickListener(this, 2))
    }

    fun setData(data: OrderHistorySnippetDataType1?) {
        // Stored before the texts, so data already matches the views when a later tap comes.
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        UiUtils.setTextData(bottomView, data?.bottomContainer?.title)
    }
}
