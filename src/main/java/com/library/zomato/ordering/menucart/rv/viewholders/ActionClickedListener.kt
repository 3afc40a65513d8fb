package com.library.zomato.ordering.menucart.rv.viewholders

/**
 * Hears the tap on a row that stands for one action (schedule later, order anyway, remove, save).
 */
fun interface ActionClickedListener {
    fun onActionClicked()
}
