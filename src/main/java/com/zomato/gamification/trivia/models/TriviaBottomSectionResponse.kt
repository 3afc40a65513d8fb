package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The bottom section of a trivia page, fetched on its own.
 */
class TriviaBottomSectionResponse(
    @Expose @SerializedName("bottom_section") val bottomSectionData: TriviaBottomSectionData? = null
) : TriviaBaseResponseModel()
