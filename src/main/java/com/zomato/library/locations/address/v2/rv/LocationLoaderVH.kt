package com.zomato.library.locations.address.v2.rv

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.review.ActionObserver

/**
 * The loader row at the end of the address list while more load.
 */
class LocationLoaderVH(itemView: FrameLayout) : RecyclerView.ViewHolder(itemView) {
    val loaderView: View = ProgressBar(itemView.context).also { itemView.addView(it) }

    /** Shows the loader while [isLoadingLD] says so. */
    fun bind(owner: LifecycleOwner, isLoadingLD: LiveData<Boolean>) = isLoadingLD.observe(owner, ActionObserver(this, 13))
}
