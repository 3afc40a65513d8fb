/*
 * Reads and writes the app's private preference file named PREFERENCES_NAME. The SharedPreferences
 * instance is cached: init sets it from the application context, and otherwise the preferences
 * getter opens it on first use through ResourceUtils.getContext. Every write uses apply, so it is
 * saved in the background while a read right after already sees the new value in memory.
 */
package com.zomato.commons.helpers

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's shared preferences. Note that [putInt] takes the value before the key.
 */
object BasePreferencesManager {

    const val PREFERENCES_NAME = "application_settings"

    private var sharedPreferences: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        sharedPreferences = context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    @JvmStatic
    val preferences: SharedPreferences
        get() = sharedPreferences ?: ResourceUtils.getContext()
            .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .also { sharedPreferences = it }

    @JvmStatic
    fun getString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    @JvmName("getStringOrNull")
    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    @JvmStatic
    fun getStringPreference(key: String, defaultValue: String): String = getString(key, defaultValue)

    @JvmStatic
    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    @JvmStatic
    fun putInt(value: Int, key: String) {
        // The value comes first in the arguments but is passed to the editor after the key.
        preferences.edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    /** As [putInt], the value comes before the key. */
    @JvmStatic
    fun putLong(value: Long, key: String) = putLong(key, value)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
