/*
 * Paints a card under each attached list child: for each position it asks the StyleProvider
 * whether to draw, resolves a fill colour, four corner radii and an optional border through chains
 * of fallbacks, builds a rounded path at the child's bounds, fills it and strokes it. The second
 * constructor adapts a SnippetDecorationProvider plus a DecorationDataProvider into a
 * StyleProvider. The Config, read once per draw pass, supplies defaults when neither the provider
 * nor the item's decoration has a colour or radius.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDataProvider
import com.zomato.ui.lib.data.DecorationData
import com.zomato.ui.lib.organisms.snippets.helper.data.DecorationDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.decoration.SnippetDecorationProvider

/**
 * Draws each list item on a card behind it: the background colour, corner radii and border that [styleProvider]
 * gives for its position. Items with no background colour, or whose shouldDrawBackground is false, get no card.
 */
class SnippetDecorationHelper(private val styleProvider: StyleProvider) : RecyclerView.ItemDecoration() {

    /** Cards as [provider] gives them, with [itemProvider]'s decoration where [provider] gives none. */
    constructor(provider: SnippetDecorationProvider, itemProvider: DecorationDataProvider) : this(object : StyleProvider {
        // The item provider is asked only when the snippet provider returns null for that
        // position.
        override fun getDecorationData(position: Int) = provider.getDecorationData(position) ?: itemProvider.getDecorationData(position)
        override fun getTopRadius(position: Int) = provider.getTopRadius(position)
        override fun shouldDrawBackground(position: Int) = provider.shouldDraw(position)
        override fun getDecorationTag(position: Int) = provider.getDecorationType(position)
        override fun getStrokeColor(position: Int) = provider.getBorderColor(position)
        // This adapter gives no border data and no Config, so a stroke is drawn only when
        // getBorderColor returns a colour, at a width of one density unit, and Config defaults
        // never apply.
        override fun getBorderData(position: Int): BorderDataProvider? = null
        override fun getCornerRadiusData(position: Int) = provider.getCornerRadiusData(position)
        override fun getConfig(): Config? = null
        override fun getElevation(position: Int) = provider.getElevation(position)
        override fun getBottomRadius(position: Int) = provider.getBottomRadius(position)
        override fun getBackgroundColor(position: Int) = provider.getBgColor(position)
    })

    interface StyleProvider {
        fun getDecorationData(position: Int): DecorationData?
        fun getTopRadius(position: Int): Float?
        fun shouldDrawBackground(position: Int): Boolean?
        fun getDecorationTag(position: Int): String?
        fun getStrokeColor(position: Int): Int?
        fun getBorderData(position: Int): BorderDataProvider?
        fun getCornerRadiusData(position: Int): CornerRadiusData?
        fun getConfig(): Config?
        fun getElevation(position: Int): Float?
        fun getBottomRadius(position: Int): Float?
        fun getBackgroundColor(position: Int): Int?
    }

    /**
     * Defaults for items that give no radius or colour of their own.
     */
    data class Config(val cornerRadius: Float? = null, val backgroundColor: Int? = null)

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val config = styleProvider.getConfig()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Only an explicit false skips the item; a null answer draws as if true.
            if (position == RecyclerView.NO_POSITION || styleProvider.shouldDrawBackground(position) == false) continue
            val decoration = styleProvider.getDecorationData(position)
            // Colour precedence: the provider's colour, then the decoration's bgColor, then the
            // Config default; with none of them the item gets no card and no border.
            val color = styleProvider.getBackgroundColor(position)
                ?: UiUtils.getColorFromData(parent.context, decoration?.bgColor) ?: config?.backgroundColor ?: continue
            val corners = styleProvider.getCornerRadiusData(position)
            // Radius precedence per corner: the CornerRadiusData corner, then getTopRadius or
            // getBottomRadius, then the decoration radius, then Config, then 0. For example, top
            // 12, no bottom radius and decoration radius 4 gives 12 on both top corners and 4 on
            // both bottom corners.
            val fallback = decoration?.cornerRadius ?: config?.cornerRadius ?: 0f
            val top = styleProvider.getTopRadius(position) ?: fallback
            val bottom = styleProvider.getBottomRadius(position) ?: fallback
            // Path.addRoundRect takes eight values, an x and a y radius per corner in top-left,
            // top-right, bottom-right, bottom-left order, so each radius is doubled.
            val radii = floatArrayOf(
                corners?.topLeft ?: top, corners?.topRight ?: top,
                corners?.bottomRight ?: bottom, corners?.bottomLeft ?: bottom
            ).flatMap { listOf(it, it) }.toFloatArray()
            val path = Path().apply {
                addRoundRect(RectF(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat()), radii, Path.Direction.CW)
            }
            fill.color = color
            c.drawPath(path, fill)
            val border = styleProvider.getBorderData(position)
            val strokeColor = styleProvider.getStrokeColor(position) ?: UiUtils.getColorFromData(parent.context, border?.borderColor)
            if (strokeColor != null) {
                stroke.color = strokeColor
                stroke.strokeWidth = border?.borderWidth ?: parent.resources.displayMetrics.density
                c.drawPath(path, stroke)
            }
        }
    }
}
