package com.zomato.ui.lib.organisms.snippets.timeline

import android.view.View

object TimelineUtils {

    /** Turns an expand arrow up while expanded and down while collapsed. */
    @JvmStatic
    fun setExpandedIcon(icon: View, expanded: Boolean) {
        icon.rotation = if (expanded) 180f else 0f
    }
}
