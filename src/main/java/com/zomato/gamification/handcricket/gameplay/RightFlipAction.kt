package com.zomato.gamification.handcricket.gameplay

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.UiUtils

/** Halfway through the opponent's flip: [imageView] shows the hand the opponent played. */
class RightFlipAction(val imageView: ZRoundedImageView, val fragment: HCGamePlayFragment) : Runnable {
    override fun run() {
        fragment.leftRight?.image?.let { UiUtils.setImageData(imageView, it) }
    }
}
