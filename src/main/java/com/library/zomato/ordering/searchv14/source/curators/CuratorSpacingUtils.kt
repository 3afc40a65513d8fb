/*
 * Turns four dimen resource ids into a fixed SpacingConfiguration of pixel sizes.
 */
package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

object CuratorSpacingUtils {

    /**
     * Spacing of the given dimen resources on each side (0: none).
     */
    @JvmStatic
    fun buildSpacingConfiguration(left: Int, top: Int, right: Int, bottom: Int): SpacingConfiguration {
        // Resolved once here, not on each getter call. The order left, top, right, bottom matches
        // the indexes below, and 0 is skipped because it names no resource.
        val px = listOf(left, top, right, bottom).map { if (it == 0) 0 else ResourceUtils.getDimensionPixelSize(it) }
        return object : SpacingConfiguration {
            override fun getLeftSpacing() = px[0]

            override fun getTopSpacing() = px[1]

            override fun getRightSpacing() = px[2]

            override fun getBottomSpacing() = px[3]
        }
    }
}
