package com.zomato.chatsdk.activities

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher

/**
 * A new support ticket; media picked for it are attached through [mediaHelper].
 */
class NewTicketActivity : AppCompatActivity() {

    /** The ticket's attachments, from the picker's answers. */
    class MediaHelper {
        val attachmentsLD = MutableLiveData<List<String>>()

        fun handleActivityResult(activity: Activity, result: ActivityResult) {
            if (result.resultCode != Activity.RESULT_OK || activity.isFinishing) return
            val picked = result.data?.getStringArrayListExtra("selected_media_string_list").orEmpty()
            attachmentsLD.value = attachmentsLD.value.orEmpty() + picked
        }
    }

    val mediaHelper = MediaHelper()

    @Suppress("UNCHECKED_CAST")
    val mediaPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackDispatcher(this, 13) as ActivityResultCallback<ActivityResult>
    )
}
