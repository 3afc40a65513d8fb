/*
 * Shows a view-pager page's title as this view's own text and keeps the page data. setItemData
 * stores the data, sets the text through UiUtils, and installs a new ClickDispatcher built from
 * this view on every call, so the public data and listener are available to code holding the view.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import android.content.Context
import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * Gson model of one page; the title and click action are null when their JSON keys are missing.
 */
data class ZViewPagerSnippetType1ItemData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseTrackingData()

/**
 * One page of a view pager; a tap hands the page's click action to [listener].
 */
class ZViewPagerSnippetType1(context: Context) : ZTextView(context) {

    interface Listener {
        fun onZViewPagerSnippetType1ItemClicked(action: ActionItemData?)
    }

    var listener: Listener? = null
    var itemData: ZViewPagerSnippetType1ItemData? = null
        private set

    fun setItemData(data: ZViewPagerSnippetType1ItemData?) {
        itemData = data
        UiUtils.setTextData(this, data?.title)
        setOnClickListener(ClickDispatcher(this, 13))
    }
}
