package com.zomato.zdatakit.interfaces

/**
 * A tap on a user tagged in a photo or review.
 */
interface UserTagClickListener {
    fun openUserProfile(userId: Int)
}
