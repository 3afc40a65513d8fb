package com.library.zomato.ordering.fab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.application.zomato.R

/**
 * A floating button that expands into a list of snippets (one row, or several for a multi-snippet
 * list) and collapses again.
 */
class FabExpandableSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val holder: Holder

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_fab_expandable_snippet, this, true)
        holder = Holder(this)
    }

    inner class Holder(root: View) {
        val fabClickableView: View = root.findViewById(R.id.fab_clickable_view)
        val fabExpandableLayout: View = root.findViewById(R.id.fab_expandable_layout)
        val fabTitle: TextView = root.findViewById(R.id.fab_title)
        val fabListContainer: View = root.findViewById(R.id.fab_list_container)
        val fabExpandedRow: View? = root.findViewById(R.id.fab_expanded_row)
        val fabMultiList: View? = root.findViewById(R.id.fab_multi_list)
        val dwellTimeView: View? = root.findViewById(R.id.fab_dwell_time)

        var isMultiSnippetList = false

        val collapseCallBack: OnClickListener = OnClickListener {
            if (isMultiSnippetList) expandMultiSnippetList(false) else expandSnippet(false, null)
            fabExpandableLayout.isClickable = false
            fabTitle.text = null
            dwellTimeVisibility(true)
        }

        fun dwellTimeVisibility(visible: Boolean) {
            dwellTimeView?.visibility = if (visible) View.VISIBLE else View.GONE
        }

        fun expandMultiSnippetList(expand: Boolean) {
            fabMultiList?.visibility = if (expand) View.VISIBLE else View.GONE
            fabListContainer.visibility = if (expand) View.VISIBLE else View.GONE
        }

        /**
         * Shows or hides the expanded row; onEnd runs once the change is laid out.
         */
        fun expandSnippet(expand: Boolean, onEnd: Runnable?) {
            fabExpandedRow?.visibility = if (expand) View.VISIBLE else View.GONE
            fabListContainer.visibility = if (expand) View.VISIBLE else View.GONE
            onEnd?.let { fabListContainer.post(it) }
        }
    }
}
