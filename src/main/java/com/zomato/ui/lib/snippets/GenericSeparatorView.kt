/*
 * Draws one grey horizontal line across its width at its vertical centre. setData picks a dashed
 * or solid stroke and redraws.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType

/** A one-line separator, solid or dashed as its data says. */
class GenericSeparatorView(context: Context) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.resources.getColor(R.color.sushi_grey_100, context.theme)
        // The floor keeps the line visible when the dimension is below a pixel, e.g. 0.5 becomes
        // 1.
        strokeWidth = context.resources.getDimension(R.dimen.sushi_spacing_pico).coerceAtLeast(1f)
        style = Paint.Style.STROKE
    }

    fun setData(data: SnippetConfigSeparatorType?) {
        // Null data or any type but DASHED gives a solid line; dashes are 8 px on and 8 px off.
        paint.pathEffect = if (data?.type == SnippetConfigSeparatorType.DASHED) DashPathEffect(floatArrayOf(DASH, DASH), 0f) else null
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height follows the stroke, truncated and at least 1 px, e.g. a 2.7 px stroke gives a
        // height of 2; width is whatever the parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), paint.strokeWidth.toInt().coerceAtLeast(1))
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        canvas.drawLine(0f, y, width.toFloat(), y, paint)
    }

    private companion object {
        const val DASH = 8f
    }
}
