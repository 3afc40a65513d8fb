package com.library.zomato.commonskit.sharedpref

import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.lib.data.action.BlockerConfigData

/**
 * Preferences of the consumer kit: which blockers the user has already been shown.
 */
object ZBasePreferencesManager {

    private const val BLOCKER_SHOWN_PREFIX = "blocker_shown_"

    /**
     * A blocker is shown once per id. A blocker without config is never shown; one without an id
     * cannot be remembered, so it is always shown.
     */
    @JvmStatic
    fun shouldShowBlocker(config: BlockerConfigData?): Boolean {
        if (config == null) return false
        val id = config.id ?: return true
        return !BasePreferencesManager.getBoolean(BLOCKER_SHOWN_PREFIX + id, false)
    }

    @JvmStatic
    fun markBlockerShown(config: BlockerConfigData?) {
        val id = config?.id ?: return
        BasePreferencesManager.putBoolean(BLOCKER_SHOWN_PREFIX + id, true)
    }
}
