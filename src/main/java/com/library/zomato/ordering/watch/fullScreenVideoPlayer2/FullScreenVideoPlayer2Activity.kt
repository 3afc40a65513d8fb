/*
 * Reads a playlist and a list of video URLs from the intent that newIntent builds, lays out a
 * close label, the title and a surface in a vertical column, and plays the URLs on an ExoPlayer
 * that draws on that surface. The player is created in onCreate and released in onDestroy.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.SurfaceView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener
import com.zomato.commons.helpers.ResourceUtils

/**
 * Plays the videos of a playlist full screen, from its [PlaylistData]'s active one; the close button goes back.
 */
class FullScreenVideoPlayer2Activity : AppCompatActivity() {

    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? yields null for a missing or differently typed extra; the title is then blank and
        // playback starts at index 0.
        val playlist = intent.getSerializableExtra(EXTRA_PLAYLIST) as? PlaylistData
        // A missing extra becomes an empty list, so the player gets no items.
        val urls = intent.getStringArrayListExtra(EXTRA_VIDEO_URLS).orEmpty()
        val surface = SurfaceView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                text = ResourceUtils.getString(R.string.drawer_close)
                setOnClickListener(CartClickListener(this@FullScreenVideoPlayer2Activity, 23))
            })
            addView(TextView(context).apply { text = playlist?.title?.text })
            addView(surface, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        })
        player = ExoPlayer.Builder(this).build().apply {
            setVideoSurfaceView(surface)
            // The start index is clamped to the list, e.g. activeIndex 5 with 3 URLs gives
            // coerceIn(0, 2) = 2. With no URLs, maxOf(-1, 0) keeps the range 0..0, because
            // coerceIn throws when its maximum is below its minimum.
            setMediaItems(urls.map { MediaItem.fromUri(it) }, (playlist?.activeIndex ?: 0).coerceIn(0, maxOf(urls.size - 1, 0)), 0L)
            prepare()
            // Playback starts as soon as the player is prepared, without a tap.
            playWhenReady = true
        }
    }

    override fun onDestroy() {
        player?.release()
        // Cleared after release so nothing can use the released player.
        player = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_PLAYLIST = "playlist"
        const val EXTRA_VIDEO_URLS = "video_urls"

        @JvmStatic
        fun newIntent(context: Context, playlist: PlaylistData, videoUrls: ArrayList<String>): Intent =
            Intent(context, FullScreenVideoPlayer2Activity::class.java)
                .putExtra(EXTRA_PLAYLIST, playlist)
                .putStringArrayListExtra(EXTRA_VIDEO_URLS, videoUrls)
    }
}
