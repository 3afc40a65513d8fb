/*
 * Binds a header title into this TextView and remembers the data alongside a settable interaction;
 * the click listener is created only once, in init, so rebinding does not replace it.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener
import java.io.Serializable

data class HeaderSnippetType4Data(val title: TextData? = null) : Serializable

/**
 * A section header; a tap goes to [interaction].
 */
class HeaderSnippetType4(context: Context) : TextView(context), RvViewHolderBase<HeaderSnippetType4Data> {

    interface Interaction {
        fun onHeaderType4Clicked(data: HeaderSnippetType4Data?)
    }

    var interaction: Interaction? = null
    var currentData: HeaderSnippetType4Data? = null
        private set

    init {
        setOnClickListener(SnippetClickListener(this, 21))
    }

    /**
     * currentData is stored before the text is set, so it matches the latest call, even a null
     * one.
     */
    override fun setData(data: HeaderSnippetType4Data?) {
        currentData = data
        UiUtils.setTextData(this, data?.title)
    }
}
