package com.zomato.gamification.handcricket.gameplay

/** Halfway through the user's hand flip: the hand turns to its other side. */
class LeftFlipAction(val fragment: HCGamePlayFragment) : Runnable {
    override fun run() = fragment.showLeftSecondaryImage()
}
