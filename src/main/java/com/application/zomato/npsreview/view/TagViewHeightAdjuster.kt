/*
 * Once the first layout pass ends, this sets the tag view's height to the footer height minus a
 * spacing dimension. It removes itself from reviewTagsHolder's observer, so it must be registered
 * there to run only once.
 */
package com.application.zomato.npsreview.view

import android.view.ViewTreeObserver

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils

class TagViewHeightAdjuster(val fragment: NpsReviewPageItemsFragment, val view: ReviewTagsView) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        fragment.binding.reviewTagsHolder.run {
            viewTreeObserver.removeOnGlobalLayoutListener(this@TagViewHeightAdjuster)
        }
        val layoutParams = view.layoutParams
        layoutParams.height = fragment.binding.footerLayout.height - ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
        view.layoutParams = layoutParams
    }
}
