package com.zomato.ui.lib.utils

import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.recyclerview.widget.RecyclerView

object LayoutAnimationUtils {

    /**
     * Plays [animRes] as [recyclerView]'s layout animation on its next layout.
     */
    @JvmStatic
    fun runLayoutAnimation(@AnimRes animRes: Int, recyclerView: RecyclerView?) {
        recyclerView ?: return
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(recyclerView.context, animRes)
        recyclerView.adapter?.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
    }
}
