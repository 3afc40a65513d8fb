/*
 * Displays a header title as this view's text and keeps the bound data and an optional interaction
 * for its click listener, which is set once during construction.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener
import java.io.Serializable

data class HeaderSnippetType6Data(val title: TextData? = null) : Serializable

/**
 * A section header with a button under it; a tap goes to [interaction].
 */
class HeaderSnippetType6(context: Context) : TextView(context), RvViewHolderBase<HeaderSnippetType6Data> {

    interface Interaction {
        fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetType6Data?)
    }

    var interaction: Interaction? = null
    /**
     * Holds whatever setData last received, null included; nothing else can assign it.
     */
    var currentData: HeaderSnippetType6Data? = null
        private set

    init {
        setOnClickListener(SnippetClickListener(this, 18))
    }

    /**
     * Each rebind overwrites both the stored data and the text.
     */
    override fun setData(data: HeaderSnippetType6Data?) {
        currentData = data
        UiUtils.setTextData(this, data?.title)
    }
}
