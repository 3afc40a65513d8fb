package com.library.zomato.ordering.data

import java.io.Serializable

/**
 * Dishes to put in the cart when it opens (e.g. a reorder): restaurant id to (item id to quantity).
 */
data class ResOrderListData(val resOrders: HashMap<Int, HashMap<String, Int>>? = null) : Serializable
