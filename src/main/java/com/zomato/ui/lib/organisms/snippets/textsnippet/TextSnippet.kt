/*
 * Vertical layout of a title over a subtitle, bound from TextSnippetDataType3. A click listener on
 * the whole layout is set once in init with this view and CLICK_TYPE. setData stores the data and
 * fills both texts, and clickAction is kept only in that stored data.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener

data class TextSnippetDataType3(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/** A title and subtitle; a tap goes to [listener] with the data. */
class TextSnippet(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onTextSnippetType3Click(data: TextSnippetDataType3?)
    }

    var listener: Listener? = null
    /**
     * Written only by setData, null binds included.
     */
    var data: TextSnippetDataType3? = null
        private set

    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
        // CLICK_TYPE is a compile-time constant, so using it in init, above the companion object
        // in the file, is fine.
        setOnClickListener(SnippetClickListener(this, CLICK_TYPE))
    }

    fun setData(data: TextSnippetDataType3?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        UiUtils.setTextData(subtitleView, data?.subtitle)
    }

    companion object {
        /** Past the dispatcher's numbered cases, so its last branch serves this snippet. */
        private const val CLICK_TYPE = 29
    }
}
