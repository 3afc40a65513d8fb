/*
 * A one-line text snippet: setData stores the data and shows its title, while the click listener,
 * built once from this view at construction, is never replaced when a recycled view is rebound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2

import android.content.Context
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener
import java.io.Serializable

data class InteractiveSnippetType2Data(val title: TextData? = null) : Serializable

/**
 * An interactive snippet; a tap goes to [interaction].
 */
class InteractiveSnippetType2(context: Context) : TextView(context), RvViewHolderBase<InteractiveSnippetType2Data> {

    interface Interaction {
        fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetType2Data?)
    }

    var interaction: Interaction? = null
    /**
     * Any code can read it, but only setData writes it; when setData gets null, the title handed
     * to UiUtils is null too.
     */
    var currentData: InteractiveSnippetType2Data? = null
        private set

    init {
        setOnClickListener(SnippetClickListener(this, 24))
    }

    override fun setData(data: InteractiveSnippetType2Data?) {
        currentData = data
        UiUtils.setTextData(this, data?.title)
    }
}
