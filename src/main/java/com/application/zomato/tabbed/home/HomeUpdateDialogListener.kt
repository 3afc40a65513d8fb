/*
 * Dismisses the dialog, then sends the user to this app's page in the store, building both links
 * from the running package name.
 */
package com.application.zomato.tabbed.home

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

/**
 * "Update" on the unsupported-deeplink dialog: opens the app's store page.
 */
class HomeUpdateDialogListener(private val activity: HomeActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app handles the market scheme; the same store page is
            // opened as a web link instead.
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")),
            )
        }
    }
}
