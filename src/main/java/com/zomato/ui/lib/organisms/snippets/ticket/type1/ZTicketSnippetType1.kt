/*
 * Shows a ticket's title over its subtitle and makes the whole layout tappable through a
 * ClickDispatcher built from this view. setData stores the data before attaching the dispatcher.
 * Nothing in this class calls [listener] itself.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type1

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
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * Equality uses only title, subtitle and clickAction, not inherited BaseTrackingData state.
 */
data class ZTicketSnippetType1Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseTrackingData()

/**
 * A ticket; a tap hands its data to [listener].
 */
class ZTicketSnippetType1(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onZTicketSnippetType1Clicked(data: ZTicketSnippetType1Data?)
    }

    var listener: Listener? = null
    var data: ZTicketSnippetType1Data? = null
        private set

    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        // Added after the title, so with VERTICAL orientation the subtitle sits below it.
        addView(subtitleView)
    }

    fun setData(data: ZTicketSnippetType1Data?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        UiUtils.setTextData(subtitleView, data?.subtitle)
        // Set on the whole layout, so taps on either text reach it too, unless a child handles
        // them itself.
        setOnClickListener(ClickDispatcher(this, 5))
    }
}
