package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/**
 * One star of [ZMenuRating]: the left [fillFraction] (0 to 1) in [starColor], the rest in
 * [baseColor], outlined in [borderColor] when one is set (not transparent).
 */
class RatingItemV4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var fillFraction: Double = 0.0
    var starColor: Int = Color.RED
    var baseColor: Int = Color.BLACK
    var borderColor: Int = Color.TRANSPARENT
    private val star = StarShape()

    fun setFilledColor(color: Int) {
        starColor = color
        invalidate()
    }

    fun setDefaultColor(color: Int) {
        baseColor = color
        invalidate()
    }

    fun redraw() = invalidate()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        star.draw(canvas, this, fillFraction, starColor, baseColor, borderColor.takeIf { it != Color.TRANSPARENT })
    }
}
