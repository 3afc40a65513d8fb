/*
 * A TextView that shows the footer title and hides itself when there is no footer. setData stores
 * its input and sets a new ActionClickListener, built with this view and 4, on every call.
 */
package com.zomato.android.zcommons.search.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zomato.android.zcommons.filters.bottomsheet.ActionClickListener
import com.zomato.android.zcommons.search.data.AutoSuggestFooterData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The line under the suggestions; a tap goes to [footerInteraction] with the footer's action.
 */
class AutoSuggestFooterView(context: Context) : TextView(context) {

    interface FooterInteraction {
        fun onFooterClicked(action: ActionItemData?)
    }

    var footerInteraction: FooterInteraction? = null
    /**
     * The last data given to setData, null included.
     */
    var autoSuggestFooterData: AutoSuggestFooterData? = null

    fun setData(data: AutoSuggestFooterData?) {
        autoSuggestFooterData = data
        text = data?.footerData?.title?.text
        // Hidden when the data or its footerData is null; a footer with no title stays visible
        // with empty text.
        visibility = if (data?.footerData == null) View.GONE else View.VISIBLE
        setOnClickListener(ActionClickListener(this, 4))
    }
}
