package com.zomato.library.locations

/**
 * State of the location screens shared across the app.
 */
object LocationsManager {

    /**
     * True while a location selection screen is on screen; other screens hold back their own
     * prompts meanwhile.
     */
    @JvmStatic
    @Volatile
    var isLocationFlowActive: Boolean = false
}
