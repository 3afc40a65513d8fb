package com.zomato.android.zcommons.popups

import android.app.Dialog
import android.content.Context

/**
 * A popup; its action button goes to [popupListener].
 */
class PopupDialog(context: Context) : Dialog(context) {

    interface PopupListener {
        fun onPopupActionClicked()
    }

    var popupListener: PopupListener? = null
}
