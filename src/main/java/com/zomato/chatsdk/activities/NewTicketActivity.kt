/*
 * Holds a new ticket's picked media: MediaHelper adds each accepted picker result to a LiveData
 * list, and two result launchers are registered for picking, each handing its results to a
 * dispatcher built from this activity and a number.
 */
package com.zomato.chatsdk.activities

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.library.zomato.ordering.preferences.domain.DispatchingCallback
import com.zomato.chatsdk.utils.MediaPickerHelper

/**
 * A new support ticket; media picked for it are attached through [mediaHelper].
 */
class NewTicketActivity : AppCompatActivity() {

    /** The ticket's attachments, from the picker's answers. */
    class MediaHelper {
        /**
         * Null until the first accepted result; later results are appended, not swapped in.
         */
        val attachmentsLD = MutableLiveData<List<String>>()

        /**
         * A cancelled result, or one that arrives while the activity is finishing, changes
         * nothing.
         */
        fun handleActivityResult(activity: Activity, result: ActivityResult) {
            if (result.resultCode != Activity.RESULT_OK || activity.isFinishing) return
            // A result without this extra adds nothing.
            val picked = result.data?.getStringArrayListExtra("selected_media_string_list").orEmpty()
            // Duplicates are kept: [a] plus picked [a, b] gives [a, a, b].
            attachmentsLD.value = attachmentsLD.value.orEmpty() + picked
        }
    }

    val mediaHelper = MediaHelper()

    /**
     * As a property initializer, this registers during construction, before the activity starts,
     * as the result API requires.
     */
    @Suppress("UNCHECKED_CAST")
    val mediaPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackDispatcher(this, 13) as ActivityResultCallback<ActivityResult>
    )

    /** The media picked for the ticket's form. */
    val mediaPickerHelper = MediaPickerHelper { !isFinishing }

    @Suppress("UNCHECKED_CAST")
    val formMediaPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DispatchingCallback(this, 9) as ActivityResultCallback<ActivityResult>
    )
}
