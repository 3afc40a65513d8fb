/*
 * Applies one value observed for a SaveAddressFragment, with the branch fixed by selector: closing
 * the screen, a toast, a scroll, or a click action. Each branch casts value to its own type, so
 * the observed source must match.
 */
package com.zomato.library.locations.address.v2.views

import android.widget.Toast
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.lifecycle.Observer
import com.zomato.ui.atomiclib.data.action.ActionItemData

// The selector chooses which of the fragment's observed values this instance handles.
class SaveAddressActionObserver(
    val fragment: SaveAddressFragment,
    val selector: Int
) : Observer {
    override fun onChanged(value: Any?) {
        when (selector) {
            0 -> {
                // Checks the type only, and the Boolean itself is not used.
                value as Boolean?
                if (fragment.isAdded) {
                    KeyboardUtils.hideKeyboard(fragment.activity)
                    fragment.communicator.closeScreen()
                }
            }

            1 -> {
                val message = value as String?
                if (message != null && fragment.isAdded) {
                    KeyboardUtils.hideKeyboard(fragment.activity)
                    Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
                }
            }

            2 -> {
                // Non-null cast, so a null value throws here rather than being skipped.
                val errorCode = value as Int
                fragment.scrollToPosition(errorCode)
            }

            else -> {
                val actionData = value as ActionItemData?
                if (actionData != null) {
                    // Case-sensitive match, and only actions of exactly this type are not passed
                    // on.
                    if (!actionData.actionType.equals("update_form_field", false)) {
                        fragment.handleClickAction(actionData)
                    }
                }
            }
        }
    }
}
