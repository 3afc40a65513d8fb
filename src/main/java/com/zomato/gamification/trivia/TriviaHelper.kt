package com.zomato.gamification.trivia

import androidx.lifecycle.MutableLiveData
import com.zomato.gamification.trivia.data.TriviaLowInternetConfig

/**
 * Quiz-wide state shared by the trivia screens.
 */
object TriviaHelper {

    /**
     * The low-internet config in force, null while the connection keeps up.
     */
    @JvmStatic
    val activeLowInternetConfig = MutableLiveData<TriviaLowInternetConfig?>()

    /**
     * Puts [config] in force for every quiz screen and tells [onApplied]; a null config changes
     * nothing.
     */
    @JvmStatic
    fun handleLowInternetConfig(config: TriviaLowInternetConfig?, onApplied: ((TriviaLowInternetConfig) -> Unit)?) {
        if (config == null) return
        activeLowInternetConfig.postValue(config)
        onApplied?.invoke(config)
    }
}
