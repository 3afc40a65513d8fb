package com.zomato.library.locations.fragment

import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A page that works with the user's location and can show the server's location prompts.
 */
open class ConsumerLocationFragment : Fragment() {

    /**
     * Implemented by whoever handles the location on behalf of such a page; the host hands it out
     * through its component lookup.
     */
    interface LocationCommunicator

    private var promptDialog: AlertDialog? = null

    /**
     * Shows [prompt] as a dialog over this page. Returns false when nothing was shown: the page is
     * not attached to a live activity, the prompt has no title, or one is already showing.
     */
    open fun showLocationPrompt(prompt: ZomatoLocation.LocationPrompt): Boolean {
        val activity = activity ?: return false
        if (!isAdded || activity.isFinishing || activity.isDestroyed) return false
        if (prompt.title.isNullOrEmpty()) return false
        if (promptDialog?.isShowing == true) return false
        val builder = AlertDialog.Builder(activity)
            .setTitle(prompt.title)
            .setMessage(prompt.subtitle)
            .setPositiveButton(prompt.buttonText ?: getString(android.R.string.ok)) { _, _ -> onPromptAccepted(prompt) }
        prompt.dismissText?.let { builder.setNegativeButton(it, null) }
        promptDialog = builder.show()
        return true
    }

    /**
     * A GPS-off prompt opens the location settings; any other prompt fetches the location again.
     */
    protected open fun onPromptAccepted(prompt: ZomatoLocation.LocationPrompt) {
        if (prompt.type == PROMPT_GPS_OFF) {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } else {
            LocationKit.getLocationFetcher().fetchLocation(activity, true)
        }
    }

    /** Takes the location prompt away, when one shows. */
    fun dismissAlert() {
        promptDialog?.dismiss()
        promptDialog = null
    }

    fun handleClickAction(action: ActionItemData) {
        ActionItemResolver.resolve(action, activity)
    }

    /**
     * The bookmark button was tapped (the dispatcher has opened the bookmarks or the login).
     */
    open fun onBookmarkClick() {
        LocationUtils.trackingHelper?.trackLocationEvent("consumer_location_bookmark_tapped", emptyMap())
    }

    override fun onDestroyView() {
        promptDialog?.dismiss()
        promptDialog = null
        super.onDestroyView()
    }

    companion object {
        const val PROMPT_GPS_OFF = "home_gps_off_prompt"
    }
}
