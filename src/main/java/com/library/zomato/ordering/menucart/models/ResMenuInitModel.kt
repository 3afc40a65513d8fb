package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/**
 * How a restaurant's menu and cart page opens: the restaurant, the flow it serves and the query it came with.
 */
data class ResMenuInitModel(
    val resId: Int? = null,
    val flow: Flow = Flow.MENU,
    val queryParams: String? = null,
) : Serializable {

    enum class Flow { MENU, DINING }
}
