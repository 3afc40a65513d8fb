package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Takes the actions tapped in UI kit snippets. */
interface AtomicLibDataListener {
    fun onActionItemClick(action: ActionItemData?)

    object AtomicLibDataListenerActions {
        /**
         * Hands [action] to [listener], if any; the trailing slots (source views and extras this
         * listener does not take, and a default-argument mask) are ignored.
         */
        @JvmStatic
        fun handleActionItem(listener: AtomicLibDataListener?, action: ActionItemData?, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, mask: Int) {
            listener?.onActionItemClick(action)
        }
    }
}
