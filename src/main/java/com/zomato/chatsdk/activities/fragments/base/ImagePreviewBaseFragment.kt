package com.zomato.chatsdk.activities.fragments.base

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.library.zomato.ordering.preferences.domain.DispatchingCallback

/**
 * Previews the images a chat message will send; more can be picked, for the selection waiting in
 * [pendingSelectionData].
 */
open class ImagePreviewBaseFragment : Fragment() {

    var pendingSelectionData: String? = null
    val selectedMediaLD = MutableLiveData<Pair<List<String>, String?>>()

    @Suppress("UNCHECKED_CAST")
    val mediaPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackDispatcher(this, 14) as ActivityResultCallback<androidx.activity.result.ActivityResult>
    )

    /** The request that the camera answers next. */
    var pendingRequest: String? = null

    @Suppress("UNCHECKED_CAST")
    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DispatchingCallback(this, 11) as ActivityResultCallback<androidx.activity.result.ActivityResult>
    )

    /** The images the camera took for [request]. */
    fun handleCapturedImages(paths: ArrayList<String>, request: String?) = onMediaSelected(paths, request)

    /** The picker's answer, for the selection waiting in [pendingSelectionData]. */
    fun handleMediaResult(activity: android.app.Activity, result: androidx.activity.result.ActivityResult) {
        if (result.resultCode != android.app.Activity.RESULT_OK || activity.isFinishing) return
        val picked = result.data?.getStringArrayListExtra("selected_media_string_list") ?: return
        onMediaSelected(picked, pendingSelectionData)
    }

    /** The media picked for [selectionData]. */
    fun onMediaSelected(media: List<String>, selectionData: String?) {
        selectedMediaLD.value = Pair(media, selectionData)
    }
}
