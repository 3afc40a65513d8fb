/*
 * Builds the show page in code. A coordinator layout holds an app bar, which holds a collapsing
 * toolbar with the header image and a horizontally centred play button. Below it, a nested scroll
 * view uses ScrollingViewBehavior so it scrolls with the app bar. After setup, a task posted on
 * the header image gets the header height and HEADER_SIZE.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.DeferredPositionTask
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

/**
 * A show's page: its header image (16:9 of the screen's width) with the play button a quarter down it.
 */
class TvShowDetailActivity : AppCompatActivity() {

    /**
     * Set in onCreate; reading either before that throws UninitializedPropertyAccessException.
     */
    lateinit var headerImage: ZRoundedImageView
    lateinit var playButton: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        headerImage = ZRoundedImageView(this).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        playButton = ImageView(this).apply { setImageResource(android.R.drawable.ic_media_play) }
        val buttonWidth = resources.getDimensionPixelSize(R.dimen.video_large_action_button_width)
        val collapsing = CollapsingToolbarLayout(this).apply {
            addView(headerImage, CollapsingToolbarLayout.LayoutParams(match, wrap))
            // The button is square, with both sides taken from the same dimension.
            addView(playButton, CollapsingToolbarLayout.LayoutParams(buttonWidth, buttonWidth).apply { gravity = Gravity.CENTER_HORIZONTAL })
        }
        setContentView(CoordinatorLayout(this).apply {
            addView(AppBarLayout(context).apply { addView(collapsing, AppBarLayout.LayoutParams(match, wrap)) }, CoordinatorLayout.LayoutParams(match, wrap))
            addView(NestedScrollView(context), CoordinatorLayout.LayoutParams(match, match).apply { behavior = AppBarLayout.ScrollingViewBehavior() })
        })
        // Multiplying before dividing keeps integer precision, e.g. a width of 1080 px gives 1080
        // * 9 / 16 = 607 (607.5 truncated).
        val headerHeight = resources.displayMetrics.widthPixels * 9 / 16
        // Posted, so the task runs on the main thread after onCreate returns rather than during
        // it.
        headerImage.post(DeferredPositionTask(this, headerHeight, HEADER_SIZE))
    }

    companion object {
        private const val HEADER_SIZE = 5
    }
}
