package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The timeline of a trivia event, as the lobby polls it: how long the event runs, in seconds.
 */
class TriviaLobbyEventTimelineResponse(
    @Expose @SerializedName("event_duration") val eventDuration: Long? = null
) : TriviaBaseResponseModel()
