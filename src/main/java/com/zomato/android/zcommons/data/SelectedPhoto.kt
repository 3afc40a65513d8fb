package com.zomato.android.zcommons.data

import java.io.Serializable

/**
 * A photo chosen for an upload: where it is, where it came from ("TYPE_DEVICE"), and its caption
 * and id once it has them.
 */
data class SelectedPhoto(val uri: String?, val type: String?, val caption: String?, val photoId: String?) : Serializable
