package com.zomato.library.mediakit.photos.photo.fragments

import androidx.fragment.app.Fragment
import com.daldelia.quickdelivery.ui.screens.print.views.ViewCallbackDispatcher
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener

/**
 * A page of photos; when they fail to load, the error view's retry ([errorRetryClickListener]) asks
 * [retryListener] to load them again.
 */
open class PhotosParentFragment : Fragment() {

    fun interface RetryListener {
        fun onRetry()
    }

    var retryListener: RetryListener? = null
    val errorRetryClickListener: OnViewClickListener = ViewCallbackDispatcher(this, 0)
}
