package com.zomato.gamification.handcricket.gameplay

/**
 * Drives a hand cricket game screen from its repo.
 */
class HCGameController(val gameRepo: HCGameRepo?)
