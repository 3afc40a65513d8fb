package com.zomato.gamification.handcricket.gameplay

/** The opponent's flip is over: the ball's result goes on screen. */
class RightFlipEndAction(val fragment: HCGamePlayFragment) : Runnable {
    override fun run() = fragment.onFlipAnimationEnd()
}
