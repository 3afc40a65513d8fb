/*
 * Holds two view helpers: one sets a view's enabled and clickable state together, the other hands
 * button data to the first ZButton found inside a view group.
 */
package com.zomato.android.zcommons.utils

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

object ViewUtils {

    /** Enables or disables [view] and whether it takes taps. */
    @JvmStatic
    fun setViewEnabled(view: View?, enabled: Boolean) {
        // A null view is a no-op.
        view ?: return
        view.isEnabled = enabled
        view.isClickable = enabled
    }

    /** Shows [data] on the first [ZButton] inside [group]. */
    @JvmStatic
    fun setButtonData(group: ViewGroup?, data: ButtonData?) {
        group ?: return
        // If the group holds no ZButton, nothing is set.
        val button = findButton(group) ?: return
        ZButton.setButtonData(button, data)
    }

    /**
     * Searches depth-first in child order and enters a nested group before its later siblings. For
     * children [group A holding button X, button Y], X is found.
     */
    private fun findButton(group: ViewGroup): ZButton? {
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is ZButton -> return child
                is ViewGroup -> findButton(child)?.let { return it }
            }
        }
        return null
    }
}
