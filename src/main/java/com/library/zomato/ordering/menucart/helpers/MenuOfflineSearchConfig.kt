package com.library.zomato.ordering.menucart.helpers

/**
 * How the menu is searched on the device.
 */
class MenuOfflineSearchConfig {

    /** The search bar at the bottom of the menu. */
    class BottomSearchBarData
}
