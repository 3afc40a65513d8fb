package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import com.facebook.shimmer.ShimmerFrameLayout
import com.zomato.ui.atomiclib.utils.applyShimmer

/**
 * Loading placeholder: shows a skeleton layout under a running shimmer.
 */
class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ShimmerFrameLayout(context, attrs) {

    /**
     * Replaces the skeleton with [layoutRes] and (re)starts the shimmer over it.
     */
    fun startShimmerAnimation() = startShimmer()

    fun stopShimmerAnimation() = stopShimmer()

    fun setShimmerLayout(@LayoutRes layoutRes: Int) {
        removeAllViews()
        LayoutInflater.from(context).inflate(layoutRes, this, true)
        applyShimmer()
    }
}
