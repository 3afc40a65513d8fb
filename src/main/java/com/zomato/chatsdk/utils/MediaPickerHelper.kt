/*
 * Turns a picker activity result into media strings and appends them to pickedMediaLD, so picks
 * add up; a result that is not RESULT_OK or arrives after the host is gone is ignored.
 */
package com.zomato.chatsdk.utils

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.MutableLiveData

/**
 * Collects the media that the picker answers with, while its host [isHostAlive].
 */
class MediaPickerHelper(private val isHostAlive: () -> Boolean) {
    val pickedMediaLD = MutableLiveData<List<String>>()

    fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK || !isHostAlive()) return
        val picked = result.data?.getStringArrayListExtra("selected_media_string_list").orEmpty()
        pickedMediaLD.value = pickedMediaLD.value.orEmpty() + picked
    }
}
