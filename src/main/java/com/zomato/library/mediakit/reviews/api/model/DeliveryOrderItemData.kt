package com.zomato.library.mediakit.reviews.api.model

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A past delivery order that the user can review.
 */
data class DeliveryOrderItemData(
    val clickAction: ActionItemData? = null,
) : Serializable
