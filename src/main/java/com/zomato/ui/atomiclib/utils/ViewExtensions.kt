package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.atom.ZTextView
import android.content.Context
import android.content.res.Resources
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackableData

fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun dpToPxFloat(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density

fun getDimen(@DimenRes id: Int, context: Context): Float = context.resources.getDimension(id)

/**
 * Rounds all corners of [view] to [radius] px (clipping its content) and lifts it by [elevation] px.
 */
fun applyViewCornerRadius(radius: Float, elevation: Int, view: View?) {
    view ?: return
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) {
            outline.setRoundRect(0, 0, v.width, v.height, radius)
        }
    }
    view.clipToOutline = radius > 0f
    view.elevation = elevation.toFloat()
}

fun View?.setPadding(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    this ?: return
    setPadding(left ?: paddingLeft, top ?: paddingTop, right ?: paddingRight, bottom ?: paddingBottom)
}

fun View?.setPaddingRes(@DimenRes left: Int? = null, @DimenRes top: Int? = null, @DimenRes right: Int? = null, @DimenRes bottom: Int? = null) {
    this ?: return
    fun px(id: Int?) = id?.let { resources.getDimensionPixelOffset(it) }
    setPadding(px(left), px(top), px(right), px(bottom))
}

fun View?.setMargin(@DimenRes left: Int, @DimenRes top: Int, @DimenRes right: Int, @DimenRes bottom: Int) {
    val params = this?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        resources.getDimensionPixelOffset(left),
        resources.getDimensionPixelOffset(top),
        resources.getDimensionPixelOffset(right),
        resources.getDimensionPixelOffset(bottom),
    )
    layoutParams = params
}

/**
 * A rectangle of [color] with the eight corner [radii] (x, y per corner) and a [strokeWidth] px border of
 * [strokeColor]; [dashWidth] and [dashGap] dash the border when given.
 */
fun View.setRoundedRectBackground(
    @ColorInt color: Int,
    radii: FloatArray,
    @ColorInt strokeColor: Int,
    strokeWidth: Int,
    dashWidth: Float?,
    dashGap: Float?,
) {
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadii = radii
        setStroke(strokeWidth, strokeColor, dashWidth ?: 0f, dashGap ?: 0f)
    }
}

/**
 * As above with one [cornerRadius] for all four corners; [dashWidth] dashes the border with gaps of
 * the same length.
 */
fun View.setRoundedRectBackground(
    @ColorInt color: Int,
    cornerRadius: Float,
    @ColorInt strokeColor: Int,
    strokeWidth: Int,
    dashWidth: Float?,
) = setRoundedRectBackground(color, FloatArray(8) { cornerRadius }, strokeColor, strokeWidth, dashWidth, dashWidth)

/**
 * The height in px of one line of [text] in font [type] with [padding] px above and below, as a
 * text view beside this view would draw it.
 */
fun View.getTextViewHeight(padding: Int, type: Int, text: TextData?): Float {
    val probe = ZTextView(context)
    probe.setZTextData(ZTextData.create(type, text))
    probe.setPadding(padding, padding, padding, padding)
    probe.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    return probe.measuredHeight.toFloat()
}

/**
 * A left-to-right gradient of [data]'s colours; with fewer than two colours the background is left alone.
 */
fun View.setBackgroundLinearGradient(data: GradientColorData?) {
    data?.getLinearGradientColorDrawable(context)?.let { background = it }
}

fun TextView?.setZTextData(data: ZTextData?) {
    this ?: return
    UiUtils.setTextData(this, data)
}

/**
 * Places this button at the start, centre or end of its row.
 */
fun View.setButtonAlignment(alignment: ButtonAlignment) {
    val gravity = when (alignment) {
        ButtonAlignment.LEFT -> Gravity.START
        ButtonAlignment.CENTER -> Gravity.CENTER_HORIZONTAL
        ButtonAlignment.RIGHT -> Gravity.END
    }
    (layoutParams as? LinearLayout.LayoutParams)?.let {
        it.gravity = gravity
        layoutParams = it
    }
    (parent as? LinearLayout)?.gravity = gravity
}

/**
 * Runs [onClick] on a tap and tracks the tap on what [trackingData] gives at that moment.
 */
fun View?.setOnClickListenerWithTracking(trackingData: () -> TrackableData?, onClick: (View) -> Unit) {
    this?.setOnClickListener {
        AtomicLibInit.provider?.getTrackingProvider()?.trackClick(trackingData())
        onClick(it)
    }
}

/** Sets the given margins (px) of the view; the others keep their values. */
fun View.updateMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left ?: params.leftMargin, top ?: params.topMargin, right ?: params.rightMargin, bottom ?: params.bottomMargin)
    layoutParams = params
}

/** Scrolls [scrollView] so that the [position]-th row of its content is at the top. */
fun scrollToPosition(position: Int, scrollView: android.widget.ScrollView) {
    val row = (scrollView.getChildAt(0) as? ViewGroup)?.getChildAt(position) ?: return
    scrollView.smoothScrollTo(0, row.top)
}
