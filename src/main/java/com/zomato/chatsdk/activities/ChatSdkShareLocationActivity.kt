/*
 * Holds the map and a lazily created view model whose LiveData carries each sent location as a
 * latitude and longitude pair.
 */
package com.zomato.chatsdk.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap

/**
 * Shares the point at the centre of [googleMap] through [shareLocationViewModel].
 */
class ChatSdkShareLocationActivity : AppCompatActivity() {

    class ShareLocationViewModel : ViewModel() {
        val sentLocationLD = MutableLiveData<Pair<Double, Double>>()

        fun sendLocation(latitude: Double, longitude: Double) {
            // Setting value must happen on the main thread; each call replaces the previous pair.
            sentLocationLD.value = Pair(latitude, longitude)
        }
    }

    var googleMap: GoogleMap? = null
    /**
     * Created on first access through ViewModelProvider, so it survives configuration changes;
     * that first access must come after the activity is attached to its application.
     */
    val shareLocationViewModel: ShareLocationViewModel? by lazy { ViewModelProvider(this)[ShareLocationViewModel::class.java] }
}
