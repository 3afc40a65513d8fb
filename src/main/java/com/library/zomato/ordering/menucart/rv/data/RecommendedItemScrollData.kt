package com.library.zomato.ordering.menucart.rv.data

/**
 * Adapter position of a recommended item that the menu scrolls to.
 */
data class RecommendedItemScrollData(val position: Int)
