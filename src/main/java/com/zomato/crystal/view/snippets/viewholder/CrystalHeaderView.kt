package com.zomato.crystal.view.snippets.viewholder

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.chatsdk.chatuikit.snippets.ClickDispatcher
import com.zomato.crystal.data.HeaderData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * The tracking page's header: the order's state and the line under it. A collapsable header shows [collapseIcon],
 * whose tap collapses it to its title or expands it again.
 */
class CrystalHeaderView(context: Context) : LinearLayout(context) {

    var headerData: HeaderData? = null
        private set

    /** Told of a tap on the collapsed header (from the "snippet"), to open it. */
    interface Interaction {
        fun onHeaderClicked(source: String, isExpanded: Boolean)
    }

    var interaction: Interaction? = null
    val titleView = TextView(context).apply { textSize = 20f }
    val subtitleView = TextView(context)
    var collapseIcon: View? = ZIconFontTextView(context).apply {
        text = "\u02c5"
        visibility = View.GONE
        setOnClickListener { toggleCollapsed() }
    }

    init {
        orientation = VERTICAL
        addView(collapseIcon)
        addView(titleView)
        addView(subtitleView)
        setOnClickListener(ClickDispatcher(this, 6))
    }

    fun setData(data: HeaderData?) {
        data?.collapsed = headerData?.collapsed ?: false
        headerData = data
        UiUtils.setTextData(titleView, data?.title)
        UiUtils.setTextData(subtitleView, data?.subtitle)
        collapseIcon?.visibility = if (data?.isCollapsable == true) View.VISIBLE else View.GONE
        subtitleView.visibility = if (data?.collapsed == true) View.GONE else View.VISIBLE
    }

    fun setHeaderTranslation(translation: Int) {
        translationY = translation.toFloat()
    }

    private fun toggleCollapsed() {
        val data = headerData ?: return
        data.collapsed = !data.collapsed
        subtitleView.visibility = if (data.collapsed) View.GONE else View.VISIBLE
    }
}
