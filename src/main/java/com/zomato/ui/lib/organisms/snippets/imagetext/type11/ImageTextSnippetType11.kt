/*
 * A text-only snippet: setData records the data and shows its title, while the click listener,
 * made once at construction from this view, stays in place across every rebind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type11

import android.content.Context
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener
import java.io.Serializable

data class ImageTextSnippetType11Data(val title: TextData? = null) : Serializable

/**
 * An image-text snippet; a tap goes to [interaction].
 */
class ImageTextSnippetType11(context: Context) : TextView(context), RvViewHolderBase<ImageTextSnippetType11Data> {

    interface Interaction {
        fun onImageTextSnippetType11Click(data: ImageTextSnippetType11Data?)
    }

    var interaction: Interaction? = null
    /**
     * Only setData writes it; when setData gets null, this is null too and the title passed to
     * UiUtils is null.
     */
    var currentData: ImageTextSnippetType11Data? = null
        private set

    init {
        setOnClickListener(SnippetClickListener(this, 27))
    }

    override fun setData(data: ImageTextSnippetType11Data?) {
        currentData = data
        UiUtils.setTextData(this, data?.title)
    }
}
