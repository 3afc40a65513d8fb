package com.library.zomato.ordering.menucart.rv.data

/**
 * State of the super-hit dishes carousel.
 */
data class SuperHitCarouselData(
    var isAutoScrollEnabled: Boolean = true
)
