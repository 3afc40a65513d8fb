package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.ZMenuItem

/**
 * Searches a menu on the device: a dish matches a query when its name or section holds it, whatever the case.
 */
class OfflineSearchHelper {

    fun matches(item: ZMenuItem, query: String?): Boolean = query.isNullOrBlank() ||
        listOfNotNull(item.name, item.category).any { it.contains(query.trim(), ignoreCase = true) }
}
