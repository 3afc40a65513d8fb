package com.library.zomato.ordering.menucart.views

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

/**
 * The base of a dish's customisation page, which follows the keyboard opening and closing over it.
 */
open class BaseMenuCustomizationFragment : Fragment() {

    var isKeyboardVisible = false

    /** Once the keyboard is gone, the input that had it lets go of its focus. */
    open fun onKeyboardVisibilityChanged(visible: Boolean) {
        if (!visible) view?.findFocus()?.clearFocus()
    }

    companion object {
        /** Asks [fragment]'s views to take the window insets again, as the keyboard changed them. */
        @JvmStatic
        fun notifyKeyboardToggled(fragment: BaseMenuCustomizationFragment) {
            fragment.view?.let { ViewCompat.requestApplyInsets(it) }
        }
    }
}
