/*
 * Draws a row of five star items followed by an optional tag text and an optional subtitle. Sizes
 * come from a named dimension preset or from XML attributes, and colors come from attributes or
 * from RatingData. The constructor inflates the layout, resolves sizes and colors into private
 * fields, then applies them to each star's layout params; setDimensionConfig later re-resolves a
 * preset and applies the same fields again. setRating turns a number into per-star fill fractions,
 * and setRatingData first merges colors and the preset from the data before calling the RatingData
 * overload, which also shows or hides the text rows.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.watch.tvShowDetailPage.DimenResolver
import com.zomato.sushilib.utils.theme.ThemeColorUtils
import com.zomato.ui.atomiclib.RatingStyleables
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.commons.helpers.ListHelper as ListUtils2
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * A null dimensionConfig selects the CUSTOM path, which reads sizes straight from XML attributes;
 * any other value is treated as a preset name. The Kotlin default is DEFAULT_SIZE, so constructors
 * generated by JvmOverloads, including the two-argument one used by XML inflation, get that preset
 * unless null is passed explicitly.
 */
class RatingStarView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
    dimensionConfig: String? = RATING_DIMEN_TYPES.DEFAULT_SIZE
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the last applied preset name; setRatingData falls back to it when the data has no
     * tagSize.
     */
    private var dimensionConfig: String? = RATING_DIMEN_TYPES.DEFAULT_SIZE
    /**
     * All four sizes are in pixels; starSize is kept as a float and truncated with toInt()
     * wherever it is applied to layout params.
     */
    private var starMarginEnd: Float
    private var starSize: Float
    private var ratingTextSize: Int
    private var subtitleTextSize: Int
    /**
     * Loops run from 1 until maxStars, so i takes the values 1 to 5 and star i - 1 is read from
     * the five-entry stars list.
     */
    private val maxStars: Int = 6
    private var filledColor: Int = Color.RED
    private var defaultColor: Int = Color.BLACK
    /**
     * -1 is the default passed on to the stars when no attribute or data color is given.
     */
    private var starColor: Int = -1
    private var unfilledStarColor: Int = -1

    /**
     * Ordered one to five, so list index 0 is the leftmost star the rating loops fill first.
     */
    private val stars: ArrayList<RatingItemV2>
    private val ratingText: ZTextView?
    private val ratingSubtitle: ZTextView?
    private val subtitleContainer: ConstraintLayout?
    private val separator: ZSeparator?

    init {
        var array: TypedArray? = null
        // With a non-null root and no attach flag, inflate attaches the layout to this view and
        // returns this view, so the findViewById calls below search the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.rating_star_view, this)
        ratingText = view?.findViewById(R.id.ratingText)
        ratingSubtitle = view?.findViewById(R.id.ratingSubtitle)
        subtitleContainer = view?.findViewById(R.id.subtitleContainer)
        filledColor = ThemeColorUtils.getThemeColor(R.attr.themeColor400, context)
        separator = view?.findViewById(R.id.separator)
        // These defaults stay in effect if the theme or the styled array is unavailable.
        starMarginEnd = UiUtils.getDimenInPx(R.dimen.sushi_spacing_micro, context).toFloat()
        starSize = UiUtils.getDimenInPx(R.dimen.star_rating_size_small, context).toFloat()
        ratingTextSize = UiUtils.getDimenInPx(R.dimen.star_rating_text_size_small, context)
        subtitleTextSize = UiUtils.getDimenInPx(R.dimen.star_rating_text_size_small, context)
        val theme = context.theme
        if (theme != null) {
            // One styled array feeds both the size branch and the colors below, and it is recycled
            // only after both are read.
            array = theme.obtainStyledAttributes(attrs, RatingStyleables.RatingStarViewStyleable, defStyleAttr, defStyleRes)
            if (array != null) {
                this.dimensionConfig = dimensionConfig
                if (dimensionConfig == null) {
                    this.dimensionConfig = RATING_DIMEN_TYPES.CUSTOM
                    // In the CUSTOM case, attribute indices 0, 2 and 1 give star size, rating text
                    // size and subtitle text size; each falls back to the small dimens.
                    starSize = array.getDimension(0, UiUtils.getDimenInPx(R.dimen.star_rating_size_small, context).toFloat())
                    ratingTextSize = array.getDimension(2, UiUtils.getDimenInPx(R.dimen.star_rating_text_size_small, context).toFloat()).toInt()
                    subtitleTextSize = array.getDimension(1, UiUtils.getDimenInPx(R.dimen.star_rating_text_size_small, context).toFloat()).toInt()
                } else {
                    // A preset only overwrites the size fields; the colors are still read from the
                    // same array below.
                    setDimensionConfigControllers(dimensionConfig)
                }
                filledColor = array.getColor(4, ThemeColorUtils.getThemeColor(R.attr.themeColor400, context))
                starColor = array.getColor(6, -1)
                unfilledStarColor = array.getColor(7, -1)
                defaultColor = array.getColor(3, ContextCompat.getColor(context, R.color.sushi_grey_400))
                // This runs after the size branch, so a preset's starMarginEnd is replaced by the
                // attribute value or the micro spacing default.
                starMarginEnd = array.getDimension(5, UiUtils.getDimenInPx(R.dimen.sushi_spacing_micro, context).toFloat())
                // TypedArray must be recycled after use; nothing reads the array after this line.
                array.recycle()
            }
        }
        stars = ArrayList(5)
        if (view != null) {
            stars.add(view.findViewById(R.id.one))
            stars.add(view.findViewById(R.id.two))
            stars.add(view.findViewById(R.id.three))
            stars.add(view.findViewById(R.id.four))
            stars.add(view.findViewById(R.id.five))
        }
        // Each star is a square of starSize plus the nano spacing; for example, a 12.7px starSize
        // with a 2px nano spacing gives 12 + 2 = 14px.
        for (star in stars) {
            val layoutParams = star.layoutParams
            layoutParams.width = starSize.toInt() + UiUtils.getDimenInPx(R.dimen.sushi_spacing_nano, context)
            layoutParams.height = starSize.toInt() + UiUtils.getDimenInPx(R.dimen.sushi_spacing_nano, context)
            // marginEnd is set only when the star's params support margins; other params get just
            // width and height.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.marginEnd = starMarginEnd.toInt()
            }
            star.layoutParams = layoutParams
            star.setFilledColor(filledColor)
            star.setDefaultColor(defaultColor)
            star.setStarColor(starColor)
        }
        // Only the rating text size is applied here; the subtitle's size is applied in
        // setDimensionConfig.
        ratingText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratingTextSize.toFloat())
    }

    /**
     * Only updates the fields and never touches views, so a caller must apply starSize,
     * starMarginEnd and the text sizes afterwards, as the constructor and setDimensionConfig do.
     */
    private fun setDimensionConfigControllers(dimensionConfig: String?) {
        this.dimensionConfig = dimensionConfig
        when (dimensionConfig) {
            // SMALL, MEDIUM and LARGE leave starMarginEnd at its current value.
            RATING_DIMEN_TYPES.SMALL -> {
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_small).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_small)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_small)
            }
            RATING_DIMEN_TYPES.MEDIUM -> {
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_medium).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_medium)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_medium)
            }
            RATING_DIMEN_TYPES.LARGE -> {
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_large).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_large)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_large)
            }
            RATING_DIMEN_TYPES.SIZE_100 -> {
                starMarginEnd = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.sushi_spacing_micro).toFloat()
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_100).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_100)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_100)
            }
            // DEFAULT_SIZE resolves the same dimens as SIZE_100.
            RATING_DIMEN_TYPES.DEFAULT_SIZE -> {
                starMarginEnd = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.sushi_spacing_micro).toFloat()
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_100).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_100)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_100)
            }
            RATING_DIMEN_TYPES.SIZE_200 -> {
                starMarginEnd = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.sushi_spacing_micro).toFloat()
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_200).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_200)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_200)
            }
            RATING_DIMEN_TYPES.SIZE_300 -> {
                starMarginEnd = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.sushi_spacing_micro).toFloat()
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_300).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_300)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_300)
            }
            RATING_DIMEN_TYPES.SIZE_400 -> {
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_400).toFloat()
                starMarginEnd = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.sushi_spacing_mini).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_400)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_400)
            }
            // SIZE_500 and SIZE_600 reuse the 400 text sizes and mini spacing; SIZE_700 also
            // reuses the 400 text sizes but uses macro spacing.
            RATING_DIMEN_TYPES.SIZE_500 -> {
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_500).toFloat()
                starMarginEnd = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.sushi_spacing_mini).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_400)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_400)
            }
            RATING_DIMEN_TYPES.SIZE_600 -> {
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_600).toFloat()
                starMarginEnd = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.sushi_spacing_mini).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_400)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_400)
            }
            RATING_DIMEN_TYPES.SIZE_700 -> {
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_700).toFloat()
                starMarginEnd = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.sushi_spacing_macro).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_400)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_400)
            }
            RATING_DIMEN_TYPES.CUSTOM -> {
                var array: TypedArray? = null
                val theme = context.theme
                if (theme != null) {
                    // CUSTOM reads a different styleable with defStyleRes 0; index 1 gives the
                    // star size, and index 3 feeds both the rating and subtitle text sizes, with
                    // 200-sized dimens as fallbacks.
                    array = theme.obtainStyledAttributes(attrs, RatingStyleables.RatingStarViewAttrs, defStyleAttr, 0)
                    if (array != null) {
                        starSize = array.getDimension(1, DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_200).toFloat())
                        ratingTextSize = array.getDimension(3, DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_200).toFloat()).toInt()
                        subtitleTextSize = array.getDimension(3, DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_200).toFloat()).toInt()
                        array.recycle()
                    }
                }
            }
            else -> {
                // Any unrecognised name gets the large star and rating text sizes, while
                // subtitleTextSize and starMarginEnd keep their previous values.
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_large).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_large)
            }
        }
    }

    /**
     * Sets each star to an exact width-by-width square without the nano padding or a margin
     * change; a later setDimensionConfig call replaces this size.
     */
    fun setCustomStarDimension(width: Int) {
        stars?.forEach {
            val layoutParams = it.layoutParams
            layoutParams.width = width
            layoutParams.height = width
            it.layoutParams = layoutParams
        }
    }

    fun setDimensionConfig(dimensionConfig: String) {
        // Resolve first so the loop below applies the new sizes and not the previous ones.
        setDimensionConfigControllers(dimensionConfig)

        stars?.forEach { star ->
            if (star != null) {
                val layoutParams = star.layoutParams
                layoutParams.width = starSize.toInt() + UiUtils.getDimenInPx(R.dimen.sushi_spacing_nano, context)
                layoutParams.height = starSize.toInt() + UiUtils.getDimenInPx(R.dimen.sushi_spacing_nano, context)
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.marginEnd = starMarginEnd.toInt()
                }
                star.layoutParams = layoutParams
                star.setFilledColor(filledColor)
                star.setStarColor(starColor)
                star.setDefaultColor(defaultColor)
                // Besides sizes, the current filled, star, default and unfilled colors are pushed
                // again, so color fields changed in setRatingData take effect here.
                star.setStarUnfilledColor(unfilledStarColor)
            }
        }
        ratingText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratingTextSize.toFloat())
        ratingSubtitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize.toFloat())
    }

    /**
     * Worked example with f = 3.4: stars 1 to 3 get 1.0, star 4 passes 4 > 3.4, 3 < 3.4 and 3.4 <=
     * 4 and gets the fraction, and star 5 fails 4 < 3.4 and gets 0.0.
     */
    fun setRating(f: Double) {
        for (i in 1 until maxStars) {
            if (i.toDouble() <= f) {
                val ratingItem = ListUtils2.getItem(i - 1, stars) as? RatingItemV2
                if (ratingItem != null) {
                    ratingItem.rating = 1.0
                    ratingItem.invalidate()
                }
            } else if (i.toDouble() > f && i - 1 < f && f <= i.toDouble()) {
                // Partially filled star for the fractional part of the rating
                val ratingItem = ListUtils2.getItem(i - 1, stars) as? RatingItemV2
                if (ratingItem != null) {
                    // Fractional part only; for f = 3.4 this is about 0.4, subject to double
                    // rounding.
                    val rating = f - f.toInt()
                    ratingItem.rating = rating
                    ratingItem.invalidate()
                }
            } else if (i.toDouble() > f) {
                val ratingItem = ListUtils2.getItem(i - 1, stars) as? RatingItemV2
                if (ratingItem != null) {
                    ratingItem.rating = 0.0
                    ratingItem.invalidate()
                }
            }
        }
    }

    /**
     * A null data argument leaves the view unchanged.
     */
    fun setRatingData(data: RatingData?) {
        if (data != null) {
            // Each color overwrites its field only when getColorFromData returns non-null, so
            // missing colors keep their previous value.
            UiUtils.getColorFromData(context, data.tagColorData)
                ?.let { filledColor = it }
            UiUtils.getColorFromData(context, data.starColor)
                ?.let { starColor = it }
            UiUtils.getColorFromData(context, data.defaultColor)
                ?.let { defaultColor = it }
            UiUtils.getColorFromData(context, data.starUnfilledColor)
                ?.let { unfilledStarColor = it }
            // Colors are merged before this call because setDimensionConfig is what applies them
            // to the stars.
            setDimensionConfig(data.tagSize ?: dimensionConfig!!)
            // Resolves to the RatingData overload, which also updates the tag and subtitle rows.
            setRating(data)
        }
    }

    fun setRating(rating: RatingData) {
        // A null value is treated as 0.0, which leaves all five stars empty.
        val value = rating.value ?: 0.0
        for (i in 1 until maxStars) {
            when {
                i.toDouble() <= value -> {
                    val item = ListUtils2.getItem(i - 1, stars) as? RatingItemV2
                    if (item != null) {
                        item.rating = 1.0
                        item.invalidate()
                    }
                }
                // For a value of 4.5, only i = 5 meets this case, and the star gets 0.5.
                i.toDouble() > value && i - 1 < value && value <= i.toDouble() -> {
                    val item = ListUtils2.getItem(i - 1, stars) as? RatingItemV2
                    if (item != null) {
                        val rating1 = value - value.toInt()
                        item.rating = rating1
                        item.invalidate()
                    }
                }
                i.toDouble() > value -> {
                    val item = ListUtils2.getItem(i - 1, stars) as? RatingItemV2
                    if (item != null) {
                        item.rating = 0.0
                        item.invalidate()
                    }
                }
            }

        }
        val tagText = rating.tagText
        val tagTextView = ratingText
        // The tag row is shown only when its text is non-null and non-empty; otherwise it is
        // hidden with GONE, so it takes no space.
        if (tagText != null && tagText.text != null && tagText.text!!.length > 0) {
            tagTextView?.visibility = View.VISIBLE
            tagTextView?.let {
                UiUtils.setTextData(it, ZTextData.create(23, rating.tagText))
            }
        } else {
            tagTextView?.visibility = View.GONE
        }
        val subtitle = rating.subtitle
        // The subtitle is shown under the same non-empty rule and is drawn in grey 400.
        if (subtitle != null && subtitle.text != null && subtitle.text!!.length > 0) {
            subtitleContainer?.visibility = View.VISIBLE
            ratingSubtitle?.visibility = View.VISIBLE
            ratingSubtitle?.let {
                UiUtils.setTextData(it, ZTextData.create(23, rating.subtitle, colorRes = R.color.sushi_grey_400))
            }

            val shouldUnderline = rating.shouldUnderline
            // A null shouldUnderline counts as false, so the separator is hidden.
            if (shouldUnderline != null && shouldUnderline) {
                separator?.visibility = View.VISIBLE
            } else {
                separator?.visibility = View.GONE
            }
            // Returning here skips the hiding steps below, which run only when the subtitle is
            // absent or empty.
            return
        }
        // The separator's visibility is left unchanged on this path.
        subtitleContainer?.visibility = View.GONE
        ratingSubtitle?.visibility = View.GONE
    }

}
