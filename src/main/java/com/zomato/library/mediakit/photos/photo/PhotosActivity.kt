package com.zomato.library.mediakit.photos.photo

import androidx.appcompat.app.AppCompatActivity

/**
 * Shows a restaurant's photos.
 */
class PhotosActivity : AppCompatActivity()
