/*
 * Shows an order-tracking row: a text column on the left, with the right icon at the end drawn as
 * its code in a TextView. setData fills both and gives the icon a listener built with the icon and
 * the row's data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.appicon.ClickActionDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Shows a [CrystalSnippetDataType6]; a tap on its right icon goes to [interaction] with the
 * icon's click action.
 */
class CrystalType6Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onCrystalSnippetType6RightItemClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType6)
    }

    var interaction: Interaction? = null

    private val titleView = TextView(context)
    private val subtitleView = TextView(context)
    private val rightIconView = TextView(context)

    init {
        orientation = HORIZONTAL
        // Width 0 with weight 1 lets the title column take all the width the icon leaves.
        addView(
            LinearLayout(context).apply {
                orientation = VERTICAL
                addView(titleView)
                addView(subtitleView)
            },
            LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f),
        )
        addView(rightIconView)
    }

    fun setData(data: CrystalSnippetDataType6?) {
        titleView.text = data?.title?.text
        subtitleView.text = data?.subtitle?.text
        val icon = data?.rightIcon
        rightIconView.text = icon?.code
        // A missing icon hides the icon view and removes its listener; the title and subtitle are
        // still set.
        rightIconView.visibility = if (icon == null) GONE else VISIBLE
        rightIconView.setOnClickListener(if (icon != null) ClickActionDispatcher(this, 5, icon, data) else null)
    }
}
