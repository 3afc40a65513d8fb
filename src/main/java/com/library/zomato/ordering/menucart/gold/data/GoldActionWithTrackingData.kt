package com.library.zomato.ordering.menucart.gold.data

/**
 * A gold action and the place it is tracked as started from.
 */
data class GoldActionWithTrackingData(
    val goldActionData: GoldActionData,
    val trackingSource: String?,
)
