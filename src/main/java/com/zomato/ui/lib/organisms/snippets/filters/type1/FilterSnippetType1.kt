package com.zomato.ui.lib.organisms.snippets.filters.type1

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.filters.FilterSnippet
import com.zomato.ui.lib.organisms.snippets.filters.FilterSnippetData

/**
 * A filter pill ([filterButton]) in a larger tap area: a tap anywhere acts as a tap on the pill.
 */
class FilterSnippetType1(context: Context) : FrameLayout(context), RvViewHolderBase<FilterSnippetData> {

    val filterButton: FilterSnippet? = FilterSnippet(context, null).also { pill ->
        addView(pill)
        pill.setOnClickListener { pill.onFilterClicked() }
    }

    init {
        setOnClickListener(SnippetClickListener(this, 10))
    }

    override fun setData(data: FilterSnippetData?) {
        filterButton?.setData(data)
    }
}
