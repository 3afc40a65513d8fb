package com.zomato.android.zcommons.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

object FragmentUtils {

    /**
     * Leaves [fragment]'s screen: a dialog is dismissed, a page's activity is finished.
     */
    @JvmStatic
    fun exitFragment(fragment: Fragment) {
        if (!fragment.isAdded) return
        if (fragment is DialogFragment && fragment.showsDialog) {
            fragment.dismissAllowingStateLoss()
        } else {
            fragment.activity?.takeIf { !it.isFinishing }?.finish()
        }
    }
}
