package com.zomato.chatsdk.chatcorekit.network.response

/** Where a file's upload stands. */
enum class UploadStatus { UPLOADING, UPLOADED, FAILED }
