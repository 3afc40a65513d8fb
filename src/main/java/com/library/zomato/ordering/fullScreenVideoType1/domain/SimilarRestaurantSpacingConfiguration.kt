package com.library.zomato.ordering.fullScreenVideoType1.domain

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/** The spacing of a similar-restaurant card over a video: page margins at the sides, a base gap below. */
class SimilarRestaurantSpacingConfiguration : SpacingConfiguration {
    override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

    override fun getTopSpacing(): Int = 0

    override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

    override fun getBottomSpacing(): Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
}
