package com.zomato.android.zmediakit.photos.photos.view

import android.view.ScaleGestureDetector

/**
 * Passes each pinch's zoom factor to the photo's gesture listener.
 */
class ScaleGestureListener(private val holder: PhotoViewHolder) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        holder.gestureListener?.onScale(detector.scaleFactor)
        return true
    }
}
