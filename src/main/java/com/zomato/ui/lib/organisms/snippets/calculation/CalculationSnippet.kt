/*
 * A text view that shows the title of one bill calculation line and keeps the data it was last
 * given in currentData. Its taps go to a SnippetClickListener built with this view and type 0.
 */
package com.zomato.ui.lib.organisms.snippets.calculation

import android.content.Context
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import java.io.Serializable

data class CalculationSnippetData(val title: TextData? = null) : Serializable

/**
 * A line of a bill's calculation; a tap goes to [interaction].
 */
class CalculationSnippet(context: Context) : TextView(context), RvViewHolderBase<CalculationSnippetData> {

    interface Interaction {
        fun onCalculationItemClick(data: CalculationSnippetData?)
    }

    var interaction: Interaction? = null
    var currentData: CalculationSnippetData? = null
        private set

    init {
        setOnClickListener(SnippetClickListener(this, 0))
    }

    override fun setData(data: CalculationSnippetData?) {
        // Stored before the text is set, so currentData always matches the last value passed, null
        // included.
        currentData = data
        UiUtils.setTextData(this, data?.title)
    }
}
