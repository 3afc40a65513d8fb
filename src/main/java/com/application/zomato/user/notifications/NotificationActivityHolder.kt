package com.application.zomato.user.notifications

import android.view.View

/** A notifications row bound to its page: a tap on [bind]'s view is handled by [activity]. */
class NotificationActivityHolder(@JvmField val activity: Host) {

    /** The notifications page. */
    interface Host {
        fun handleClick()
    }

    fun bind(view: View) {
        view.setOnClickListener(ViewCallbackAdapter(this, 0))
    }
}
