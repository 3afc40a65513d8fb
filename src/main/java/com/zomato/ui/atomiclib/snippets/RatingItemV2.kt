package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/**
 * One star of [RatingStarView]: the left [rating] share (0 to 1) is drawn in the star colour, or
 * the filled colour while none is set (-1); the rest in the unfilled colour, or the default one.
 */
class RatingItemV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var rating: Double = 0.0

    private var filledColor = Color.RED
    private var defaultColor = Color.BLACK
    private var starColor = -1
    private var unfilledColor = -1
    private val star = StarShape()

    fun setFilledColor(color: Int) {
        filledColor = color
        invalidate()
    }

    fun setDefaultColor(color: Int) {
        defaultColor = color
        invalidate()
    }

    fun setStarColor(color: Int) {
        starColor = color
        invalidate()
    }

    fun setStarUnfilledColor(color: Int) {
        unfilledColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        star.draw(
            canvas, this, rating,
            if (starColor != -1) starColor else filledColor,
            if (unfilledColor != -1) unfilledColor else defaultColor,
            null,
        )
    }
}
