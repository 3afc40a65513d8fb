package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener

/**
 * The error overlay's retry: the page of [viewModel] loads again.
 */
class OverlayRefreshClickListener(private val viewModel: FullScreenVideoViewModel) : OnViewClickListener {
    override fun onClick(view: View?) = viewModel.loadPage()
}
