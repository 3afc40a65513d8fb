/*
 * Draws a filled, anti-aliased triangle that fills its bounds. The tip sits at the middle of one
 * edge, and the base lies along the opposite edge.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A triangle of [color] filling its bounds, pointing up ([direction] 1), down (3), left (0) or right (2). */
class ArrowDrawable(color: Int, private val direction: Int) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color; style = Paint.Style.FILL }

    /**
     * Builds a fresh Path on each draw from the current bounds. For example, bounds (0,0,20,10)
     * with direction 3 give the points (0,0), (10,10) and (20,0).
     */
    override fun draw(canvas: Canvas) {
        val b = bounds
        val path = Path()
        when (direction) {
            0 -> { path.moveTo(b.right.toFloat(), b.top.toFloat()); path.lineTo(b.left.toFloat(), b.exactCenterY()); path.lineTo(b.right.toFloat(), b.bottom.toFloat()) }
            2 -> { path.moveTo(b.left.toFloat(), b.top.toFloat()); path.lineTo(b.right.toFloat(), b.exactCenterY()); path.lineTo(b.left.toFloat(), b.bottom.toFloat()) }
            3 -> { path.moveTo(b.left.toFloat(), b.top.toFloat()); path.lineTo(b.exactCenterX(), b.bottom.toFloat()); path.lineTo(b.right.toFloat(), b.top.toFloat()) }
            else -> { path.moveTo(b.left.toFloat(), b.bottom.toFloat()); path.lineTo(b.exactCenterX(), b.top.toFloat()); path.lineTo(b.right.toFloat(), b.bottom.toFloat()) }
        }
        // Closing the path adds the base edge, so the fill covers the whole triangle.
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        // invalidateSelf asks the host to redraw with the new alpha.
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Translucent because the corners outside the triangle stay transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
