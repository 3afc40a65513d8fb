package com.application.zomato.tabbed.home

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.application.zomato.tabbed.data.BottomBarData
import com.zomato.ui.atomiclib.utils.ImageLoadListener

/**
 * Shows the bottom bar's trailing image once it has loaded, and hides it when it fails or there is
 * no image.
 */
class TrailingImageLoadListener(
    private val imageView: ImageView,
    private val bottomBarData: BottomBarData?,
) : ImageLoadListener {

    override fun onLoadingComplete(view: ImageView, bitmap: Bitmap) {
        imageView.visibility = if (bottomBarData?.trailingImage != null) View.VISIBLE else View.GONE
    }

    override fun onLoadingFailed(view: ImageView, error: Exception?) {
        imageView.visibility = View.GONE
    }
}
