package com.zomato.android.zmediakit.photos.photos.model

import java.io.Serializable

/**
 * A photo picked from the device.
 */
data class Photo(val imageUri: String?) : Serializable
