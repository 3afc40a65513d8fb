package com.library.zomato.ordering.deprecated.billInfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener
import com.zomato.commons.helpers.ResourceUtils

/**
 * The bill of an older order summary: the total, and a link that lists the order's cancellation
 * charges through [interaction].
 */
class BillInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction

    var interaction: Interaction? = null

    val totalView = TextView(context)

    init {
        orientation = VERTICAL
        addView(totalView)
        addView(
            TextView(context).apply {
                text = ResourceUtils.getString(R.string.cancellation_charges)
                setOnClickListener(MultiActionClickListener(this@BillInfoView, 16))
            },
        )
    }
}
