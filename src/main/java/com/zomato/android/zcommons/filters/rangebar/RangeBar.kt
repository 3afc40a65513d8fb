/*
 * Draws a track of ticks from 1 to totalValue, with a coloured segment from realStartValue to
 * realEndValue, thumbs, optional tick dots, a bubble and labels, all placed by x(). Only
 * setRangeValues redraws; the other setters just store values until the next draw. A touch counts
 * only when it is lifted: the lift point snaps to a tick, becomes the new end value, and is sent
 * to both listeners.
 */
package com.zomato.android.zcommons.filters.rangebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A bar of [setTotalValue] ticks (1-based) with a selected range, or a single value; a drag moves
 * the end of the range (never below the min restricted value) and tells the listeners.
 */
class RangeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface RangeListener {
        fun onRangeChanged(start: Int, end: Int)
    }

    interface SingleRangeListener {
        fun onValueChanged(value: Int)
    }

    var drawTicksOnTop = false
    /** Whether each tick is marked on the bar. */
    var drawPitstops = false
    /** One thumb that picks a single value; a drag then also moves nothing but that value. */
    var isSingleThumbMode = false
    /**
     * These are tick numbers, not pixels. The segment runs from start to end, and touches move
     * only the end.
     */
    var realStartValue = 1
        private set
    var realEndValue = 1
        private set
    /**
     * One paint is shared by every draw call, so colour, stroke width and text size carry over
     * from one call to the next.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var totalValue = 1
    private var minRestrictedValue = 1
    private var disableRange = false
    private var canUseDisableRangeColor = false
    private var lineThickness = 4
    private var thumbSize = 16
    private var thumbColor = 0xFFEF4F5F.toInt()
    private var disabledLineColor = 0xFFE8EAF0.toInt()
    private var labels: Map<Int, String> = emptyMap()
    private var rangeColors: Map<Int, Int> = emptyMap()
    private var bubbleLabels: Map<Int, String> = emptyMap()
    private var showBubbles = false
    private var ticksEnabled = true
    private var labelsEnabled = true
    private var pitstopTextSize = 0f
    private var rangeListener: RangeListener? = null
    private var singleRangeListener: SingleRangeListener? = null

    /**
     * Clears labels, range colours and values without invalidating. The total, bubbles and thumb
     * styling stay as set.
     */
    fun reset() {
        labels = emptyMap()
        rangeColors = emptyMap()
        realStartValue = 1
        realEndValue = 1
    }

    fun setDisableRange(disable: Boolean) { disableRange = disable }
    fun setCanUseDisableRangeColor(use: Boolean) { canUseDisableRangeColor = use }
    fun setLineThickness(px: Int) { lineThickness = px }
    fun setThumbSize(px: Int) { thumbSize = px }
    fun setThumbColor(color: Int) { thumbColor = color }
    fun setDisabledLineColor(color: Int) { disabledLineColor = color }
    fun setTypeFace(typeface: Typeface?) { paint.typeface = typeface }
    /**
     * Kept at 1 or more so that x() and the touch bounds always have at least one tick.
     */
    fun setTotalValue(total: Int) { totalValue = total.coerceAtLeast(1) }
    fun setMinRestrictedValue(value: Int) { minRestrictedValue = value }
    fun setPitstopLabels(labels: Map<Int, String>) { this.labels = labels }
    fun setRangeColor(colors: Map<Int, Int>?) { rangeColors = colors.orEmpty() }
    fun setBubbleLabels(labels: Map<Int, String>) { bubbleLabels = labels }
    fun setShowBubbles(show: Boolean) { showBubbles = show }
    fun setTicksEnabled(enabled: Boolean) { ticksEnabled = enabled }
    fun setLabelsEnabled(enabled: Boolean) { labelsEnabled = enabled }
    fun setPitstopTextSize(px: Int) { pitstopTextSize = px.toFloat() }
    fun setRangeListener(listener: RangeListener) { rangeListener = listener }
    fun setSingleRangeListener(listener: SingleRangeListener) { singleRangeListener = listener }

    fun setRangeValues(start: Int, end: Int) {
        realStartValue = start
        realEndValue = end
        invalidate()
    }

    /**
     * The start is pinned to tick 1, so the coloured segment begins at the left end of the track.
     */
    fun setSingleValue(value: Int) = setRangeValues(1, value)

    /**
     * Ticks are spread evenly between points inset by thumbSize from each padding edge. For
     * example, width 300, no padding, thumbSize 16 and totalValue 5 give a usable width of 268, so
     * x(3) = 16 + 268*2/4 = 150. With a single tick the divisor is held at 1.
     */
    private fun x(tick: Int) = paddingLeft + thumbSize + (width - paddingLeft - paddingRight - 2f * thumbSize) * (tick - 1) / (totalValue - 1).coerceAtLeast(1)

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        paint.strokeWidth = lineThickness.toFloat()
        paint.color = disabledLineColor
        canvas.drawLine(x(1), y, x(totalValue), y, paint)
        // The range colour is looked up by the end tick, and falls back to thumbColor.
        paint.color = rangeColors[realEndValue] ?: thumbColor
        canvas.drawLine(x(realStartValue), y, x(realEndValue), y, paint)
        canvas.drawCircle(x(realEndValue), y, thumbSize / 2f, paint)
        if (!isSingleThumbMode) canvas.drawCircle(x(realStartValue), y, thumbSize / 2f, paint)
        if (drawPitstops && ticksEnabled) (1..totalValue).forEach { canvas.drawCircle(x(it), y, lineThickness.toFloat(), paint) }
        if (pitstopTextSize > 0f) paint.textSize = pitstopTextSize
        if (showBubbles) bubbleLabels[realEndValue]?.let { canvas.drawText(it, x(realEndValue), y - 2 * thumbSize, paint) }
        // Labels outside start..end are drawn grey only when canUseDisableRangeColor is set.
        if (labelsEnabled) labels.forEach { (tick, label) ->
            paint.color = if (canUseDisableRangeColor && tick !in realStartValue..realEndValue) disabledLineColor else thumbColor
            canvas.drawText(label, x(tick), if (drawTicksOnTop) y - thumbSize else y + 2 * thumbSize, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Uses the same spacing as x(). With the example above, step is 67, and a lift at x
            // 150 gives round(134/67) + 1 = 3.
            val step = (width - paddingLeft - paddingRight - 2f * thumbSize) / (totalValue - 1).coerceAtLeast(1)
            // The lower bound is capped at totalValue, so coerceIn never gets a minimum above its
            // maximum, which would throw.
            val tick = (Math.round((event.x - paddingLeft - thumbSize) / step) + 1).coerceIn(minRestrictedValue.coerceAtMost(totalValue), totalValue)
            setRangeValues(realStartValue, tick)
            rangeListener?.onRangeChanged(realStartValue, tick)
            singleRangeListener?.onValueChanged(tick)
        }
        // Returning true for every event keeps the gesture with this view until the lift arrives.
        return true
    }
}
