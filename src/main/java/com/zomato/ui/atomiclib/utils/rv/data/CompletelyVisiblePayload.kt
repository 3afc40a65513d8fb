package com.zomato.ui.atomiclib.utils.rv.data

/** A rebind payload telling a row whether it is now completely visible. */
data class CompletelyVisiblePayload(val isCompletelyVisible: Boolean)
