package com.library.zomato.ordering.preferences.domain

/**
 * Whether the preference sheet was shown in this session.
 */
object PreferenceSheetTracker {
    @JvmStatic
    @Volatile
    var isShown = false
}
