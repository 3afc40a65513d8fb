/*
 * Shows an image above a title text. The image starts as a square of defaultImageSize. Each
 * setData replaces its layout params with the width and height reported by viewportProvider, a
 * ViewCallbackAdapter built from this view and variant 10. setData also keeps the data in
 * currentData, loads the image through UiUtils and sets the title string.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.user.notifications.ViewCallbackAdapter
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewportProvider

/** An image with its title, drawn at the data's size ([viewportProvider]), or [defaultImageSize] square. */
class ImageTextSnippetType74View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    @JvmField
    var currentData: V3ImageTextSnippetDataType74? = null

    @JvmField
    val defaultImageSize: Int = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose) * 4

    val viewportProvider: VideoViewportProvider = ViewCallbackAdapter(this, VIEWPORT_VARIANT)

    private val image = ImageView(context)
    private val title = TextView(context)

    init {
        orientation = VERTICAL
        addView(image, LayoutParams(defaultImageSize, defaultImageSize))
        addView(title)
    }

    fun setData(data: V3ImageTextSnippetDataType74?) {
        currentData = data
        // Fresh params are built on every bind, so the square set in init applies only until the
        // first setData.
        image.layoutParams = LayoutParams(viewportProvider.getViewportWidth(), viewportProvider.getViewportHeight())
        UiUtils.setImageData(image, data?.image)
        title.text = data?.title
    }

    companion object {
        private const val VIEWPORT_VARIANT = 10
    }
}
