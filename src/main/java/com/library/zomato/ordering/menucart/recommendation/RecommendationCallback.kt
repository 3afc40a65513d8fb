package com.library.zomato.ordering.menucart.recommendation

/**
 * Told when the menu starts scrolling to a recommended item and which position it scrolls to.
 */
interface RecommendationCallback {
    fun onScrollStart()

    fun onSmoothScrollTo(position: Int)
}
