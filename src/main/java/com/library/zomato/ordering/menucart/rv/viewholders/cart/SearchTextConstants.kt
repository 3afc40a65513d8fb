/*
 * Fallback text searchText returns while the search input is blank.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

object SearchTextConstants {
    const val defaultSearchText = "Search"
}
