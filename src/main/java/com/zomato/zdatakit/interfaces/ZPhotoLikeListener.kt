package com.zomato.zdatakit.interfaces

/**
 * Hears a tap on a photo's like.
 */
interface ZPhotoLikeListener {
    fun onPhotoLikeToggled()
}
