/*
 * Builds the voice-recording sheet in code: a horizontal progress bar above a frame that stacks
 * the audio icon, the recording view and its indicator, with the last two hidden at first. Once
 * the view exists, two LiveData drive it: maxProgressLD goes to an ActionObserver and
 * audioIconTypeLD to a DispatchingObserver, both bound to the view lifecycle. Every view field is
 * nulled when the view is destroyed, so they are non-null only between onCreateView and
 * onDestroyView.
 */
package com.zomato.chatsdk.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.review.ActionObserver

/**
 * The sheet that records a voice message; its bar shows the recording's progress.
 */
class AudioInputBottomSheetChatSDKFragment : BottomSheetDialogFragment() {
    var progressBar: ProgressBar? = null

    /** The recording's length, the bar's maximum. */
    val maxProgressLD = MutableLiveData<Int>()

    /** The record button: its icon, or while recording the recording view and its indicator. */
    var audioContainer: View? = null
    var audioIcon: TextView? = null
    var recordingView: View? = null
    var recordingIndicator: View? = null

    /** The icon's state: 0 play, 1 pause, -2 download, 99 recording. */
    val audioIconTypeLD = MutableLiveData<Int?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        audioIcon = TextView(context)
        recordingView = View(context).apply { visibility = View.GONE }
        recordingIndicator = View(context).apply { visibility = View.GONE }
        audioContainer = FrameLayout(context).apply {
            addView(audioIcon)
            addView(recordingView)
            addView(recordingIndicator)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The horizontal style attribute makes the bar show determinate progress instead of
            // the default spinner.
            addView(ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).also { progressBar = it })
            addView(audioContainer)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view subscribes again without doubling them.
        maxProgressLD.observe(viewLifecycleOwner, ActionObserver(this, 7))
        audioIconTypeLD.observe(viewLifecycleOwner, DispatchingObserver(this, 12))
    }

    override fun onDestroyView() {
        // Clearing the views lets them be collected while the fragment outlives its view.
        progressBar = null
        audioContainer = null
        audioIcon = null
        recordingView = null
        recordingIndicator = null
        super.onDestroyView()
    }
}
