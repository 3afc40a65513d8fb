/*
 * Renders a footer's title as its own text and keeps the bound data and an optional interaction
 * for tap handling; the click listener is attached once at construction, while setData can run
 * again each time the row is rebound.
 */
package com.zomato.ui.lib.organisms.snippets.footer

import android.content.Context
import android.widget.TextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener
import java.io.Serializable

data class FooterSnippetType3Data(val title: TextData? = null, val clickAction: ActionItemData? = null) : Serializable

/**
 * A page footer; a tap hands its action to [interaction].
 */
class FooterSnippetType3(context: Context) : TextView(context), RvViewHolderBase<FooterSnippetType3Data> {

    interface Interaction {
        fun onFooterType3Clicked(action: ActionItemData?)
    }

    var interaction: Interaction? = null
    /**
     * Only setData writes this; it is null before the first bind.
     */
    var currentData: FooterSnippetType3Data? = null
        private set

    init {
        setOnClickListener(SnippetClickListener(this, 15))
    }

    override fun setData(data: FooterSnippetType3Data?) {
        currentData = data
        UiUtils.setTextData(this, data?.title)
    }
}
