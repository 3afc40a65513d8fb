package com.library.zomato.commonskit.sharedpref

import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.lib.data.action.BlockerConfigData
import com.zomato.ui.lib.organisms.snippets.icontext.SocialButtonAnimationConfig

/**
 * Preferences of the consumer kit: which blockers the user has already been shown.
 */
object ZBasePreferencesManager {

    private const val BLOCKER_SHOWN_PREFIX = "blocker_shown_"
    private const val BOOKMARK_LOTTIE_URL = "bookmark_lottie_url"
    private const val DEFAULT_BOOKMARK_LOTTIE_URL = "https://cdn.example/data/file_assets/bookmark_animation.json"

    /**
     * The animation of the bookmark button: the one the server configured, else the app's own.
     */
    @JvmStatic
    fun getBookmarkLottieData(): SocialButtonAnimationConfig =
        SocialButtonAnimationConfig(AnimationData(url = BasePreferencesManager.getString(BOOKMARK_LOTTIE_URL, DEFAULT_BOOKMARK_LOTTIE_URL)))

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
