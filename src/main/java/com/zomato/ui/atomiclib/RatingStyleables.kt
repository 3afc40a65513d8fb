package com.zomato.ui.atomiclib

import com.application.zomato.R

/**
 * The styled attributes the rating views read, in the index order they read them.
 */
object RatingStyleables {
    @JvmField
    val RatingStarViewStyleable = intArrayOf(
        R.attr.ratingStarSize, R.attr.ratingSubtitleTextSize, R.attr.ratingTextSize, R.attr.ratingDefaultColor,
        R.attr.ratingFilledColor, R.attr.ratingStarMargin, R.attr.ratingStarColor, R.attr.ratingUnfilledColor,
    )

    @JvmField
    val ZMenuRating = intArrayOf(
        R.attr.ratingStarMargin, R.attr.ratingStarSize, R.attr.ratingSubtitleTextSize, R.attr.ratingTextSize,
        R.attr.ratingSize, R.attr.ratingDefaultColor, R.attr.ratingFilledColor,
    )

    @JvmField
    val RatingStarViewAttrs = ZMenuRating
}
