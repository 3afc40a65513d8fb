package com.library.zomato.ordering.preferences.domain

/**
 * Whether the server asked for the preference sheet, from the last preferences fetch.
 */
object PreferencesDomain {
    @JvmStatic
    @Volatile
    var shouldShowPreferences = false
}
