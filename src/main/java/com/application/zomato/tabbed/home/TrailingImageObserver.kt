/*
 * Renders the bottom bar's trailing image from new bar data. It loads the image with a listener
 * that sets its visibility, sizes its width from the bar height and the image's aspect ratio, and
 * routes taps to the activity's bottom bar click handling.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.data.BottomBarData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.lib.utils.ViewUtils2

internal class TrailingImageObserver(
    private val activity: HomeActivity,
) : (BottomBarData?) -> Unit {

    override fun invoke(bottomBarData: BottomBarData?) {
        with(activity.binding) {
            trailingImageView.loadImage(
                bottomBarData?.trailingImage,
                listener = TrailingImageLoadListener(trailingImageView, bottomBarData),
            )
            // Width is bar height minus vertical padding, times the aspect ratio (default 1.75): a
            // 56 bar with 8+8 padding gives 40 × 1.75 = 70.
            trailingImageView.layoutParams.width = (ViewUtils2.getBottomBarHeight(
                trailingImageView.context,
                bottomNavigationBar,
                0
            ) - (trailingImageView.paddingTop + trailingImageView.paddingBottom).toFloat()).times(
                bottomBarData?.trailingImage?.aspectRatio ?: 1.75f
            ).toInt()
            trailingImageView.setOnClickListener {
                // The action is read from the captured data at tap time and passed on even when it
                // is null.
                bottomBarData?.bottomBarTrailingImageClickAction.also {
                    activity.takeBottomBarClickAction(it)
                }
            }
        }
    }
}
