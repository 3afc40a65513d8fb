package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/**
 * What a restaurant's menu hands to its cart: the extra params of the order (e.g. fulfillment_type,
 * scheduling_info) and params encoded as a JSON object.
 */
data class MenuCartInitModel(
    val extraQueryParams: Map<String, String>? = null,
    val encodedParams: String? = null,
) : Serializable
