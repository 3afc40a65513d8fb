/*
 * A text pill whose selected state mirrors FilterSnippetData.isSelected. setData copies the flag
 * onto the view. onFilterClicked flips the flag on the shared data object itself, so whoever holds
 * that object sees the new value.
 */
package com.zomato.ui.lib.organisms.snippets.filters

import android.content.Context
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener
import java.io.Serializable

data class FilterSnippetData(val title: TextData? = null, var isSelected: Boolean = false) : Serializable

/**
 * A filter pill of a listing: a tap ([clickType] of SnippetClickListener, none for a pill inside another snippet)
 * selects or clears it and tells [interaction].
 */
open class FilterSnippet(context: Context, clickType: Int?) : TextView(context), RvViewHolderBase<FilterSnippetData> {

    interface Interaction {
        fun onFilterClicked(data: FilterSnippetData)
    }

    var interaction: Interaction? = null
    var currentData: FilterSnippetData? = null
        private set

    init {
        // A null clickType leaves the pill without a listener of its own.
        clickType?.let { setOnClickListener(SnippetClickListener(this, it)) }
    }

    override fun setData(data: FilterSnippetData?) {
        currentData = data
        UiUtils.setTextData(this, data?.title)
        isSelected = data?.isSelected == true
    }

    fun onFilterClicked() {
        val data = currentData ?: return
        // Example: false becomes true, the view shows as selected, and then interaction receives
        // the updated data; with nothing bound, the call is ignored.
        data.isSelected = !data.isSelected
        isSelected = data.isSelected
        interaction?.onFilterClicked(data)
    }
}
