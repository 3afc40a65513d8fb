package com.zomato.ui.android.buttonSet

/**
 * Told when an option of a choice is picked or given up.
 */
interface ItemSelectionListener<T> {
    fun onItemSelected(item: T)

    fun onItemDeselected(item: T)
}
