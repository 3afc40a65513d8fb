package com.zomato.gamification.handcricket.gameplay

/**
 * The source of a hand cricket game's states.
 */
interface HCGameRepo {
    /**
     * Continues the game after the screen came back.
     */
    fun resume()
}
