package com.zomato.gamification.trivia

import com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel
import com.zomato.gamification.trivia.lobby.TriviaResultConfigHolder
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Helpers shared by the trivia pages.
 */
object TriviaUtils {

    /** Shows the toolbar of the config used before results are out. */
    @JvmStatic
    fun applyResultConfig(config: TriviaLobbyResponseModel.PreResultConfig?, holder: TriviaResultConfigHolder) {
        holder.preResultConfig = config
        holder.toolbarLD.value = config?.triviaToolbarData
    }

    @JvmStatic
    fun trackImpression(data: BaseTrackingData?) {
        data ?: return
        AtomicLibInit.provider?.actionHandler()?.trackImpression(data)
    }
}
