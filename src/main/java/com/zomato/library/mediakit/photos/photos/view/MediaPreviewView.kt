package com.zomato.library.mediakit.photos.photos.view

import android.app.Activity

/**
 * The screen that previews the picked photos.
 */
interface MediaPreviewView {
    val activity: Activity
}
