package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A row holding a button; its tap reaches [ButtonViewActionListener].
 */
class ButtonItemViewRenderer {

    interface ButtonViewActionListener {
        fun handleClickAction(data: ActionItemData?, mixPanelString: String?)
    }
}
