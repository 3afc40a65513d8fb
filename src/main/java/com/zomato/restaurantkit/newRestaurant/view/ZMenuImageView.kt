/*
 * Stacks an image and a call button in a FrameLayout. The button is added last, so it draws over
 * the image. setCallButtonShown uses GONE to hide the button, which also takes it out of layout.
 */
package com.zomato.restaurantkit.newRestaurant.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView

/**
 * A menu page image with a call button over it.
 */
class ZMenuImageView(context: Context) : FrameLayout(context) {

    val imageView = ImageView(context)
    val callButton = ImageButton(context).apply { setImageResource(android.R.drawable.ic_menu_call) }

    init {
        addView(imageView)
        addView(callButton)
    }

    fun setCallButtonShown(shown: Boolean) {
        callButton.visibility = if (shown) View.VISIBLE else View.GONE
    }
}
