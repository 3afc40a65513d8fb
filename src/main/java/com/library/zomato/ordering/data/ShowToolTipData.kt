package com.library.zomato.ordering.data

/**
 * A hint to show at the menu's filter.
 */
data class ShowToolTipData(val message: String)
