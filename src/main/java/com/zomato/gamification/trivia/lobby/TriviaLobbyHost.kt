package com.zomato.gamification.trivia.lobby

import android.os.Handler

/**
 * Screen hosting the trivia lobby; its handler carries the lobby's delayed steps.
 */
interface TriviaLobbyHost {
    val handler: Handler
}
