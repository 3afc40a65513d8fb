package com.library.zomato.ordering.dine.commons.snippets.suborderHeader

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsClickDispatcher
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The header of a sub-order of a dine-in table: a tap expands or collapses its dishes.
 */
class DineMenuSubOrderHeaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    data class SubOrderHeaderData(val id: String? = null, val title: TextData? = null) : Serializable {
        var isExpanded = false
    }

    fun interface Listener {
        fun onSubOrderHeaderClicked(data: SubOrderHeaderData, position: Int, wasExpanded: Boolean)
    }

    var listener: Listener? = null
    var subOrderData: SubOrderHeaderData? = null
        private set

    private val titleView = TextView(context)
    private val arrowView = TextView(context)

    init {
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(arrowView)
        setOnClickListener(PrintSettingsClickDispatcher(this, 23))
    }

    fun setData(data: SubOrderHeaderData?) {
        subOrderData = data
        titleView.text = data?.title?.text
        updateExpandedState(data?.isExpanded == true, false)
    }

    /** Points the arrow up while expanded; [animate] turns it instead of setting it. */
    fun updateExpandedState(expanded: Boolean, animate: Boolean) {
        val rotation = if (expanded) 180f else 0f
        if (animate) arrowView.animate().rotation(rotation).start() else arrowView.rotation = rotation
        arrowView.text = "⌄"
    }
}
