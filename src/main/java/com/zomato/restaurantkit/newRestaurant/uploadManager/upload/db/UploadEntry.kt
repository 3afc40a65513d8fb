package com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db

/**
 * A stored upload: its id, the user, when it was made (seconds), its kind and the upload itself,
 * serialized.
 */
class UploadEntry(val id: Int, val userId: Int, val timestamp: Long, val type: Int, val data: ByteArray)
