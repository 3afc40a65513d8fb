package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.zomato.chatsdk.chatcorekit.network.response.MediaFileUploadData
import com.zomato.chatsdk.chatcorekit.network.response.UploadStatus

/**
 * A chat form's attachment fields: each upload result posted on [uploadResultLD] (field key, file)
 * updates its field, and the form can be submitted once every field has its files uploaded.
 */
class ChatDynamicFormHelperImpl(val interaction: Interaction, owner: LifecycleOwner) {

    interface Interaction {
        fun onDataUpdated()

        fun onSubmitStateChanged(enabled: Boolean)
    }

    /** An attachment field: the files picked for it, and whether at least [minFiles] are uploaded. */
    class AttachmentField(val key: String, val minFiles: Int = 1) {
        var selectedFiles: MutableList<MediaFileUploadData>? = null
        var isValid = false
    }

    val fields = LinkedHashMap<String, AttachmentField>()
    val uploadResultLD = MutableLiveData<Pair<String, MediaFileUploadData>>()

    init {
        uploadResultLD.observe(owner, DispatchingObserver(this, 13))
    }

    fun getAttachmentData(key: String): AttachmentField? = fields[key]

    fun updateFieldState(key: String) {
        val field = fields[key] ?: return
        field.isValid = field.selectedFiles.orEmpty().count { it.status == UploadStatus.UPLOADED } >= field.minFiles
    }

    fun updateSubmitState() = interaction.onSubmitStateChanged(fields.values.all { it.isValid })
}
