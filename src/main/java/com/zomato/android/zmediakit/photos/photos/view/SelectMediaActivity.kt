package com.zomato.android.zmediakit.photos.photos.view

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.daldelia.quickdelivery.ui.screens.print.views.ViewCallbackDispatcher
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.zomato.android.zcommons.permissions.StoragePermissionStatus

/**
 * Picks photos from the device, for the source and restaurant in its extras; the photos are read once
 * storage access is allowed.
 */
class SelectMediaActivity : AppCompatActivity() {

    class SelectMediaViewModel : ViewModel() {
        val storagePermissionStatusLD = MutableLiveData<StoragePermissionStatus>()
        val fetchRequestLD = MutableLiveData<Boolean>()

        /** Reads the device's photos; [refresh] reads them again even when already read. */
        fun fetchMedia(refresh: Boolean) {
            if (refresh || fetchRequestLD.value == null) fetchRequestLD.value = true
        }
    }

    /** The kind of media picked ("video" for videos), from the intent. */
    val mediaType: String? get() = intent.getStringExtra(EXTRA_MEDIA_TYPE)

    /** The "allow access" button: asks for storage access after saying why. */
    val allowAccessClickListener = ViewCallbackDispatcher(this, 18)

    val viewModel: SelectMediaViewModel by lazy { ViewModelProvider(this)[SelectMediaViewModel::class.java] }

    @Suppress("UNCHECKED_CAST")
    val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        CallbackDispatcher(this, 12) as ActivityResultCallback<Map<String, Boolean>>
    )

    companion object {
        const val EXTRA_MEDIA_TYPE = "media_type"
    }
}
