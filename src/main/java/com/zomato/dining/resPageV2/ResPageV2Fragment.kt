package com.zomato.dining.resPageV2

import android.app.Activity
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ResPageV2Fragment : Fragment() {

    /** A tap on the page runs its action on [activity]. */
    fun handleClickAction(action: ActionItemData?, activity: Activity?) = handleResPageAction(this, action, activity)

    companion object {
        @JvmStatic
        fun handleResPageAction(fragment: ResPageV2Fragment, action: ActionItemData?, activity: Activity?) {
            if (fragment.isAdded) ActionItemResolver.resolve(action, activity)
        }
    }
}
