package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import android.view.View
import com.application.zomato.user.notifications.ViewCallbackAdapter

/** An item of the restaurant page whose tap runs [actionListener]. */
class ResPageItemVM(@JvmField val actionListener: ActionListener) {

    fun interface ActionListener {
        fun onAction()
    }

    /** The item view's click listener. */
    val clickListener: View.OnClickListener = ViewCallbackAdapter(this, CLICK_VARIANT)

    companion object {
        private const val CLICK_VARIANT = 1
    }
}
