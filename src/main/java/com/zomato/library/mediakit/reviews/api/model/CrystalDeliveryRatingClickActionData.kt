package com.zomato.library.mediakit.reviews.api.model

import java.io.Serializable

/**
 * The action of a delivery order that opens its rating, on the tab it names.
 */
data class CrystalDeliveryRatingClickActionData(
    val tabId: String? = null,
) : Serializable
