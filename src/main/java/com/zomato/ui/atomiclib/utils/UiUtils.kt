package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.roundToInt

object UiUtils {

    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /**
     * The activity behind [source]: a view's context, or the context itself.
     */
    @JvmStatic
    fun getActivityFromView(source: Any?): Activity? = when (source) {
        is View -> getActivity(source.context)
        is Context -> getActivity(source)
        else -> null
    }

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /** The height in px of the display [context] shows on. */
    @JvmStatic
    fun getDisplayHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** The width in px of the display [context] shows on. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * The height of [view] plus [extra]: as laid out, or as it measures at the screen's width before its layout.
     */
    @JvmStatic
    fun getViewHeight(context: Context, view: View, extra: Int): Int {
        if (view.visibility == View.GONE) return extra
        if (view.height == 0) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(getScreenWidth(context), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            return view.measuredHeight + extra
        }
        return view.height + extra
    }

    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    @JvmStatic
    fun getDimenInPx(@DimenRes dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getDimensionPixelOffset(@DimenRes dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelOffset(dimenRes)

    @JvmStatic
    @ColorInt
    fun getColorFromToken(context: Context?, token: ColorToken): Int =
        ContextCompat.getColor(context ?: AtomicLibInit.context, token.colorRes)

    /** Pads [view] by [horizontal] px left and right and [vertical] px top and bottom. */
    @JvmStatic
    fun setViewPadding(horizontal: Int, vertical: Int, view: View?) {
        view?.setPadding(horizontal, vertical, horizontal, vertical)
    }

    /**
     * The colour [colorData] names: a "#RRGGBB" type, else the palette colour sushi_<type>_<tint>
     * (sushi_<type> without a tint), else its bucket token. Null when none resolves.
     */
    @JvmStatic
    @ColorInt
    fun getColorFromData(context: Context?, colorData: ColorData?): Int? {
        if (context == null || colorData == null) return null
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        val alpha = (if (night) colorData.darkAlpha else null) ?: colorData.alpha
        val color = resolveColorData(context, colorData, night) ?: return null
        return if (alpha == null) color else ColorUtils.setAlphaComponent(color, (alpha.coerceIn(0.0, 1.0) * 255).roundToInt())
    }

    private fun resolveColorData(context: Context, colorData: ColorData, night: Boolean): Int? {
        ((if (night) colorData.darkHex else null) ?: colorData.hex)?.let { hex ->
            runCatching { Color.parseColor(if (hex.startsWith("#")) hex else "#$hex") }.getOrNull()?.let { return it }
        }
        val type = colorData.type
        if (type != null) {
            if (type.startsWith("#")) {
                runCatching { Color.parseColor(type) }.getOrNull()?.let { return it }
            } else {
                val name = if (colorData.tint.isNullOrEmpty()) "sushi_$type" else "sushi_${type}_${colorData.tint}"
                val id = context.resources.getIdentifier(name, "color", context.packageName)
                if (id != 0) return ContextCompat.getColor(context, id)
            }
        }
        return colorData.bucketData?.token?.let { getColorFromToken(context, it) }
    }

    /**
     * The text of [data] in [textView]'s own style; none hides the view.
     */
    @JvmStatic
    fun setTextData(textView: TextView, data: TextData?) {
        textView.text = data?.text
        textView.visibility = if (data?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun setTextData(textView: TextView, data: ZTextData?) {
        if (data == null || data.text.isNullOrEmpty()) {
            textView.visibility = View.GONE
            return
        }
        textView.visibility = View.VISIBLE
        textView.text = data.text
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.textSizeSp)
        textView.setTypeface(textView.typeface, if (data.weight >= 3) Typeface.BOLD else Typeface.NORMAL)
        data.color?.let { textView.setTextColor(ContextCompat.getColor(textView.context, it)) }
        data.colorAttr?.let { attr ->
            val value = TypedValue()
            if (textView.context.theme.resolveAttribute(attr, value, true)) {
                textView.setTextColor(if (value.resourceId != 0) ContextCompat.getColor(textView.context, value.resourceId) else value.data)
            }
        }
        data.maxLines?.let { textView.maxLines = it }
        data.ellipsize?.let { textView.ellipsize = it }
    }

    /**
     * Clips [view] to a rounded rectangle of [radius] px; a non-zero [color] also fills it.
     */
    @JvmStatic
    fun setRoundedCorners(radius: Float, @ColorInt color: Int, view: View?) {
        view ?: return
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        view.clipToOutline = true
        if (color != 0) setRoundedBackground(radius, color, view)
    }

    /**
     * A [color] fill behind [view] with the corner [radii] (px) in GradientDrawable's order: top-left, top-right,
     * bottom-right, bottom-left, two values each.
     */
    @JvmStatic
    fun setRoundedBackground(view: View?, @ColorInt color: Int, radii: FloatArray) {
        view ?: return
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = radii
            setColor(color)
        }
    }

    @JvmStatic
    fun setRoundedBackground(radius: Int, @ColorInt color: Int, view: View?) = setRoundedBackground(radius.toFloat(), color, view)

    @JvmStatic
    fun setRoundedBackground(radius: Float, @ColorInt color: Int, view: View?) {
        view ?: return
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setColor(color)
        }
    }

    /**
     * A rounded [color] fill of [radius] px with a [borderWidth] px border in [borderColor].
     */
    @JvmStatic
    fun setRoundedBackground(view: View?, @ColorInt color: Int, radius: Float, @ColorInt borderColor: Int, borderWidth: Int) {
        setRoundedBackground(radius, color, view)
        (view?.background as? GradientDrawable)?.setStroke(borderWidth, borderColor)
    }

    /** [view]'s background: a [color] fill with corners of [radius] px and a [strokeWidth] px [strokeColor] stroke. */
    @JvmStatic
    fun setBackgroundWithStroke(view: View?, @ColorInt color: Int, radius: Float, @ColorInt strokeColor: Int, strokeWidth: Int) =
        setRoundedBackground(view, color, radius, strokeColor, strokeWidth)

    @JvmStatic
    fun resetTranslation(view: View?) {
        view?.animate()?.translationY(0f)?.setDuration(TRANSLATION_DURATION)?.start()
    }

    @JvmStatic
    fun translateUp(view: View?, shift: Float) {
        view?.animate()?.translationY(-shift)?.setDuration(TRANSLATION_DURATION)?.start()
    }

    /**
     * Sizes [view] to the height in [heightRes] and a width of height times the image's aspect
     * ratio, or [defaultAspectRatio] when the image has none.
     */
    @JvmStatic
    fun setImageDimensions(view: View, imageData: ImageData?, defaultAspectRatio: Float, @DimenRes heightRes: Int) {
        val height = view.resources.getDimensionPixelSize(heightRes)
        val aspectRatio = imageData?.aspectRatio?.takeIf { it > 0f } ?: defaultAspectRatio
        val params = view.layoutParams
        if (params != null) {
            params.height = height
            params.width = (height * aspectRatio).toInt()
            view.layoutParams = params
        }
    }

    /**
     * Sizes the Lottie view as [setImageDimensions] does and plays the image's animation in it.
     */
    @JvmStatic
    fun setLottieImageData(view: ZLottieAnimationView, imageData: ImageData, defaultAspectRatio: Float, @DimenRes heightRes: Int) {
        setImageDimensions(view, imageData, defaultAspectRatio, heightRes)
        view.setAnimationData(imageData.animationData)
    }

    /**
     * Loads [imageData] into [view], telling [listener] when the load starts and how it ends.
     */
    @JvmStatic
    fun loadImage(view: ImageView, imageData: ImageData?, listener: ZImageLoader.ImageLoadListener?) {
        listener?.onLoadingStarted()
        view.loadImage(imageData, object : ImageLoadListener {
            override fun onLoadingComplete(view: ImageView, bitmap: Bitmap) = listener?.onLoadingComplete(view, bitmap) ?: Unit

            override fun onLoadingFailed(view: ImageView, error: Exception?) =
                listener?.onLoadingFailed(view, error, listOfNotNull(error)) ?: Unit
        })
    }

    @JvmStatic
    fun setImage(view: ImageView, imageData: ImageData?, listener: ImageLoadListener?) {
        view.loadImage(imageData, listener)
    }

    /**
     * Shows the image at the view's width and a height of width / [aspectRatio] (0: as loaded).
     */
    @JvmStatic
    @JvmOverloads
    fun setImageData(view: ImageView, imageData: ImageData?, aspectRatio: Float? = 0f) {
        if (aspectRatio != null && aspectRatio > 0f) {
            view.adjustViewBounds = true
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            val params = view.layoutParams
            if (params != null && params.width > 0) {
                params.height = (params.width / aspectRatio).toInt()
                view.layoutParams = params
            }
        }
        view.loadImage(imageData)
    }

    /**
     * Makes [view] run [listener] on a tap. With neither a listener nor a click action in
     * [iconData] the view is left not clickable.
     */
    @JvmStatic
    fun setClickAction(view: View, iconData: IconData?, listener: View.OnClickListener?) {
        if (listener == null && iconData?.clickAction == null) {
            view.setOnClickListener(null)
            view.isClickable = false
            return
        }
        view.setOnClickListener(listener)
    }

    /**
     * Runs [action] on [view] once its next layout pass is done.
     */
    @JvmStatic
    fun <T : View> runAfterLayout(view: T, action: (T) -> Unit) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action(view)
            }
        })
        view.requestLayout()
    }

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /**
     * Rounds the top corners of [view] to [radius] px and lifts it by [elevation] px.
     */
    @JvmStatic
    fun setTopCornerRadius(radius: Float, elevation: Int, view: View?) {
        view ?: return
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // The rectangle runs past the bottom edge so only the top corners show rounded.
                outline.setRoundRect(0, 0, v.width, v.height + radius.toInt(), radius)
            }
        }
        view.clipToOutline = radius > 0f
        view.elevation = elevation.toFloat()
    }

    /**
     * [activity] while it is neither finishing nor destroyed.
     */
    @JvmStatic
    fun getActiveActivity(activity: Activity?): Activity? = activity?.takeIf { !it.isFinishing && !it.isDestroyed }

    /**
     * The value of the integer resource [resId]; null for no resource.
     */
    @JvmStatic
    fun resolveNullableInt(resId: Int?): Int? = resId?.let { AtomicLibInit.context.resources.getInteger(it) }

    /**
     * The gravity of a text alignment the server names ("center", "end"; otherwise start).
     */
    @JvmStatic
    fun getTextGravity(alignment: String?): Int = when (alignment) {
        "center" -> Gravity.CENTER_HORIZONTAL
        "end", "right" -> Gravity.END
        else -> Gravity.START
    }

    /**
     * Sets the margins of [view] that are given, each a dimension resource; the others stay.
     */
    @JvmStatic
    fun setMargins(
        view: View,
        @DimenRes left: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes right: Int? = null,
        @DimenRes bottom: Int? = null,
    ) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val res = view.resources
        params.setMargins(
            left?.let(res::getDimensionPixelSize) ?: params.leftMargin,
            top?.let(res::getDimensionPixelSize) ?: params.topMargin,
            right?.let(res::getDimensionPixelSize) ?: params.rightMargin,
            bottom?.let(res::getDimensionPixelSize) ?: params.bottomMargin,
        )
        view.layoutParams = params
    }

    /** The dimension [dimenRes] in px, unrounded. */
    @JvmStatic
    fun getDimension(@DimenRes dimenRes: Int, context: Context): Float = context.resources.getDimension(dimenRes)

    /** [view]'s weight in its LinearLayout row; none keeps the weight it has. */
    @JvmStatic
    fun setLayoutWeight(view: View?, weight: Float?) {
        val params = view?.layoutParams as? android.widget.LinearLayout.LayoutParams ?: return
        params.weight = weight ?: return
        view.layoutParams = params
    }

    /** Sets the margins of [view] that are given, in px; the others stay. */
    @JvmStatic
    fun updateMargins(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        start?.let { params.marginStart = it }
        top?.let { params.topMargin = it }
        end?.let { params.marginEnd = it }
        bottom?.let { params.bottomMargin = it }
        view.layoutParams = params
    }

    /** A [color] fill with [radius] px corners and a [strokeWidth] px [strokeColor] border; [radii], when given, per corner. */
    @JvmStatic
    fun setRoundedBorderBackground(view: View?, @ColorInt color: Int, radius: Float, @ColorInt strokeColor: Int, strokeWidth: Float, radii: FloatArray?) {
        view ?: return
        view.background = GradientDrawable().apply {
            setColor(color)
            if (radii != null) cornerRadii = radii else cornerRadius = radius
            setStroke(strokeWidth.roundToInt(), strokeColor)
        }
    }

    /** [listener] on [button] while [data] has a click action; without one the button takes no taps. */
    @JvmStatic
    fun setButtonClickListener(button: View, data: com.zomato.ui.atomiclib.data.button.ButtonData?, listener: View.OnClickListener?) {
        if (data?.clickAction != null) button.setOnClickListener(listener) else button.setOnClickListener(null)
        button.isClickable = data?.clickAction != null
    }

    /** [data] in [textView] (none hides it); the other slots (visibility when empty, spans) are not used. */
    @JvmStatic
    fun setTextData(textView: TextView?, data: ZTextData?, goneVisibility: Int, a4: Boolean, a5: Any?, a6: Any?) {
        textView?.let { setTextData(it, data) }
    }

    private const val TRANSLATION_DURATION = 200L
}

/**
 * The colour [colorData] names, resolved in this context; null when none resolves.
 */
@ColorInt
fun Context.getColorFromData(colorData: ColorData?): Int? = UiUtils.getColorFromData(this, colorData)

/**
 * The gravity of a text [alignment], as [UiUtils.getTextGravity] gives it.
 */
fun getTextGravity(alignment: String?): Int = UiUtils.getTextGravity(alignment)

/**
 * Shows [data] in this view, as [UiUtils.setTextData] does.
 */
fun TextView.setTextData(data: ZTextData?) = UiUtils.setTextData(this, data)
