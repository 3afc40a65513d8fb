package com.zomato.android.zmediakit.photos.photos.model

/**
 * Where the photo picker was opened from.
 */
enum class SelectMediaSource {
    EXTERNAL_PHOTO_SHARE,
    PHOTO_UPLOAD,
    WRITE_REVIEW_PHOTO_ROW,
    WRITE_REVIEW,
}
