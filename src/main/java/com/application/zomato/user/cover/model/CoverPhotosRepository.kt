/*
 * Loads the user's selectable cover photos and saves the chosen one through a Retrofit service.
 * Each operation has a private MutableLiveData with a read-only view. It first sets a loading
 * Resource and then lets a shared callback post success or error. Errors carry whatever data the
 * LiveData held when the reply arrived, so a failed reload still exposes the last photo list.
 */
package com.application.zomato.user.cover.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.user.cover.model.data.ImageSelectionData
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The user's cover photos from the app's API: the ones to pick from, and saving the picked one.
 */
class CoverPhotosRepository(private val service: CoverPhotosService) {

    interface CoverPhotosService {
        @GET("v2/user/cover_photos")
        fun getCoverPhotos(): Call<CoverPhotosResponse>

        @FormUrlEncoded
        @POST("v2/user/cover_photo")
        fun saveCoverPhoto(@Field("photo_id") photoId: String): Call<SaveCoverPhotoResponse>
    }

    class CoverPhotosResponse(@SerializedName("photos") val photos: List<ImageSelectionData>? = null)

    class SaveCoverPhotoResponse(
        @SerializedName("status") val status: String? = null,
        @SerializedName("url") val url: String? = null,
    )

    private val photos = MutableLiveData<Resource<List<ImageSelectionData>>>()
    val coverPhotosLiveData: LiveData<Resource<List<ImageSelectionData>>> = photos
    private val saved = MutableLiveData<Resource<SaveCoverPhotoResponse>>()
    val saveLiveData: LiveData<Resource<SaveCoverPhotoResponse>> = saved

    fun loadCoverPhotos() {
        // The loading state keeps the previously loaded list, so the screen can go on showing it.
        photos.value = Resource.loading(photos.value?.data)
        // A reply whose body or photos field is null counts as an error.
        service.getCoverPhotos().enqueue(callback(photos) { it.photos })
    }

    fun saveCoverPhoto(data: ImageSelectionData) {
        saved.value = Resource.loading()
        // Only a reply whose status is exactly "success" counts as saved. Any other status, or a
        // missing body, becomes an error with no data, since the loading value set just before
        // holds none.
        service.saveCoverPhoto(data.photoId).enqueue(callback(saved) { it.takeIf { answer -> answer.status == "success" } })
    }

    /**
     * read turns the body into the value to post, and a null body or a null result becomes an
     * error. For example, if 4 photos were loaded and a reload fails, the error still carries
     * those 4.
     */
    private fun <B, T> callback(target: MutableLiveData<Resource<T>>, read: (B) -> T?) = object : Callback<B> {
        override fun onResponse(call: Call<B>, response: Response<B>) {
            val value = response.body()?.let(read)
            // postValue is used so the update is delivered on the main thread whichever thread
            // calls this.
            target.postValue(if (value != null) Resource.success(value) else Resource.error(response.message(), target.value?.data))
        }

        override fun onFailure(call: Call<B>, t: Throwable) {
            target.postValue(Resource.error(t.message, target.value?.data))
        }
    }
}
