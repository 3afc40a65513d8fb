/*
 * Builds a permission bottom sheet in code from the popup texts the server sent. show() stores the
 * popup data and the tracking data in the argument Bundle, so both survive recreation, and
 * popupData reads them back on each access. The view is a column with a title, a subtitle and two
 * buttons. Button clicks and the permission result go through dispatcher objects built with this
 * fragment. handler and permissionCallback are plain fields that callers set, so a recreated
 * instance starts with both null.
 */
package com.zomato.notifications.permission

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.zomato.chatsdk.chatuikit.snippets.ClickDispatcher
import com.zomato.library.locations.fragment.ClickDispatchListener
import com.zomato.android.zcommons.permissions.PermissionCallback

/**
 * Bottom sheet that explains why the app wants to notify and asks for the permission: the system
 * dialog from API 33 while it may still be shown, otherwise the app's notification settings.
 */
class NotificationPermissionFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "NotificationPermissionFragment"
        private const val KEY_POPUP_DATA = "popup_data"
        private const val KEY_DATA = "fragment_data"

        /**
         * Shows the sheet once: nothing happens while one is already shown or after the host has
         * saved its state.
         */
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            popupData: NotificationPermissionPopupData?,
            data: NotificationPermissionFragmentData?,
        ) {
            // show() commits the transaction, and a commit after the host saved its state throws,
            // so that case is skipped. The tag lookup stops two quick calls from stacking two
            // sheets.
            if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null) return
            NotificationPermissionFragment().apply {
                arguments = Bundle().apply {
                    // A null argument is stored as null, and the sheet then shows only the default
                    // button texts.
                    putSerializable(KEY_POPUP_DATA, popupData)
                    putSerializable(KEY_DATA, data)
                }
            }.show(fragmentManager, TAG)
        }
    }

    /**
     * Told when the sheet closes itself, e.g. from its close button.
     */
    interface DismissHandler {
        fun dismiss()
    }

    /**
     * Not kept in arguments, so it is lost when the fragment is recreated.
     */
    var handler: DismissHandler? = null

    /**
     * Read again on each access; a missing value or one of another type gives null through the
     * safe cast.
     */
    private val popupData: NotificationPermissionPopupData?
        get() = arguments?.getSerializable(KEY_POPUP_DATA) as? NotificationPermissionPopupData

    /** Hears the answer of the system dialog. */
    var permissionCallback: PermissionCallback? = null

    /**
     * Registered in a property initializer, which runs during construction. The result API
     * requires registration before the fragment is created, so moving this into a click handler
     * would throw.
     */
    @Suppress("UNCHECKED_CAST")
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), CallbackDispatcher(this, 0) as ActivityResultCallback<Boolean>)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Turns 24dp into pixels; for example, a density of 2.75 gives 66 px.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val data = popupData
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                text = data?.title
                textSize = 18f
                // GONE rather than INVISIBLE, so a missing or empty title takes no space.
                visibility = if (data?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            })
            addView(TextView(context).apply {
                text = data?.subtitle
                visibility = if (data?.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            })
            addView(Button(context).apply {
                // Only null falls back to the system OK text; an empty string from the server is
                // kept and gives an empty button label.
                text = data?.positiveButtonText ?: context.getString(android.R.string.ok)
                setOnClickListener(ClickDispatcher(this@NotificationPermissionFragment, 26))
            })
            addView(Button(context).apply {
                text = data?.negativeButtonText ?: context.getString(android.R.string.cancel)
                setOnClickListener(ClickDispatchListener(this@NotificationPermissionFragment, 12))
            })
        }
    }
}
