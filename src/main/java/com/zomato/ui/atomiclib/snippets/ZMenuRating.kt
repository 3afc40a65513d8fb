/*
 * A horizontal rating widget that draws five partially fillable star items, with an optional tag
 * text, an optional subtitle with a separator, and optional rounded backgrounds. The constructor
 * inflates the layout and reads the styled attributes for a size preset, colors and star margin.
 * It then applies size and colors to every star. The setRatingData overloads recompute the fill
 * color, reapply a size preset through setDimensionConfig, fill the stars, bind the texts and, for
 * BarRatingData, decorate the containers. setDimensionConfigControllers only writes the shared
 * size fields (starSize, starMargin, text sizes, tagSize), so it must run before those fields are
 * copied into the stars' layout params.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.library.zomato.ordering.watch.tvShowDetailPage.DimenResolver
import com.zomato.sushilib.utils.theme.ThemeColorUtils
import com.zomato.ui.atomiclib.RatingStyleables
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.commons.helpers.ListHelper as ListUtils2
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * The constructor parameters are kept as properties because the CUSTOM size preset reads the
 * styled attributes again after construction.
 */
class ZMenuRating @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Used as an exclusive upper bound, so the loops run star numbers 1 to 5, one per entry in
     * ratingItems.
     */
    val maxStars = 6
    var filledColor = Color.RED
    var defaultColor = Color.BLACK
    /**
     * Replaced in init by the attribute value or MEDIUM, so it is non-null after construction
     * unless a caller assigns null; both setRatingData overloads dereference it with !! when the
     * data carries no size.
     */
    var tagSize: String? = RATING_DIMEN_TYPES.DEFAULT
    val ratingContainer: LinearLayout
    val ratingText: ZTextView?
    val ratingSubtitle: ZTextView?
    val subtitleContainer: ConstraintLayout?
    val separator: ZSeparator?
    val starsContainer: LinearLayout?

    var starMargin: Float
    var starSize: Float
    var ratingTextSize: Int
    var subtitleTextSize: Int

    /**
     * Holds the stars one to five in that order, so star number n sits at index n - 1.
     */
    val ratingItems = ArrayList<RatingItemV4>(5)

    init {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // later lookups find them either through v or directly.
        val v = LayoutInflater.from(context).inflate(R.layout.menu_rating, this)
        ratingContainer = findViewById(R.id.ratingContainer)
        ratingText = v?.findViewById(R.id.ratingText)
        ratingSubtitle = v?.findViewById(R.id.ratingSubtitle)
        subtitleContainer = v?.findViewById(R.id.subtitleContainer)
        // This default is overwritten below whenever the theme yields a typed array, because the
        // filled-color attribute falls back to themeColor400.
        filledColor = UiUtils.getColorFromToken(context, ColorToken.COLOR_DISH_RATING_ICON)
        separator = v?.findViewById(R.id.separator)
        starsContainer = v?.findViewById(R.id.stars_container)

        // Fallback sizes for the case where there is no theme or no typed array and the preset
        // step below never runs.
        starMargin = UiUtils.getDimenInPx(R.dimen.sushi_spacing_pico, context).toFloat()
        starSize = UiUtils.getDimenInPx(R.dimen.star_rating_size_small, context).toFloat()

        ratingTextSize = UiUtils.getDimenInPx(R.dimen.star_rating_text_size_small, context)
        subtitleTextSize = UiUtils.getDimenInPx(R.dimen.star_rating_text_size_small, context)

        context.theme?.let { theme ->

            val zMenuRating: TypedArray? = theme.obtainStyledAttributes(
                attrs,
                RatingStyleables.ZMenuRating,
                defStyleAttr,
                defStyleRes
            )
            // Index 4 gives the size preset, defaulting to MEDIUM, and it is applied at once to
            // the size fields. The colors come from indices 6 and 5. The margin at index 0 is read
            // last, so it replaces any margin the preset set: for SIZE_100, for example, the nano
            // spacing is overwritten by the attribute or by pico spacing.
            zMenuRating?.let { typedArray ->

                // rating size
                tagSize = (typedArray.getString(4)
                    ?: RATING_DIMEN_TYPES.MEDIUM).also { setDimensionConfigControllers(it) }

                // filled color
                filledColor = typedArray.getColor(
                    6,
                    ThemeColorUtils.getThemeColor(R.attr.themeColor400, context)
                )
                // default color
                defaultColor = typedArray.getColor(
                    5,
                    UiUtils.getColorFromToken(context, ColorToken.COLOR_DISH_RATING_BACKGROUND)
                )
                // star margin
                starMargin = typedArray.getDimension(
                    0,
                    UiUtils.getDimenInPx(R.dimen.sushi_spacing_pico, context).toFloat()
                )
            }
            // The typed array must be recycled once it has been read; every read happens before
            // this point.
            zMenuRating?.recycle()
        }

        v?.let {
            ratingItems.add(it.findViewById(R.id.one))
            ratingItems.add(it.findViewById(R.id.two))
            ratingItems.add(it.findViewById(R.id.three))
            ratingItems.add(it.findViewById(R.id.four))
            ratingItems.add(it.findViewById(R.id.five))
        }

        // Copies the size and margin into each star's layout params and reassigns them so the
        // change is applied. The margin is set only when the params support margins.
        ratingItems.forEach {
            val layoutParams = it.layoutParams
            layoutParams.height = starSize.toInt()
            layoutParams.width = starSize.toInt()
            (layoutParams as? MarginLayoutParams)?.marginStart = starMargin.toInt()
            it.layoutParams = layoutParams
            it.setFilledColor(filledColor)
            it.setDefaultColor(defaultColor)
        }

        // Only the rating text is sized here; the subtitle size is applied when setDimensionConfig
        // runs from a setRatingData call.
        ratingText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratingTextSize.toFloat())
    }

    /**
     * Applies the dimensions of the given rating size to the stars and texts.
     */
    private fun setDimensionConfig(size: String) {
        // The fields are updated first because the loop below reads starSize and starMargin after
        // the preset has changed them.
        setDimensionConfigControllers(size)

        // Colors are pushed again because setRatingData may have just replaced filledColor.
        ratingItems.forEach {
            val layoutParams = it.layoutParams
            layoutParams.height = starSize.toInt()
            layoutParams.width = starSize.toInt()
            (layoutParams as? MarginLayoutParams)?.marginStart = starMargin.toInt()
            it.layoutParams = layoutParams
            it.setDefaultColor(defaultColor)
            it.setFilledColor(filledColor)
        }

        ratingText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratingTextSize.toFloat())
        ratingSubtitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize.toFloat())
    }

    /**
     * Writes only the size fields and tagSize and touches no view. Presets that do not assign
     * starMargin or subtitleTextSize leave the previous values in place: SMALL, MEDIUM and LARGE
     * keep the current margin, for example.
     */
    private fun setDimensionConfigControllers(size: String) {
        tagSize = size
        when (size) {
            RATING_DIMEN_TYPES.SMALL -> {
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_small).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_small)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_small)
            }

            RATING_DIMEN_TYPES.MEDIUM -> {
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_medium).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.circular_icon_textsize_medium)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.circular_icon_textsize_medium)
            }

            RATING_DIMEN_TYPES.LARGE -> {
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_large).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_large)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_large)
            }

            // SIZE_100 and DEFAULT resolve identical dimensions.
            RATING_DIMEN_TYPES.SIZE_100 -> {
                starMargin = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.sushi_spacing_nano).toFloat()
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_100).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_100)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_100)
            }

            RATING_DIMEN_TYPES.DEFAULT -> {
                starMargin = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.sushi_spacing_nano).toFloat()
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_100).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_100)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_100)
            }

            RATING_DIMEN_TYPES.SIZE_200 -> {
                starMargin = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.spacing_between_3dp).toFloat()
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_200).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_200)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_200)
            }

            RATING_DIMEN_TYPES.SIZE_300 -> {
                starMargin = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.sushi_spacing_micro).toFloat()
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_300).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_300)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_300)
            }

            RATING_DIMEN_TYPES.SIZE_400 -> {
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_400).toFloat()
                starMargin = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.sushi_spacing_mini).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_400)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_400)
            }

            // SIZE_400 through SIZE_700 share the 400 text size and differ only in star size, and
            // for SIZE_700 also in margin.
            RATING_DIMEN_TYPES.SIZE_500 -> {
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_500).toFloat()
                starMargin = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.sushi_spacing_mini).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_400)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_400)
            }

            RATING_DIMEN_TYPES.SIZE_600 -> {
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_600).toFloat()
                starMargin = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.sushi_spacing_mini).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_400)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_400)
            }

            RATING_DIMEN_TYPES.SIZE_700 -> {
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_700).toFloat()
                starMargin = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.sushi_spacing_macro).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_400)
                subtitleTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_400)
            }

            // Reads the styled attributes again, with a default style resource of 0. The star size
            // comes from index 1 and both text sizes from index 3, with small-star and tiny-text
            // fallbacks. starMargin is left unchanged.
            RATING_DIMEN_TYPES.CUSTOM -> {
                context.theme?.let { theme ->
                    val zMenuRating = theme.obtainStyledAttributes(
                        attrs,
                        RatingStyleables.ZMenuRating,
                        defStyleAttr,
                        0
                    )
                    zMenuRating?.let { typedArray ->
                        // star size
                        starSize = typedArray.getDimension(
                            1,
                            DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_small).toFloat()
                        )
                        // text size
                        ratingTextSize = typedArray.getDimension(
                            3,
                            DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_tiny).toFloat()
                        ).toInt()
                        subtitleTextSize = typedArray.getDimension(
                            3,
                            DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_tiny).toFloat()
                        ).toInt()
                    }
                    // Recycled whether or not the attribute reads ran.
                    zMenuRating?.recycle()
                }
            }

            else -> {
                // An unknown preset name falls back to the large star and large rating text; the
                // subtitle size and margin keep their earlier values.
                starSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_size_large).toFloat()
                ratingTextSize = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.star_rating_text_size_large)
            }
        }
    }

    /**
     * Pads and rounds the outer ratingContainer, and does so only when the data gives an outer
     * border or background color.
     */
    private fun setOuterRatingContainer(data: BarRatingData) {
        if (data.outerContainerBorderColor != null || data.outerContainerBackgroundColor != null) {
            val paddingTopBottom = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.size_3)
            val paddingStart = DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.size_4)
            // With a tag text present the end padding grows to size_6 to make room for it;
            // otherwise all four sides except the start use size_3.
            val paddingEnd = if (data.tagText?.text?.isNotEmpty() == true
            ) DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.size_6)
            else paddingTopBottom

            ratingContainer.setPadding(
                paddingStart,
                paddingTopBottom,
                paddingEnd,
                paddingTopBottom
            )

            // Each color missing from the data falls back to the dish-rating background or border
            // token, so giving only one of the two colors still yields a complete background.
            UiUtils.setRoundedBackground(
                ratingContainer,
                UiUtils.getColorFromData(
                    context,
                    data.outerContainerBackgroundColor
                )
                    ?: UiUtils.getColorFromToken(
                        context,
                        ColorToken.COLOR_DISH_RATING_BACKGROUND
                    ),
                DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.sushi_spacing_micro).toFloat(),
                UiUtils.getColorFromData(
                    context,
                    data.outerContainerBorderColor
                )
                    ?: UiUtils.getColorFromToken(
                        context,
                        ColorToken.COLOR_DISH_RATING_BORDER
                    ),
                DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.dimen_point_five)
            )
        }
    }

    /**
     * Same fill logic as setRating, but first overrides each star's base, star and border colors
     * from the data.
     */
    private fun setRatingStars(data: BarRatingData) {
        // A null value counts as 0.0, which leaves all five stars empty.
        val rating = data.value ?: 0.0
        (1 until maxStars).forEach { index ->
            val it = index.toDouble()
            // A null result, meaning no star at that position, makes every step below skip that
            // star.
            val starItem = ListUtils2.getItem(index - 1, ratingItems)

            // When a resolved color is null the star keeps its current color instead of being
            // cleared.
            starItem?.let { v4 ->
                v4.baseColor = UiUtils.getColorFromData(v4.context, data.defaultColor)
                    ?: v4.baseColor
                v4.starColor = UiUtils.getColorFromData(v4.context, data.starColor)
                    ?: v4.starColor
                v4.borderColor = UiUtils.getColorFromData(v4.context, data.borderColor)
                    ?: v4.borderColor
            }

            // Stars are filled by number: whole stars up to the rating, then one star with the
            // fractional part, then empty stars. For a rating of 3.4, stars 1 to 3 get 1.0, star 4
            // gets 0.4 and star 5 gets 0.0. For a rating of 3.0 the middle branch never matches,
            // because 3 < 3.0 is false, so star 4 is empty.
            if (it <= rating) {
                starItem?.let {
                    it.fillFraction = 1.0
                    it.redraw()
                }
            } else if (it > rating && it - 1 < rating && rating <= it) {
                starItem?.let {
                    // toInt truncates, so the fractional part here always falls in the open range
                    // 0 to 1.
                    it.fillFraction = rating - rating.toInt()
                    it.redraw()
                }
            } else if (it > rating) {
                starItem?.let {
                    it.fillFraction = 0.0
                    it.redraw()
                }
            }
        }
    }

    /**
     * Binds the tag text and the subtitle, and toggles their visibility.
     * */
    fun setTexts(data: RatingData) {
        // Set tag text
        if (data.tagText?.text?.isNotEmpty() == true) {
            // The tag text is applied only when it is non-empty.
            ratingText?.visibility = View.VISIBLE
            ratingText?.let { UiUtils.setTextData(it, data.tagText) }
        } else {
            // INVISIBLE keeps the text's space in the layout, unlike the subtitle below, which is
            // removed with GONE.
            ratingText?.visibility = View.INVISIBLE
        }
        // Set Subtitle Text
        data.subtitle?.text?.let { subtitle ->
            if (subtitle.isNotEmpty()) {
                subtitleContainer?.visibility = View.VISIBLE
                ratingSubtitle?.visibility = View.VISIBLE
                ratingSubtitle?.let {
                    UiUtils.setTextData(ratingSubtitle, data.subtitle)
                }
                // The separator is toggled only on this path; when there is no subtitle it keeps
                // whatever visibility it had before.
                if (data.shouldUnderline == true)
                    separator?.visibility = View.VISIBLE
                else
                    separator?.visibility = View.GONE
                // Returning here skips the hiding code below, which runs for a null or empty
                // subtitle.
                return
            }
        }

        subtitleContainer?.visibility = View.GONE
        ratingSubtitle?.visibility = View.GONE
    }

    /**
     * Sets width and height on the existing params objects of all five stars without reassigning
     * them, and margins are not touched.
     */
    fun setCustomStarDimension(dimension: Int) {
        ratingItems.forEach {
            val params = it.layoutParams
            params.width = dimension
            params.height = dimension
        }
    }

    /**
     * Fills the stars from a raw value and leaves texts and colors unchanged; the fill rules match
     * setRatingStars.
     */
    fun setRating(rating: Double) {
        (1 until maxStars).forEach {
            if (it <= rating) {
                ListUtils2.getItem(it - 1, ratingItems)?.let { it1 ->
                    it1.fillFraction = 1.0
                    it1.redraw()
                }
            } else if (it > rating && it - 1 < rating && rating <= it) {
                ListUtils2.getItem(it - 1, ratingItems)?.let { it1 ->
                    it1.fillFraction = rating - rating.toInt()
                    it1.redraw()
                }
            } else if (it > rating) {
                ListUtils2.getItem(it - 1, ratingItems)?.let {
                    it.fillFraction = 0.0
                    it.redraw()
                }
            }
        }
    }

    /**
     * Binds a BarRatingData to the view.
     * It consists of five main parts.
     *
     * 1) Filled Color: tagColorData from data if present, otherwise the dish rating icon color.
     * 2) Dimension Config: tagSize from data if present, otherwise the current tag size.
     * 3) Stars Config: default, star and border colors of the stars from data, and their fill
     *                  for the rating value.
     *
     * 4) Text Config: Generic text setting comes here via setTexts function.
     *
     * 5) Background Config: Get background color from data, and create shape with UiUtils.
     *
     * */
    fun setRatingData(data: BarRatingData?) {
        // A null data value is ignored and leaves the view as it is.
        data ?: return
        // cp 1
        filledColor = UiUtils.getColorFromData(context, data.tagColorData)
            ?: UiUtils.getColorFromToken(context, ColorToken.COLOR_DISH_RATING_ICON)
        // cp 2
        val size = data.tagSize ?: tagSize!!
        // Runs before the stars are filled so the new filledColor and sizes are already on each
        // star.
        setDimensionConfig(size)
        setRatingStars(data)
        // cp 4
        setTexts(data)
        // cp 5

        if (data.outerContainerBorderColor == null && data.outerContainerBackgroundColor == null) {
            val container = starsContainer
            // The inner styling uses size_3 padding on all sides and the same color fallbacks as
            // the outer container.
            if (container != null && (data.containerBorderColor != null || data.containerBackgroundColor != null)) {
                val padding = UiUtils.getDimenInPx(R.dimen.size_3, context)
                container.setPadding(
                    padding,
                    padding,
                    padding,
                    padding
                )
                UiUtils.setRoundedBackground(
                    container,
                    UiUtils.getColorFromData(
                        context,
                        data.containerBackgroundColor
                    )
                        ?: UiUtils.getColorFromToken(
                            context,
                            ColorToken.COLOR_DISH_RATING_BACKGROUND
                        ),
                    DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.sushi_spacing_micro).toFloat(),
                    UiUtils.getColorFromData(
                        context,
                        data.containerBorderColor
                    )
                        ?: UiUtils.getColorFromToken(
                            context,
                            ColorToken.COLOR_DISH_RATING_BORDER
                        ),
                    DimenResolver.resolveDimen(this, "getContext(...)", R.dimen.dimen_point_five)
                )
            } else {
                // With no container colors this view and the stars container get zero padding and
                // no background, so styling from an earlier bind does not persist when the view is
                // bound again.
                val padding = UiUtils.getDimenInPx(R.dimen.dimen_0, context)
                setPadding(
                    padding,
                    padding,
                    padding,
                    padding
                )
                background = null
                container?.setPadding(padding, padding, padding, padding)
                container?.background = null
            }
        } else {
            setOuterRatingContainer(data)
        }
    }

    /**
     * Same star fill as the Double overload, using 0.0 for a null value, followed by binding the
     * texts.
     */
    fun setRating(rating: RatingData) {
        val ratingValue = rating.value ?: 0.0
        (1 until maxStars).forEach {
            if (it <= ratingValue) {
                val index = ListUtils2.getItem(it - 1, ratingItems)
                index?.let { item ->
                    item.fillFraction = 1.0
                    item.redraw()
                }

            } else if (it > ratingValue && it - 1 < ratingValue && ratingValue <= it) {
                val index = ListUtils2.getItem(it - 1, ratingItems)
                index?.let { item ->
                    item.fillFraction = ratingValue - ratingValue.toInt()
                    item.redraw()

                }
            } else if (it > ratingValue) {
                val index = ListUtils2.getItem(it - 1, ratingItems)
                index?.let { item ->
                    item.fillFraction = 0.0
                    item.redraw()
                }
            }
        }
        // Texts are bound after the stars, and the visibility rules of setTexts apply.
        setTexts(rating)
    }

    /**
     * Binds a RatingData to the view.
     *
     * 1) Filled Color: tagColorData from data if present, otherwise our themeColor400.
     * 2) Dimension Config: tagSize from data if present, otherwise the current tag size.
     * 3) Rating: stars and texts via setRating.
     *
     * */
    fun setRatingData(data: RatingData?) {
        data ?: return
        // Unlike the BarRatingData overload, the fallback fill color here is themeColor400 rather
        // than the dish-rating icon token.
        filledColor = UiUtils.getColorFromData(context, data.tagColorData)
            ?: ThemeColorUtils.getThemeColor(R.attr.themeColor400, context)

        // Throws if both data.tagSize and the current tagSize are null.
        val size = data.tagSize ?: tagSize!!
        setDimensionConfig(size)

        // Star sizes and colors have already been reapplied by setDimensionConfig, so this step
        // only sets fills and texts.
        setRating(data)
    }
}
