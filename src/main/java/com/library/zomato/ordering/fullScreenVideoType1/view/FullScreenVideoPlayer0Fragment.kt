package com.library.zomato.ordering.fullScreenVideoType1.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel

/**
 * Full-screen video page.
 */
class FullScreenVideoPlayer0Fragment : Fragment() {

    var viewModel: FullScreenVideoPlayer0ViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[FullScreenVideoPlayer0ViewModel::class.java]
    }
}
