package com.library.zomato.ordering.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Takes the actions tapped in a cart. */
interface CartActionListener {
    fun onCartAction(action: ActionItemData?)
}
