/*
 * Gives every FAQ snippet the same item insets, and reads them from dimension resources through
 * ResourceUtils on each call.
 */
package com.zomato.android.zcommons.faq.views

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Page side spacing on both sides and the base spacing below.
 */
class GenericSnippetSpacingConfiguration : SpacingConfiguration {
    override fun getLeftSpacing() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)

    /**
     * There is no top inset, so the gap between snippets comes only from the bottom spacing of the
     * item above.
     */
    override fun getTopSpacing() = 0

    override fun getRightSpacing() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)

    override fun getBottomSpacing() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
}
