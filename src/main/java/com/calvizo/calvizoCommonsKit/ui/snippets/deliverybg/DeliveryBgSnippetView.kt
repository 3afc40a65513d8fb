/*
 * Lays a cropped background image under a centred image, both inside one frame that fills the
 * view. setData hands both images to loadImage. Each height change posts two tasks, the second of
 * which re-lays out the centre image.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.zomato.phoneverification.view.SwitchRunnable
import com.zomato.ui.atomiclib.utils.loadImage

/**
 * Shows [DeliveryBgSnippetData]: the background fills the view and the centre image is a square
 * half the view's height.
 */
class DeliveryBgSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The views the data is shown in.
     */
    inner class Binding {
        val rootLayout = FrameLayout(context)
        val bgImage = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val centerImage = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    }

    val binding = Binding()

    init {
        binding.rootLayout.addView(binding.bgImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Starts at 0×0 with centre gravity, so it takes no room until its layout params are
        // changed.
        binding.rootLayout.addView(binding.centerImage, LayoutParams(0, 0, Gravity.CENTER))
        addView(binding.rootLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(data: DeliveryBgSnippetData?) {
        binding.bgImage.loadImage(data?.bgImage)
        binding.centerImage.loadImage(data?.centerImage)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a height change posts work; a width change alone does nothing here. Posted tasks
        // run in the order posted, so the layout request comes after the SwitchRunnable task.
        if (h != oldh) {
            post(SwitchRunnable(this, 8))
            post { binding.centerImage.requestLayout() }
        }
    }
}
