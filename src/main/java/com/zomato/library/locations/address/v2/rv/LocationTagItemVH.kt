/*
 * View holder for an address tag button whose selected look is driven by a LiveData<Boolean>. bind
 * replaces any earlier subscription, so a recycled holder follows only the tag it now shows.
 */
package com.zomato.library.locations.address.v2.rv

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.review.ActionObserver
import com.zomato.library.locations.address.v2.models.AddressTagData

/**
 * An address tag in the address form; its colours follow whether it is selected.
 */
class LocationTagItemVH(val tagButton: LocationTagButton) : RecyclerView.ViewHolder(tagButton) {
    var tagData: AddressTagData? = null
    val context: Context? get() = itemView.context
    val toggleButton = ToggleButton(tagButton)
    private var boundSelectedLD: LiveData<Boolean>? = null
    private var boundObserver: Observer<in Boolean>? = null

    /** Selects or clears [button]. */
    class ToggleButton(private val button: LocationTagButton) {
        /**
         * Goes through isSelectedState, which repaints the button's fill.
         */
        fun setSelectedState(selected: Boolean) {
            button.isSelectedState = selected
        }
    }

    /** Shows [data], coloured as [isSelectedLD] says while [owner] lives. */
    fun bind(data: AddressTagData?, owner: LifecycleOwner, isSelectedLD: LiveData<Boolean>) {
        tagData = data
        tagButton.text = data?.addressTag?.text
        // Removes the observer from the previously bound LiveData before observing the new one;
        // without this, a reused holder would keep reacting to an old tag's selection.
        boundObserver?.let { boundSelectedLD?.removeObserver(it) }
        val observer: Observer<in Boolean> = ActionObserver(this, 12)
        boundSelectedLD = isSelectedLD
        boundObserver = observer
        isSelectedLD.observe(owner, observer)
    }
}
