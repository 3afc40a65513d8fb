/*
 * Shows a Google map through a MapView made in code. A MapView is not tied to the fragment, so
 * each lifecycle step is passed to it by hand. The GoogleMap arrives asynchronously into
 * googleMap, which runOnCameraIdle needs to be set already.
 */
package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.zomato.crystal.v3.views.DispatchRunnable

/**
 * The tracking page's map. [runOnCameraIdle] runs an action once the camera has stopped moving.
 */
open class CrystalMapFragment : Fragment() {

    /**
     * Set only when getMapAsync calls back; reading it earlier throws.
     */
    lateinit var googleMap: GoogleMap
    /**
     * Open so that a subclass can pass its own value to the idle dispatch.
     */
    protected open val cameraIdleTask = 5

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(inflater.context).apply {
            onCreate(savedInstanceState)
            getMapAsync { googleMap = it }
        }

    override fun onStart() {
        super.onStart()
        (view as? MapView)?.onStart()
    }

    override fun onResume() {
        super.onResume()
        (view as? MapView)?.onResume()
    }

    /**
     * The map is paused and stopped before the fragment, the reverse of the order used for start
     * and resume.
     */
    override fun onPause() {
        (view as? MapView)?.onPause()
        super.onPause()
    }

    override fun onStop() {
        (view as? MapView)?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        (view as? MapView)?.onDestroy()
        super.onDestroyView()
    }

    fun runOnCameraIdle(action: Runnable) {
        // Replaces any earlier idle listener, so only the latest action runs; it is posted to the
        // view and dropped when there is no view.
        googleMap.setOnCameraIdleListener { view?.post(DispatchRunnable(cameraIdleTask, this, action)) }
    }
}
