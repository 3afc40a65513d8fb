package com.library.zomato.ordering.dine.commons.snippets.timelineHeader

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Header of the dine order timeline; a tap reports the header's action to the listener.
 */
class DineTimelineHeaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    var data: DineTimelineHeaderData? = null

    interface Listener {
        fun onHeaderClicked(clickAction: ActionItemData?)
    }
}
