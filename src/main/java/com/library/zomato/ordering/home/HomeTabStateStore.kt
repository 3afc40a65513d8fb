package com.library.zomato.ordering.home

/**
 * Which home tabs are hidden, by track id; null until the home data sets it.
 */
object HomeTabStateStore {
    @JvmStatic
    var tabStates: MutableMap<String?, Boolean>? = null
}
