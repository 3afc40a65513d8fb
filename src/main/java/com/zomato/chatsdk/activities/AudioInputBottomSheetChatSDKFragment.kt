package com.zomato.chatsdk.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context, null, android.R.attr.progressBarStyleHorizontal).also { progressBar = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        maxProgressLD.observe(viewLifecycleOwner, ActionObserver(this, 7))
    }

    override fun onDestroyView() {
        progressBar = null
        super.onDestroyView()
    }
}
