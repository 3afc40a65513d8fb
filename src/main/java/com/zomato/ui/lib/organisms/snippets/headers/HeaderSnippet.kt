/*
 * Shows a TextData title directly as its own text, with a click listener attached once at
 * construction.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener

/**
 * A section header's title; it has no action of its own.
 */
class HeaderSnippet(context: Context) : TextView(context), RvViewHolderBase<TextData> {

    init {
        setOnClickListener(SnippetClickListener(this, 17))
    }

    /**
     * Each rebind replaces the text; no data is stored.
     */
    override fun setData(data: TextData?) = UiUtils.setTextData(this, data)
}
