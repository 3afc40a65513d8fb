package com.zomato.android.zmediakit.photos.photos.view

import android.annotation.SuppressLint
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewTreeObserver

/**
 * Once the photo is laid out, hands its touches to [detector] and stops listening.
 */
class PhotoLayoutListener(
    private val view: View,
    private val holder: PhotoViewHolder,
    private val detector: ScaleGestureDetector
) : ViewTreeObserver.OnGlobalLayoutListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        holder.scaleDetector = detector
        view.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }
}
