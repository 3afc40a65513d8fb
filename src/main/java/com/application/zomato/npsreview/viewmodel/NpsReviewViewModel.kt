/*
 * Loads the NPS page from v2/nps/tags as soon as it is created and publishes it to pageLiveData as
 * a Resource. Submit and skip both post to v2/nps/submit and report through submitLiveData. The
 * host sets selections before it calls submit, which flattens them into one tags string. A single
 * callback factory turns responses into Resources for both calls and keeps the last data on an
 * error.
 */
package com.application.zomato.npsreview.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.app.RequestWrapper
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.Resource
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The NPS review page from the app's API: the tag sections to pick from, and the picked tags sent on submit
 * (or the review skipped).
 */
class NpsReviewViewModel : ViewModel() {

    interface NpsService {
        @GET("v2/nps/tags")
        fun getPage(): Call<NpsPage>

        @FormUrlEncoded
        @POST("v2/nps/submit")
        fun submit(@Field("tags") tags: String, @Field("skipped") skipped: Int): Call<NpsSubmitResponse>
    }

    class NpsTagSection(
        @SerializedName("type") val type: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("tags") val tags: List<ReviewTagItemData>? = null,
    )

    class NpsPage(
        @SerializedName("title") val title: String? = null,
        @SerializedName("sections") val sections: List<NpsTagSection>? = null,
    )

    class NpsSubmitResponse(
        @SerializedName("status") val status: String? = null,
        @SerializedName("message") val message: String? = null,
    )

    private val service = RequestWrapper.createService(NpsService::class.java)
    val pageLiveData = MutableLiveData<Resource<NpsPage>>()
    val submitLiveData = MutableLiveData<Resource<NpsSubmitResponse>>()
    val tagsVisibleLiveData = MutableLiveData(true)

    /** The picked tags by section type, as the page last reported them. */
    var selections: Map<String, List<ReviewTagItemData>> = emptyMap()

    init {
        load()
    }

    fun load() {
        // The previous page rides along as loading data, so observers can keep showing it.
        pageLiveData.value = Resource.loading(pageLiveData.value?.data)
        service.getPage().enqueue(callback(pageLiveData) { it })
    }

    fun submit() {
        // Empty sections are dropped, ids are joined with commas and sections with semicolons. For
        // example, {good: [ids 1, 2], bad: []} gives "good:1,2". A null id becomes an empty
        // string.
        val tags = selections.filterValues { it.isNotEmpty() }.entries
            .joinToString(";") { (type, items) -> type + ":" + items.joinToString(",") { it.id.orEmpty() } }
        send(tags, 0)
    }

    /**
     * Skip sends an empty tags string with skipped set to 1.
     */
    fun skip() = send("", 1)

    private fun send(tags: String, skipped: Int) {
        // A second send is dropped while one is in flight, so a double tap posts only once.
        if (submitLiveData.value?.isLoading == true) return
        submitLiveData.value = Resource.loading()
        // Only a body with status "success" counts. Any other status becomes an error carrying the
        // response message.
        service.submit(tags, skipped).enqueue(callback(submitLiveData) { answer -> answer.takeIf { it.status == "success" } })
    }

    private fun <T> callback(target: MutableLiveData<Resource<T>>, read: (T) -> T?) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Retrofit gives a null body for a non-2xx response, and read may reject a body.
            // Either way the result is null and becomes an error.
            val value = response.body()?.let(read)
            // An error keeps the current data, so a failed refresh does not wipe a page that was
            // already shown.
            target.postValue(if (value != null) Resource.success(value) else Resource.error(response.message(), target.value?.data))
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            target.postValue(Resource.error(t.message, target.value?.data))
        }
    }
}
