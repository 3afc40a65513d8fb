package com.zomato.dining.sneakpeek

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.npsreview.view.MultiTouchListener

/**
 * A sneak peek of a restaurant with a sticker on top; a double tap shows or hides the sticker.
 */
class SneakPeakActivity : AppCompatActivity() {

    companion object {
        const val KEY_STICKER_TEXT = "sticker_text"
    }

    var stickerDetector: GestureDetector? = null

    private lateinit var stickerView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stickerView = TextView(this).apply { text = intent?.getStringExtra(KEY_STICKER_TEXT) }
        // Clickable, so the root keeps receiving the gesture after ACTION_DOWN.
        val root = FrameLayout(this).apply {
            isClickable = true
            addView(stickerView)
        }
        setContentView(root)
        stickerDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                stickerView.visibility = if (stickerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                return true
            }
        })
        root.setOnTouchListener(MultiTouchListener(this, 9))
    }
}
