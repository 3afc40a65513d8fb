package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Takes the actions tapped in UI kit snippets. */
interface AtomicLibDataListener {
    fun onActionItemClick(action: ActionItemData?)
}
