/*
 * A helper that removes a fragment from its parent fragment manager.
 */
package com.zomato.chatsdk.utils

import androidx.fragment.app.Fragment

object ChatUtils {

    @JvmStatic
    fun removeFragment(fragment: Fragment) {
        // Fragments that are not added are skipped. commitAllowingStateLoss lets the removal go
        // through even after the host has saved its state.
        if (fragment.isAdded) fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
