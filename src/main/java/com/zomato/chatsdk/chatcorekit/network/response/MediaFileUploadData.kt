package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/** A picked file ([fileId], [uriString]) and its upload: [status] and what the server gave back. */
data class MediaFileUploadData(
    val fileId: String?,
    var status: UploadStatus = UploadStatus.UPLOADING,
    var uploadedData: Serializable? = null,
    var uriString: String? = null,
) : Serializable
