/*
 * Dispatches a view click by an integer kind: kind 13 is handled and every other kind does
 * nothing. For 13, target must be a GenericListingFragment and payload a ButtonData or null, or
 * the casts throw.
 */
package com.library.zomato.ordering.orderForSomeOne.view.viewrenderer

import android.view.View
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A click on a rendered view; [kind] selects what runs against [target] with [payload].
 */
class ViewRendererClickListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            13 -> {
                val fragment = target as GenericListingFragment
                val action = (payload as ButtonData?)?.clickAction
                // When the fragment has no listener, the button's action is resolved against its
                // activity instead; if that is gone too, nothing runs.
                fragment.listener?.onButtonAction(action) ?: fragment.activity?.let {
                    com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, it)
                }
            }
        }
    }
}
