/*
 * Before the list's children are drawn, walks every attached child and fills a rounded rectangle
 * at its bounds when the provider accepts its adapter position; the corner radius comes from a
 * dimension resource, and one Paint and one RectF are reused for every child.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

/**
 * Draws a rounded [backgroundColor] card behind the items [provider] picks.
 */
class BackgroundItemDecoration(
    private val provider: BackgroundProvider,
    @ColorInt backgroundColor: Int,
    context: Context?,
) : RecyclerView.ItemDecoration() {

    interface BackgroundProvider {
        fun shouldDrawBackground(position: Int): Boolean
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = backgroundColor }
    /**
     * With a null context the radius is 0, giving square corners.
     */
    private val radius = context?.resources?.getDimension(R.dimen.sushi_spacing_base) ?: 0f
    private val rect = RectF()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Children that are removed or not yet bound report NO_POSITION and are skipped rather
            // than passed to the provider.
            if (position == RecyclerView.NO_POSITION || !provider.shouldDrawBackground(position)) continue
            rect.set(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat())
            c.drawRoundRect(rect, radius, radius, paint)
        }
    }
}
