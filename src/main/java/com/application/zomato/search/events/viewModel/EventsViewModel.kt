package com.application.zomato.search.events.viewModel

import android.os.Handler
import android.os.Looper
import androidx.activity.DispatchRunnable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.search.events.model.EventsRepository
import com.zomato.commons.network.Resource

/**
 * The events listing: each page loaded is added to the list; at the list's end the next page is loaded, or after the
 * last one the footer is added.
 */
class EventsViewModel(val repository: EventsRepository?) : ViewModel() {

    private val adapter = EventsAdapter()

    private val pageObserver = Observer<Resource<EventsRepository.EventCollectionData>> { resource ->
        val events = resource.data?.events
        if (resource.status == Resource.Status.SUCCESS && !events.isNullOrEmpty()) {
            val start = adapter.items.size
            events.forEachIndexed { index, event -> adapter.addItem(start + index, event) }
        }
    }

    init {
        repository?.eventsLiveData?.observeForever(pageObserver)
        repository?.load()
    }

    fun getAdapter(): RecyclerView.Adapter<*> = adapter

    /** Called as the list's end is reached. */
    fun onListEndReached() {
        Handler(Looper.getMainLooper()).post(DispatchRunnable(this, 24))
    }

    override fun onCleared() {
        repository?.eventsLiveData?.removeObserver(pageObserver)
    }
}
