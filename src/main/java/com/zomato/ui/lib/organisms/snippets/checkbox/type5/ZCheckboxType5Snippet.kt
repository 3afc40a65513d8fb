package com.zomato.ui.lib.organisms.snippets.checkbox.type5

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A checkbox snippet of type 5 with a button under it.
 */
class ZCheckboxType5Snippet(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onBottomContainerButtonClicked(action: ActionItemData?)
    }

    var listener: Listener? = null
}
