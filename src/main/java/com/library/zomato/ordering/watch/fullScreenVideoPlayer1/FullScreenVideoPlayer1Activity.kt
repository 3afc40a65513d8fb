/*
 * Builds a view model over a repository on TvShowDetailService, and an ExoPlayer whose HTTP
 * requests carry headers from FullScreenVideoPlayer1Mapper. It then ties each LiveData to a view
 * or the player. Page data goes back into onPageData. The current video sets the title and loads
 * its URL. The play flag drives playback and the button label, while the button only asks the view
 * model to toggle. Subtitles and tabs are cached for the browse sheet. Loading starts from the
 * show id extra, and the player is released in onDestroy.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.media3.datasource.ResolvingDataSource
import com.application.zomato.R
import com.application.zomato.app.RequestWrapper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.library.zomato.ordering.databinding.LayoutFullScreenVideoPlayer1Binding
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowShareData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * Plays a TV show full screen: the show's first episode from the server with its title and
 * description, the show's tabs on the browse button (which opens the show's sheet), share and close.
 * Opened with the show's id.
 */
class FullScreenVideoPlayer1Activity : AppCompatActivity() {

    /**
     * Only onCreate assigns these; touching them before onCreate throws.
     */
    lateinit var binding: LayoutFullScreenVideoPlayer1Binding
        private set
    lateinit var viewModel: FullScreenVideoPlayer1PageVM
        private set
    /**
     * Nullable so that onDestroy can release the player and drop it. The click listeners capture
     * the local exoPlayer instead of reading this field.
     */
    private var player: ExoPlayer? = null
    /**
     * Kept only for showBrowseSheet, which shows whatever the view model last published.
     */
    private var subtitle: ZTextData? = null
    private var subtitle2: ZTextData? = null
    private var tabs: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutFullScreenVideoPlayer1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        val repository = FullScreenVideoPlayer1Repository(RequestWrapper.createService(TvShowDetailService::class.java))
        // ViewModelProvider keeps the view model across configuration changes. A recreated
        // activity reuses it, and the factory with its new repository is then not used.
        viewModel = ViewModelProvider(this, FullScreenVideoPlayer1PageVM.Factory(repository))[FullScreenVideoPlayer1PageVM::class.java]
        // The media source factory is fixed at build time, so every MediaItem set later goes
        // through the header-adding source.
        val exoPlayer = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(resolvingDataSourceFactory(FullScreenVideoPlayer1Mapper(0))))
            .build()
        player = exoPlayer
        binding.layoutVideoBase.attach(exoPlayer)

        viewModel.overlayLD.observe(this) { binding.overlay.setItem(it as NitroOverlayData?) }
        // Page data goes straight back to onPageData; the activity draws nothing from it itself.
        viewModel.pageDataLD.observe(this) { viewModel.onPageData(it) }
        viewModel.currentVideoLD.observe(this) { video ->
            binding.videoTitleX.text = video?.parentData?.title?.text
            // A video without a URL changes only the title and leaves the player as it was.
            video?.url?.let {
                exoPlayer.setMediaItem(MediaItem.fromUri(it))
                exoPlayer.prepare()
            }
        }
        viewModel.descriptionLD.observe(this) { UiUtils.setTextData(binding.videoDescriptionX, it as ZTextData?) }
        viewModel.subtitleLD.observe(this) { subtitle = it as ZTextData? }
        viewModel.subtitle2LD.observe(this) { subtitle2 = it as ZTextData? }
        viewModel.tabsLD.observe(this) { list ->
            tabs = (list as List<*>?)?.map { it.toString() }
            binding.browseButtonX.text = tabs?.joinToString(" · ")
            // A null list hides the button; an empty list shows it with no text.
            binding.browseButtonX.visibility = if (list == null) View.GONE else View.VISIBLE
        }
        binding.browseButtonX.setOnClickListener { showBrowseSheet() }
        viewModel.shareDataLD.observe(this) { share ->
            binding.shareButton.setOnClickListener { share(share as TvShowShareData?) }
        }
        viewModel.playFlagLD.observe(this) { play ->
            exoPlayer.playWhenReady = play == true
            binding.exoPlay.setText(if (play == true) R.string.video_pause else R.string.video_play)
        }
        binding.exoPlay.setOnClickListener { viewModel.togglePlay() }
        // Rewind stops at the start: at 4000 ms, it seeks to max(4000 − 10000, 0) = 0.
        binding.rewindIcon.setOnClickListener { exoPlayer.seekTo((exoPlayer.currentPosition - SEEK_MS).coerceAtLeast(0)) }
        binding.forwardIcon.setOnClickListener { exoPlayer.seekTo(exoPlayer.currentPosition + SEEK_MS) }
        binding.crossButton.setOnClickListener { finish() }
        // Runs on every onCreate, including after a configuration change, so the show is requested
        // again. Without the extra, nothing is loaded.
        intent.getStringExtra(EXTRA_SHOW_ID)?.let { viewModel.loadShow(it) }
    }

    /**
     * The show's sheet: its subtitles over its tabs.
     */
    private fun showBrowseSheet() {
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            setBackgroundColor(Color.WHITE)
        }
        content.addView(ZTextView(this).also { UiUtils.setTextData(it, subtitle) })
        content.addView(ZTextView(this).also { UiUtils.setTextData(it, subtitle2) })
        tabs?.forEach { title ->
            content.addView(ZTextView(this).apply {
                text = title
                textSize = 16f
                setTextColor(Color.BLACK)
                setPadding(0, 32, 0, 0)
            })
        }
        // A new dialog is built on every tap. The tabs are plain text rows with no click handling.
        BottomSheetDialog(this).apply { setContentView(content) }.show()
    }

    private fun share(data: TvShowShareData?) {
        data ?: return
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, listOfNotNull(data.text, data.url).joinToString(" "))
        // A null title leaves the chooser with its default heading.
        startActivity(Intent.createChooser(send, null))
    }

    override fun onDestroy() {
        // Releases the player's decoders and network resources before the activity is torn down.
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_SHOW_ID = "show_id"
        /**
         * The step of the rewind and forward buttons: 10 seconds.
         */
        private const val SEEK_MS = 10_000L

        fun newIntent(context: Context, showId: String): Intent =
            Intent(context, FullScreenVideoPlayer1Activity::class.java).putExtra(EXTRA_SHOW_ID, showId)

        /**
         * The player's HTTP source with each request's headers set by [resolver].
         */
        private fun resolvingDataSourceFactory(resolver: ResolvingDataSource.Resolver) =
            com.google.android.exoplayer2.upstream.ResolvingDataSource.Factory(DefaultHttpDataSource.Factory()) { spec ->
                val resolved = resolver.resolveDataSpec(androidx.media3.datasource.DataSpec(spec.uri))
                // The resolver sees only the request's URI, and only the headers from its answer
                // are taken. The request keeps its own URI and other fields.
                spec.withAdditionalHeaders(resolved.httpRequestHeaders)
            }
    }
}
