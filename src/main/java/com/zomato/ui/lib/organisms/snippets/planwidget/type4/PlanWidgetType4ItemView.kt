package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * One plan of the plan widget type 4: the plan's title ([sourceView]) and its benefit cell
 * ([targetView]), which is sized to the title's measured height so the row lines up.
 */
class PlanWidgetType4ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var sourceView: View? = null
        private set

    var targetView: View? = null
        private set

    private val titleView = TextView(context)
    private val benefitView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(benefitView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        sourceView = titleView
        targetView = benefitView
    }

    fun setData(title: TextData?, benefit: TextData?) {
        titleView.text = title?.text
        benefitView.text = benefit?.text
    }
}
