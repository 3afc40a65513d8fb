package com.zomato.gamification.trivia.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A trivia response that carries a list section.
 */
interface TriviaSectionDataProvider {
    fun getSectionData(): List<UniversalRvData>?
}
