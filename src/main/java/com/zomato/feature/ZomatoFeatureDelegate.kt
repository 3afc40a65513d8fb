package com.zomato.feature

import com.zomato.commons.helpers.BasePreferencesManager
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Remote feature flags. The values the server sends are stored in the app's preferences under
 * [KEY_PREFIX] + the flag key; a flag the server never sent reads as its default. Each read sees
 * the stored value at that moment.
 */
class ZomatoFeatureDelegate {

    inner class BooleanFlag(private val key: String, private val defaultValue: Boolean) : ReadOnlyProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
            BasePreferencesManager.getBoolean(KEY_PREFIX + key, defaultValue)
    }

    inner class LongFlag(private val key: String, private val defaultValue: Long) : ReadOnlyProperty<Any?, Long> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Long =
            BasePreferencesManager.getLong(KEY_PREFIX + key, defaultValue)
    }

    inner class StringFlag(private val key: String, private val defaultValue: String) : ReadOnlyProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String =
            BasePreferencesManager.getString(KEY_PREFIX + key, defaultValue)
    }

    companion object {
        const val KEY_PREFIX = "feature_flag_"
    }
}
