package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * An option of a dine sub-order; a tap reports the option's action and index to the listener.
 */
class DineSubOrderOptionsSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    var data: DineSubOrderOptionsData? = null

    interface Listener {
        fun onOptionClicked(clickAction: ActionItemData?, index: Int?)
    }
}
