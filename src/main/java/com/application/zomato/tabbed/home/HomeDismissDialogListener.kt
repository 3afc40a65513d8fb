package com.application.zomato.tabbed.home

import android.content.DialogInterface

/**
 * "Dismiss" on the unsupported-deeplink dialog: closes it and lets tabs be selected again.
 */
class HomeDismissDialogListener(private val activity: HomeActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        activity.isTabSelected = false
    }
}
