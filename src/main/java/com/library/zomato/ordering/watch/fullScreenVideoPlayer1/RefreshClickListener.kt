package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener

/**
 * The retry of the player page's no-content view: loads the show again.
 */
class RefreshClickListener(private val viewModel: FullScreenVideoPlayer1PageVM) : OnViewClickListener {
    override fun onClick(view: View?) {
        viewModel.retry()
    }
}
