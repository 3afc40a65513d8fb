package com.zomato.library.mediakit.photos.photos.crop

import android.graphics.Rect
import android.net.Uri

/**
 * A photo and the part of it the user kept.
 */
data class CropPhoto(val uri: Uri?, val cropRect: Rect)
