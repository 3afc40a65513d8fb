/*
 * Builds the permission prompt in code as a white, clickable column with a message and two
 * buttons. Each path reports a result to the tracker and then calls onDone, which loads the home
 * data once and, if dismissal is on, removes the fragment. With no tracker set, every tracking
 * call is skipped.
 */
package com.application.zomato.tabbed.home

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.application.zomato.app.notifications.NotificationKitTrackerImpl

/**
 * Full screen that asks for the notification permission before the home page loads. "Allow" asks
 * the system; "Not now" goes on without it. Either way the home page is loaded after.
 */
class NotificationPermissionsFragment : Fragment() {

    var notificationTracker: NotificationKitTrackerImpl? = null

    private var dismissFragment = true
    /**
     * Guards onDone so the home data loads only once, even if both a button and the permission
     * result fire; calling setConsumed(true) beforehand makes onDone do nothing.
     */
    private var isConsumed = false

    /**
     * Registered as a field because result launchers have to be registered before the fragment
     * starts.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        notificationTracker?.trackPermissionResult(SOURCE, granted)
        onDone()
    }

    /**
     * Whether the screen removes itself once the user chose.
     */
    fun setDismissFragment(dismissFragment: Boolean) {
        this.dismissFragment = dismissFragment
    }

    /**
     * Whether the user's choice was already handled.
     */
    fun setConsumed(isConsumed: Boolean) {
        this.isConsumed = isConsumed
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // Clickable so taps on blank space stop here instead of reaching the views beneath.
            isClickable = true
            setBackgroundColor(Color.WHITE)
            addView(TextView(context).apply {
                text = "Turn on notifications to hear about your orders and offers."
                gravity = Gravity.CENTER
            })
            addView(Button(context).apply {
                text = "Allow"
                setOnClickListener { requestPermission() }
            })
            addView(Button(context).apply {
                text = "Not now"
                setOnClickListener {
                    notificationTracker?.trackPermissionResult(SOURCE, false)
                    onDone()
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notificationTracker?.trackPermissionScreenShown(SOURCE)
    }

    private fun requestPermission() {
        val context = context ?: return
        // Below Android 13 this permission needs no runtime request, so the result counts as
        // granted, just as when it is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            notificationTracker?.trackPermissionResult(SOURCE, true)
            onDone()
        }
    }

    private fun onDone() {
        if (isConsumed) return
        isConsumed = true
        val activity = activity as? HomeActivity
        // Outside HomeActivity the cast gives null, so nothing loads, but the screen can still
        // close.
        activity?.viewModel?.loadHomeData(false, false, false)
        // isAdded is checked because parentFragmentManager throws once the fragment is detached.
        if (dismissFragment && isAdded) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val SOURCE = "home_screen"
    }
}
