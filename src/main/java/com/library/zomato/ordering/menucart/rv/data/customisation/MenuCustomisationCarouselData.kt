package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * Images of an item on its customisation page, auto-scrolled; currentPosition is the page shown.
 */
data class MenuCustomisationCarouselData(
    val carouselData: CarouselItems? = null,
    var currentPosition: Int = 0
) {
    data class CarouselItems(val images: List<ImageData>? = null) {
        val itemCount: Int
            get() = images?.size ?: 0
    }
}
