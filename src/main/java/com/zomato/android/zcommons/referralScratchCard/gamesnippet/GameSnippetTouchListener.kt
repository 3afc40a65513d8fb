package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Takes every touch, so the user cannot drag the row while the game scrolls it itself.
 */
class GameSnippetTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
