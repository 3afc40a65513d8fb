package com.zomato.chatsdk.activities.fragments

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.preferences.domain.DispatchingCallback
import com.zomato.chatsdk.utils.MediaPickerHelper

/**
 * A chat form; media picked for it are attached through [mediaPickerHelper].
 */
class ChatFormFragment : Fragment() {
    val mediaPickerHelper = MediaPickerHelper { isAdded && activity?.isFinishing == false }

    @Suppress("UNCHECKED_CAST")
    val mediaPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DispatchingCallback(this, 10) as ActivityResultCallback<ActivityResult>
    )
}
