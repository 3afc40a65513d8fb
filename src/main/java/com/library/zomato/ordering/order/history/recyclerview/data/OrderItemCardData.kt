package com.library.zomato.ordering.order.history.recyclerview.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A past order's card in the order history; [tabId] names the order.
 */
data class OrderItemCardData(
    val tabId: String?,
    val title: String? = null,
    val ratingNowSnippetData: RatingNowSnippetData? = null,
) : UniversalRvData

/** The order card's prompt to rate the order, with its [button]. */
data class RatingNowSnippetData(val title: TextData? = null, val button: ButtonData? = null)
