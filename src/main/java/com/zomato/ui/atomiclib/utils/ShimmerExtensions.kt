package com.zomato.ui.atomiclib.utils

import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Gives the layout the UI kit's loading shimmer and starts it.
 */
fun ShimmerFrameLayout.applyShimmer() {
    setShimmer(
        Shimmer.AlphaHighlightBuilder()
            .setBaseAlpha(0.6f)
            .setHighlightAlpha(1f)
            .setDuration(1000L)
            .setAutoStart(true)
            .build()
    )
    startShimmer()
}
