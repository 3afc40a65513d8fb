/*
 * Builds a full screen in code: a FrameLayout holding a ScratchLayerView that fills it and a
 * cancel button at the top end. The layer owns a light grey bitmap, and each scratch clears a
 * transparent circle from it. handleScratchCardTouch scratches and, on release, hides the layer
 * once getScratchedFraction reaches REVEAL_THRESHOLD. Nothing is scratched before the first layout
 * creates the bitmap.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.content.Context
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.npsreview.view.MultiTouchListener
import com.zomato.android.zcommons.filters.bottomsheet.ActionClickListener

/**
 * Full screen scratch card. The card's content sits under a grey layer that the user scratches
 * off with a finger; once enough of it is gone the layer is removed.
 */
class DetailedScratchCardActivityV2 : AppCompatActivity() {

    companion object {
        /**
         * onCreate turns this into px with the screen density, so at density 3 it is 72 px, which
         * is also the sampling step of getScratchedFraction.
         */
        private const val SCRATCH_RADIUS_DP = 24f

        /**
         * Share of the layer that has to be scratched before the card is revealed.
         */
        private const val REVEAL_THRESHOLD = 0.5f

        /**
         * Scratches at the touch point while the finger is down and reveals the card on release
         * once enough is scratched. Every touch is consumed.
         */
        @JvmStatic
        fun handleScratchCardTouch(activity: DetailedScratchCardActivityV2, event: MotionEvent?): Boolean {
            val scratchView = activity.scratchView ?: return false
            // Once the layer is GONE, touches are no longer consumed and pass on.
            if (event == null || scratchView.visibility != View.VISIBLE) return false
            when (event.actionMasked) {
                // Down and move both scratch, so a single tap clears one circle and a drag leaves
                // a trail of overlapping circles.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> scratchView.scratch(event.x, event.y)
                MotionEvent.ACTION_UP -> {
                    // The share is checked only on release; below the threshold the layer stays
                    // and later touches keep scratching it.
                    if (scratchView.getScratchedFraction() >= REVEAL_THRESHOLD) {
                        scratchView.visibility = View.GONE
                    }
                }
            }
            return true
        }
    }

    var cardContainer: FrameLayout? = null
    var scratchView: ScratchLayerView? = null

    fun handleButtonClickAction(action: ActionItemData?) = ActionItemResolver.resolve(action, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        val layer = ScratchLayerView(this, SCRATCH_RADIUS_DP * resources.displayMetrics.density)
        layer.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layer.setOnTouchListener(MultiTouchListener(this, 5))
        // The layer is added first, so the cancel button added after it is drawn on top and stays
        // tappable.
        container.addView(layer)
        container.addView(ImageButton(this).apply {
            contentDescription = getString(android.R.string.cancel)
            setOnClickListener(ActionClickListener(this@DetailedScratchCardActivityV2, 3))
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        cardContainer = container
        scratchView = layer
        setContentView(container)
    }

    /**
     * Opaque layer over the card; scratching clears circles out of it.
     */
    class ScratchLayerView(context: Context, private val radius: Float) : View(context) {

        private var layerBitmap: Bitmap? = null
        private var layerCanvas: Canvas? = null
        /**
         * CLEAR makes each circle set the covered pixels to fully transparent, which are exactly
         * the zero-alpha pixels getScratchedFraction counts.
         */
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            if (w <= 0 || h <= 0) return
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.LTGRAY)
            // A resize replaces the bitmap with a fresh all-grey one, so earlier scratching is
            // lost; a zero size keeps the old one.
            layerBitmap?.recycle()
            layerBitmap = bitmap
            layerCanvas = Canvas(bitmap)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            layerBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        }

        fun scratch(x: Float, y: Float) {
            layerCanvas?.drawCircle(x, y, radius, clearPaint)
            invalidate()
        }

        /**
         * Share of the layer already cleared, sampled on a grid a radius apart.
         */
        fun getScratchedFraction(): Float {
            val bitmap = layerBitmap ?: return 0f
            // The radius in whole px, at least 1, so a radius under 1 px samples every pixel.
            val step = radius.toInt().coerceAtLeast(1)
            var total = 0
            var cleared = 0
            var y = 0
            // Example: 1080x1920 with step 72 samples 15 columns by 27 rows, 405 points; 203
            // cleared gives about 0.501, enough to reveal.
            while (y < bitmap.height) {
                var x = 0
                while (x < bitmap.width) {
                    total++
                    if (Color.alpha(bitmap.getPixel(x, y)) == 0) cleared++
                    x += step
                }
                y += step
            }
            return if (total == 0) 0f else cleared.toFloat() / total
        }
    }
}
