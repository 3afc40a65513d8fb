package com.zomato.library.locations.address.v2.rv

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.review.ActionObserver

/**
 * The loader row at the end of the address list while more load.
 */
class LocationLoaderVH(itemView: FrameLayout) : RecyclerView.ViewHolder(itemView) {
    val loaderView: View = ProgressBar(itemView.context).also { itemView.addView(it) }

    /** Shows the loader while [isLoadingLD] says so. */
    private var boundLD: LiveData<Boolean>? = null
    private var boundObserver: Observer<in Boolean>? = null

    fun bind(owner: LifecycleOwner, isLoadingLD: LiveData<Boolean>) {
        boundObserver?.let { boundLD?.removeObserver(it) }
        val observer: Observer<in Boolean> = ActionObserver(this, 13)
        boundLD = isLoadingLD
        boundObserver = observer
        isLoadingLD.observe(owner, observer)
    }
}
