/*
 * Fetches events from the v2/events endpoint through Retrofit and publishes every state as a
 * Resource in one LiveData. load asks for page 1, and loadMore asks for the page after the last
 * one received. Each request first sets a loading state that keeps the last data. It then posts
 * either success with the new page, or an error that keeps the old data. Only the latest page is
 * held, not a merged list, so observers that want every event must collect the pages as they
 * arrive.
 */
package com.application.zomato.search.events.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.recyclerview.RvItemData
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import java.io.Serializable

/**
 * The events listing from the app's API, a page at a time.
 */
class EventsRepository(private val service: EventsService) {

    /**
     * Retrofit interface; the page number is sent as the page query parameter.
     */
    interface EventsService {
        @GET("v2/events")
        fun getEvents(@Query("page") page: Int): Call<EventCollectionData>
    }

    /**
     * type is TYPE_EVENT for every instance, so list code can tell event rows from other kinds.
     */
    class EventData(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("name") val name: String? = null,
        @SerializedName("venue") val venue: String? = null,
    ) : RvItemData, Serializable {
        override val type: Int
            get() = TYPE_EVENT

        companion object {
            const val TYPE_EVENT = 1
        }
    }

    /** One page of events; [hasMore] is 1 while later pages remain. */
    class EventCollectionData(
        @SerializedName("events") val events: List<EventData>? = null,
        @SerializedName("has_more") val hasMore: Int = 0,
        @SerializedName("page") val page: Int = 0,
    )

    /**
     * Private and mutable, exposed read-only as eventsLiveData, so only this class writes states.
     */
    private val events = MutableLiveData<Resource<EventCollectionData>>()
    val eventsLiveData: LiveData<Resource<EventCollectionData>> = events

    /** The last page loaded. */
    fun getEventCollectionData(): EventCollectionData? = events.value?.data

    fun load() = loadPage(1)

    /**
     * The next page comes from the page field of the last body held. Example: last page 3 requests
     * 4. With no data yet, (null ?: 0) + 1 requests page 1.
     */
    fun loadMore() = loadPage((getEventCollectionData()?.page ?: 0) + 1)

    private fun loadPage(page: Int) {
        // This uses setValue, which LiveData allows only on the main thread, so load and loadMore
        // must be called there.
        events.value = Resource.loading(events.value?.data)
        service.getEvents(page).enqueue(object : Callback<EventCollectionData> {
            override fun onResponse(call: Call<EventCollectionData>, response: Response<EventCollectionData>) {
                val body = response.body()
                // A response without a body, such as a non-2xx reply, becomes an error carrying
                // the HTTP message and the previous data. postValue works whichever thread the
                // callback runs on.
                events.postValue(if (body != null) Resource.success(body) else Resource.error(response.message(), events.value?.data))
            }

            override fun onFailure(call: Call<EventCollectionData>, t: Throwable) {
                // A network or conversion failure gives an error with the throwable's message,
                // which may be null, and keeps the previous data.
                events.postValue(Resource.error(t.message, events.value?.data))
            }
        })
    }
}
