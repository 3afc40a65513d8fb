/*
 * Builds a ten-vertex path that alternates an outer and an inner radius, paints it whole in the
 * empty colour, then repaints it, clipped to the left share, in the filled colour. When a border
 * colour is given, it last strokes the outline 1 dp wide. The path and paint are reused on every
 * call.
 */
package com.zomato.ui.atomiclib.snippets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A five-pointed star filling a view's content box, drawn filled from the left up to a fraction.
 */
internal class StarShape {
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun draw(canvas: Canvas, view: View, fraction: Double, filledColor: Int, emptyColor: Int, borderColor: Int?) {
        val left = view.paddingLeft.toFloat()
        val top = view.paddingTop.toFloat()
        val width = (view.width - view.paddingLeft - view.paddingRight).toFloat()
        val height = (view.height - view.paddingTop - view.paddingBottom).toFloat()
        // Before layout, or when padding eats the whole box, nothing is drawn.
        if (width <= 0f || height <= 0f) return
        val outer = min(width, height) / 2f
        val cx = left + width / 2f
        // The centre drops by a tenth of the radius, so with a radius of 10 it moves down 1 px.
        val cy = top + height / 2f + outer * 0.1f
        path.reset()
        // Vertex i sits at -90 + 36·i degrees, so i = 0 points straight up; even vertices use the
        // outer radius and odd ones 45% of it.
        for (i in 0 until 10) {
            val r = if (i % 2 == 0) outer else outer * 0.45f
            val angle = Math.toRadians(-90.0 + i * 36.0)
            val x = cx + (r * cos(angle)).toFloat()
            val y = cy + (r * sin(angle)).toFloat()
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        paint.style = Paint.Style.FILL
        paint.color = emptyColor
        canvas.drawPath(path, paint)
        // Out-of-range fractions are clamped, so 1.7 fills the whole star and -1 fills none of it.
        val share = fraction.coerceIn(0.0, 1.0).toFloat()
        if (share > 0f) {
            canvas.save()
            // The clip runs from the star's left edge over 2·outer·share; with outer 10 and share
            // 0.5 that is 10 px, the left half.
            canvas.clipRect(cx - outer, top, cx - outer + 2 * outer * share, top + height)
            paint.color = filledColor
            canvas.drawPath(path, paint)
            canvas.restore()
        }
        if (borderColor != null) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = view.resources.displayMetrics.density
            paint.color = borderColor
            canvas.drawPath(path, paint)
        }
    }
}
