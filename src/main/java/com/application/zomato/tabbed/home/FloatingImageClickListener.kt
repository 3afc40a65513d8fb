package com.application.zomato.tabbed.home

import android.view.View
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * A tap on a floating image of the home screen runs the image's action. [source] names the
 * floating view for tracking: 0 is the home floating image.
 */
class FloatingImageClickListener(
    private val imageData: ImageData,
    private val activity: HomeActivity,
    private val source: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        HomeTracker.trackEvent("home_floating_image_tap", "$source:${imageData.url.orEmpty()}")
        activity.viewModel.handleClickAction(imageData.clickAction)
    }
}
