/*
 * Draws a row of rounded dots, one per page, and widens the current page into a dash. The current
 * page is tracked as a fractional position that setCurrentPage animates over 250 ms, and each
 * frame triggers a redraw, so the dash shrinks on the old page as it grows on the new one. Both
 * onMeasure and onDraw are driven by pageCount, and reset jumps back to page 0 without animating.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.zomato.dining.zomatoPayV3.statusPage.StatusActionRunnable

/**
 * Pager indicator: a dot per page, the current page drawn as a dash that slides when it changes,
 * on a pill-shaped background of [bgColor].
 */
class AnimatedDotDashPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @ColorInt
    var bgColor: Int = 0
        set(value) {
            field = value
            // The pill radius depends on the laid-out height.
            post(StatusActionRunnable(this, 13))
        }

    @ColorInt
    var dotColor: Int = 0xFFBDBDBD.toInt()

    @ColorInt
    var dashColor: Int = 0xFF212121.toInt()

    /**
     * Negative counts are clamped to 0, and layout is requested because the measured width depends
     * on the count.
     */
    var pageCount: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
            requestLayout()
            invalidate()
        }

    private var position: Float = 0f
    private var animator: ValueAnimator? = null

    private val density = resources.displayMetrics.density
    private val dotSize = 6 * density
    private val dashWidth = 16 * density
    private val gap = 4 * density
    private val padding = 6 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    /** Back to the first page at once, without animating. */
    fun reset() {
        animator?.cancel()
        position = 0f
        invalidate()
    }

    fun setCurrentPage(page: Int) {
        if (pageCount == 0) return
        // Out-of-range pages are clamped; e.g. with 4 pages, page 7 becomes 3.
        val target = page.coerceIn(0, pageCount - 1).toFloat()
        // Cancelling leaves position where the old animation stopped, so the new one starts from
        // there without a jump.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(position, target).apply {
            duration = 250L
            addUpdateListener {
                // The cast to Float is needed because ofFloat yields Float values.
                position = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is one dash plus a dot and gap per other page, plus padding; e.g. at density 1
        // with 3 pages, 12 + 2*10 + 16 = 48 px.
        val width = if (pageCount == 0) 0f else 2 * padding + (pageCount - 1) * (dotSize + gap) + dashWidth
        setMeasuredDimension(
            resolveSize(width.toInt(), widthMeasureSpec),
            resolveSize((2 * padding + dotSize).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Centres the dots vertically in whatever height the view was given.
        val top = (height - dotSize) / 2
        var x = padding
        for (i in 0 until pageCount) {
            // The page nearest the dash position widens towards a dash as it takes over.
            val closeness = (1f - kotlin.math.abs(position - i)).coerceIn(0f, 1f)
            // At position 0.5, pages 0 and 1 each get closeness 0.5 and width 11 (6 + 10*0.5),
            // which totals 22, the same as one dash and one dot, so the row keeps the measured
            // width throughout.
            val w = dotSize + (dashWidth - dotSize) * closeness
            // The colour flips only once closeness passes one half; at exactly 0.5 both
            // neighbouring pages use dotColor.
            paint.color = if (closeness > 0.5f) dashColor else dotColor
            rect.set(x, top, x + w, top + dotSize)
            // A corner radius of half the dot size makes the dots circles and rounds the ends of
            // the dash.
            canvas.drawRoundRect(rect, dotSize / 2, dotSize / 2, paint)
            x += w + gap
        }
    }
}
