package com.application.zomato.tabbed.home

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Shown over the home screen when no location is known: asks for the location permission and,
 * once granted, starts detecting the location. The screen removes it when a location arrives.
 */
class HomeLocationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            isClickable = true
            setBackgroundColor(Color.WHITE)
            addView(TextView(context).apply {
                text = "Allow location access to see what is near you."
                gravity = Gravity.CENTER
            })
            addView(Button(context).apply {
                text = "Use current location"
                setOnClickListener { onDetectLocationClicked() }
            })
            addView(Button(context).apply {
                text = "Not now"
                setOnClickListener { onLocationDenied() }
            })
        }
    }

    private fun onDetectLocationClicked() {
        val activity = activity as? HomeActivity ?: return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            activity.startLocationFetch()
        } else {
            // The result comes back through the activity, which hands it to this fragment.
            activity.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_ACCESS_FINE_LOCATION)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != REQUEST_ACCESS_FINE_LOCATION) return
        val activity = activity as? HomeActivity ?: return
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            activity.startLocationFetch()
        } else {
            onLocationDenied()
        }
    }

    /**
     * Without a location the home page loads for the last known one, and this screen goes away.
     */
    private fun onLocationDenied() {
        (activity as? HomeActivity)?.viewModel?.onLocationPermissionDenied()
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        const val REQUEST_ACCESS_FINE_LOCATION = 3
    }
}
