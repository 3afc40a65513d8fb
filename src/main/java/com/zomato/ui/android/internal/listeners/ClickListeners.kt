package com.zomato.ui.android.internal.listeners

interface ClickListeners {
    /** A tap on a list row that its layout binds. */
    interface OnItemClickListener {
        fun onClick()
    }
}
