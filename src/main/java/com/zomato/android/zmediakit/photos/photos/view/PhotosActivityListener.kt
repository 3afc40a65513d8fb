package com.zomato.android.zmediakit.photos.photos.view

import android.app.Activity

/**
 * The photos page as its view model sees it.
 */
class PhotosActivityListener(val activity: Activity)
