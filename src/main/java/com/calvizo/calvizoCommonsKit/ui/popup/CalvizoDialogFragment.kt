package com.calvizo.calvizoCommonsKit.ui.popup

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The generic dialog of the quick-delivery screens. A tapped button's click action goes to
 * [onClickAction] unless the host handles it.
 */
class CalvizoDialogFragment : DialogFragment() {
    var onClickAction: ((Context, ActionItemData) -> Unit)? = null
}
