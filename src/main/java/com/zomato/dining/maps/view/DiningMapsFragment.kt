package com.zomato.dining.maps.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.daldelia.quickdelivery.ui.screens.print.views.ViewCallbackDispatcher
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.zomato.ui.atomiclib.data.image.ImageData
import com.library.zomato.jumbo2.DispatchRunnable

/**
 * Restaurants on a map. Two action hints are shown on opening and slide out after
 * [HINT_DURATION_MS].
 */
class DiningMapsFragment : Fragment() {

    companion object {
        const val KEY_FIRST_ACTION = "first_action"
        const val KEY_SECOND_ACTION = "second_action"
        const val HINT_DURATION_MS = 3000L
        const val KEY_INIT_MODEL = "init_model"

        /** Moves the camera of [fragment]'s map to [latLng] (animated when [animate]); with [fetchData] the map's data loads for [source]. */
        @JvmStatic
        fun animateToLocation(fragment: DiningMapsFragment, latLng: LatLng, zoom: Float, animate: Boolean, fetchData: Boolean, source: Int) {
            val update = CameraUpdateFactory.newLatLngZoom(latLng, zoom)
            if (animate) fragment.googleMap?.animateCamera(update) else fragment.googleMap?.moveCamera(update)
            if (fetchData) fragment.mapsViewModel?.let { DiningMapsViewModel.MapActions.fetchMapData(it, null, false, true, false, source) }
        }
    }

    /** Where the map opens: "lat", "lon" and "zoom" in [getMap]. */
    class DiningMapsInitModel(private val map: HashMap<String, String>?) : java.io.Serializable {
        fun getMap(): Map<String, String>? = map
    }

    /** Once the camera has zoomed in place, the map's data loads. */
    class ZoomCallback(private val fragment: DiningMapsFragment) : GoogleMap.CancelableCallback {
        override fun onFinish() {
            fragment.mapsViewModel?.let { DiningMapsViewModel.MapActions.fetchMapData(it, null, false, true, false, 12) }
        }

        override fun onCancel() = onFinish()
    }

    lateinit var firstActionText: TextView
    lateinit var secondActionText: TextView

    val mapsViewModel: DiningMapsViewModel? by lazy { ViewModelProvider(this)[DiningMapsViewModel::class.java] }

    /**
     * The icon in the middle of the map was tapped: its action runs.
     */
    fun onCenterIconClicked(data: ImageData) = mapsViewModel?.handleMapClickActions(data.clickAction, activity)

    val uiHandler = Handler(Looper.getMainLooper())
    /** Why the camera last started moving (a GoogleMap.OnCameraMoveStartedListener reason). */
    var cameraMoveReason = 0
    /** The marker tapped last, whose action runs once the map has stopped moving. */
    var selectedMarkerData: ImageData? = null

    var googleMap: GoogleMap? = null

    @Suppress("DEPRECATION")
    val initModel: DiningMapsInitModel? get() = arguments?.getSerializable(KEY_INIT_MODEL) as? DiningMapsInitModel
    /** Set until the first camera idle has applied [initModel]'s camera. */
    var shouldApplyInitialCamera = true
    /** 1 while the map's data must load on the next camera idle, 3 once it has been asked for. */
    var mapState = 1
    /** Shown once the user has moved the map away. */
    var recenterButton: View? = null

    /** The map is shown: the fragment hears its camera moves. */
    fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.setOnCameraMoveStartedListener(CallbackDispatcher(this, 0))
        map.setOnCameraIdleListener(ViewCallbackDispatcher(this, 0))
    }

    /** The user moved the map: the action hints leave it, and the way back to the user's location shows. */
    fun onCameraMovedByUser() {
        if (view != null) onActionTextsHidden()
        recenterButton?.visibility = View.VISIBLE
    }

    /** A marker's image was tapped: it becomes the selected marker and its action runs. */
    fun onImageClicked(data: ImageData) {
        selectedMarkerData = data
        runSelectedMarkerAction()
    }

    /** "Locate me" was tapped: the camera move that follows is the app's own. */
    fun onLocateMeClicked() {
        cameraMoveReason = GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION
    }

    fun animateCameraTo(latLng: LatLng, zoom: Float) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    /** Runs the action of the selected marker. */
    fun runSelectedMarkerAction() {
        selectedMarkerData?.let(::onCenterIconClicked)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        firstActionText = TextView(context).apply { text = arguments?.getString(KEY_FIRST_ACTION) }
        secondActionText = TextView(context).apply { text = arguments?.getString(KEY_SECOND_ACTION) }
        recenterButton = TextView(context).apply { visibility = View.GONE }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(firstActionText)
            addView(secondActionText)
            addView(recenterButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.postDelayed(DispatchRunnable(this, 28), HINT_DURATION_MS)
    }

    /**
     * Called when the hints have slid out: they leave the layout and are put back in place for
     * the next time they are shown.
     */
    fun onActionTextsHidden() {
        listOf(firstActionText, secondActionText).forEach {
            it.visibility = View.GONE
            it.translationX = 0f
        }
    }
}
