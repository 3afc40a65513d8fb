/*
 * Keeps the mute setting in BasePreferencesManager under one key, unmuted by default;
 * isSoundEnabled is its inverse, so writing either property changes the same stored value.
 */
package com.zomato.ui.lib.organisms.snippets.video.utils

import com.zomato.commons.helpers.BasePreferencesManager

/**
 * The user's video settings, kept between runs.
 */
object VideoPreferences {

    private const val KEY_MUTED = "video_muted"

    @JvmStatic
    var isMuted: Boolean
        get() = BasePreferencesManager.getBoolean(KEY_MUTED, false)
        set(value) = BasePreferencesManager.putBoolean(KEY_MUTED, value)

    @JvmStatic
    var isSoundEnabled: Boolean
        get() = !isMuted
        set(value) {
            isMuted = !value
        }
}
