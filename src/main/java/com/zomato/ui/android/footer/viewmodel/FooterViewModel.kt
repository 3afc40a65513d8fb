/*
 * Holds a list footer's HomeListFooterData and the listener that is told of footer clicks, along
 * with their action.
 */
package com.zomato.ui.android.footer.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The footer of a list.
 */
class FooterViewModel {

    interface Listener {
        fun onFooterClicked(action: ActionItemData?)
    }

    var listener: Listener? = null
    var data: HomeListFooterData? = null
}
