/*
 * Shows a map as a list snippet, with image markers, an optional dashed arc between the first two
 * markers, and a gradient over its bottom edge. The constructor inflates the layout, sizes the map
 * from the screen width and requests the map asynchronously. setData may run before or after the
 * map arrives, so both setData and MapReadyCallback end in zoomToFitMarkers. Each marker image
 * loads through MarkerImageCallback, which calls addMarker to draw the marker view into a bitmap
 * icon. addMarker waits for the map when needed and drops images for markers that are no longer
 * bound.
 */
package com.zomato.ui.android.snippets.mapsview.type2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.application.zomato.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.SphericalUtil
import com.google.maps.android.ui.IconGenerator
import com.zomato.android.locationkit.ui.CustomMapView
import com.zomato.android.locationkit.utils.AerialMapUtils
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ListHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.sushilib.utils.theme.ThemeColorUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.data.map.AerialPathData
import com.zomato.ui.lib.data.map.Coordinates
import com.zomato.ui.lib.data.map.MarkerData
import com.zomato.ui.lib.data.map.MarkerType
import com.zomato.ui.lib.utils.ViewUtils2

class MapSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: MapInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), RvViewHolderBase<MapSnippetType2Data> {

    /**
     * Holds the latest value passed to setData, null included; zoomToFitMarkers and drawAerialPath
     * read their markers from here.
     */
    private var data: MapSnippetType2Data? = null
    /**
     * Holds the last non-null data; addMarker checks marker identity against it, so images loaded
     * for an earlier bind are discarded.
     */
    private var boundData: MapSnippetType2Data? = null

    var map: GoogleMap? = null
    var center: ZLatLng? = null
    val defaultZoom: Float = 14f
    /**
     * Each setData replaces this with the configured zoom level, or defaultZoom when none is set;
     * MapReadyCallback also reads it for its first camera move.
     */
    var zoom: Float = defaultZoom

    /**
     * This width-to-height ratio applies when the data gives no maxAspectRatio: a screen 1080 px
     * wide gives a map 1080 / 2.2, about 490 px tall.
     */
    val aspectRatio: Double = 2.2

    val markerSize = ResourceUtils.getDimensionPixelSize(R.dimen.size_64)

    val aerialMapUtils = AerialMapUtils()

    val mapView: CustomMapView?
    val mapOverlay: View?
    val gradientView: View?

    init {
        inflate(context, R.layout.layout_map_snippet_type_2, this)

        mapView = findViewById(R.id.custom_map_view)
        val mapContainer: FrameLayout? = findViewById(R.id.custom_map_view_container)
        mapOverlay = findViewById(R.id.map_overlay)
        gradientView = findViewById(R.id.gradient_view)

        mapView?.let {
            ViewUtils2.setHeight((UiUtils.getScreenWidth().toFloat() / aspectRatio).toInt(), it)
        }
        // The map view is created with no saved state and resumed at once; getMapAsync later hands
        // the map to MapReadyCallback, which fills map and runs zoomToFitMarkers.
        mapView?.onCreate(null)
        mapView?.onResume()
        mapView?.getMapAsync(MapReadyCallback(this))
    }

    override fun setData(data: MapSnippetType2Data?) {
        // data is stored even when null, and zoomToFitMarkers then sees no markers; boundData,
        // center and the map keep their previous state in that case.
        this.data = data
        val snippetData = data ?: return
        boundData = snippetData

        // Clearing removes the markers and aerial polyline of the previous bind before new ones
        // are added; it does nothing while the map has not arrived.
        map?.clear()
        mapView?.onResume()

        mapView?.let {
            val ratio = snippetData.mapData?.mapConfig?.maxAspectRatio
            if (ratio != null) {
                // maxAspectRatio overrides aspectRatio, so a ratio of 3 on a 1080 px screen gives
                // a map 360 px tall.
                ViewUtils2.setHeight((UiUtils.getScreenWidth() / ratio.toFloat()).toInt(), it)
            } else {
                ViewUtils2.setHeight((UiUtils.getScreenWidth().toFloat() / aspectRatio).toInt(), it)
            }
        }

        zoom = snippetData.mapData?.mapConfig?.zoomLevel ?: defaultZoom
        // A centre exists only when both latitude and longitude are present; otherwise center
        // keeps its earlier value and the camera is not moved here.
        val newCenter = snippetData.mapData?.let { mapData ->
            mapData.latitude?.let { lat ->
                snippetData.mapData?.longitude?.let { lng ->
                    ZLatLng(lat.toDouble(), lng.toDouble())
                }
            }
        }

        // Update center
        newCenter?.let {
            center = it
            map?.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder().target(it.toLatLng()).bearing(0f).zoom(zoom).build()
                ),
                100,
                null
            )
        }

        // Add markers
        snippetData.mapData?.markers?.let { markers ->
            for (marker in markers) {
                // Each marker gets its own inflated view, which addMarker later draws into a
                // bitmap icon.
                val markerView = LayoutInflater.from(context).inflate(
                    R.layout.item_marker_maps, null, false)
                val imageView: ZRoundedImageView = markerView.findViewById(R.id.marker)
                // When the icon's themed data is an ImageData, that themed image takes precedence
                // over the plain icon.
                val url = ((marker.icon?.themedDataFromConfig?.themedData as? ImageData)
                    ?: marker.icon)?.url
                // A marker without an image URL never starts a load, so this path adds no map
                // marker for it.
                if (url?.isNotEmpty() == true) {
                    // Icon width and height are given in dp and converted to pixels; a missing one
                    // falls back to markerSize, which is already in pixels.
                    val w = marker.icon?.width?.let { UiUtils.dpToPx(it, context) } ?: markerSize
                    val h = marker.icon?.height?.let { UiUtils.dpToPx(it, context) } ?: markerSize
                    imageView.layoutParams = LayoutParams(w, h)
                    // The load is asynchronous, and the callback adds the marker on success and on
                    // failure alike.
                    UiUtils.loadImage(imageView, marker.icon, MarkerImageCallback(this, markerView, marker))
                }
            }
        }

        // Set gradient
        val backgroundColor = UiUtils.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_SECONDARY)
        val transparentColor = ThemeColorUtils.getColor(context, R.color.color_transparent)

        // The gradient runs bottom to top, from the secondary background colour to transparent, so
        // the map's lower edge blends into the background.
        gradientView?.background = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(backgroundColor, transparentColor)
        )

        // Update for markers
        zoomToFitMarkers()
    }

    /**
     * The markers at index 0 and 1 are the ends, so with fewer than two markers nothing is drawn,
     * and a missing coordinate is read as 0.0; unlike zoomToFitMarkers, this does not check
     * shouldExcludeInZoom.
     */
    fun drawAerialPath() {
        val source = data?.mapData?.markers?.let {
            ListHelper.getOrNull(0, it)
        }
        val destination = data?.mapData?.markers?.let {
            ListHelper.getOrNull(1, it)
        }

        val path =
            if (source != null && destination != null) {
                val sourceLatLng = LatLng(source.latitude ?: 0.0, source.longitude ?: 0.0)
                val destinationLatLng = LatLng(destination.latitude ?: 0.0, destination.longitude ?: 0.0)
                AerialPathData(
                    Coordinates(sourceLatLng.latitude, sourceLatLng.longitude),
                    Coordinates(destinationLatLng.latitude, destinationLatLng.longitude))
            }
            else null

        // Draw a curve instead of straight line between markers
        if (path != null) {
            val color = UiUtils.getColorFromToken(context, ColorToken.COLOR_CRYSTAL_POLYLINE_AERIAL_CURVED)
            val options = PolylineOptions()
            val hasEnds = path.source != null && path.destination != null
            val start = if (hasEnds) LatLng(path.source?.latitude!!, path.source?.longitude!!) else null
            val end = if (hasEnds) LatLng(path.destination?.latitude!!, path.destination?.longitude!!) else null

            // The arc's centre lies perpendicular to the chord's midpoint. With chord d,
            // centerDistance is 0.9375 d and radius is 1.0625 d; for d = 1000 m these are 937.5 m
            // and 1062.5 m. Since 937.5² + 500² = 1062.5², the circle passes through both markers
            // in a flat approximation.
            val distance = SphericalUtil.computeDistanceBetween(start, end)
            var heading = SphericalUtil.computeHeading(start, end)
            val midPoint = SphericalUtil.computeOffset(start, distance * 0.5, heading)
            val centerDistance = (1 - 0.0625) * distance * 0.5 / (2 * 0.25)
            val radius = (1 + 0.0625) * distance * 0.5 / (2 * 0.25)
            // Turn perpendicular to the path to find the centre of the arc
            if (heading <= 0.0 && heading >= -180.0) {
                heading -= 90
            } else if (heading > 0.0 && heading <= 180.0) {
                heading += 90
            }
            val arcCenter = SphericalUtil.computeOffset(midPoint, centerDistance, heading)
            val pattern = arrayListOf<PatternItem>(Dash(20f), Gap(15f))
            val startHeading = SphericalUtil.computeHeading(arcCenter, start)
            // The sweep between the centre's heading to the start and its heading to the end is
            // split into 100 equal steps. Points run from step 1 to step 100, so the line begins
            // one step past the start and ends at the end marker.
            val step = (SphericalUtil.computeHeading(arcCenter, end) - startHeading) / 100
            for (i in 1..100) {
                options.add(SphericalUtil.computeOffset(arcCenter, radius, i * step + startHeading))
            }
            options.pattern(pattern).width(6f).geodesic(false).color(color)
            options.startCap(RoundCap())
            options.endCap(RoundCap())
            // The arc is drawn on the map held by aerialMapUtils, which MapReadyCallback sets.
            // Every call adds another polyline; setData's map.clear() removes earlier ones.
            aerialMapUtils.googleMap?.addPolyline(options)
        }
    }

    /**
     * Markers flagged shouldExcludeInZoom or lacking either coordinate are left out of the
     * bounds.
     */
    fun zoomToFitMarkers() {
        val builder = LatLngBounds.Builder()
        try {
            data?.mapData?.markers?.let { markers ->
                for (marker in markers) {
                    // Don't include value, skip
                    if (marker.shouldExcludeInZoom || marker.latitude == null || marker.longitude == null) continue

                    val latlng = LatLng(marker.latitude ?: 0.0, marker.longitude ?: 0.0)
                    builder.include(LatLng(latlng.latitude, latlng.longitude))
                }
            }
            // build() throws when no point was included, for example when every marker is excluded
            // or lacks coordinates; the catch logs this and skips the camera move.
            val bounds = builder.build()
            // The 150 px padding keeps markers away from the map edges.
            val cu = CameraUpdateFactory.newLatLngBounds(bounds, 150)
            map?.animateCamera(cu)
            // The path is drawn only after the bounds were built, so it is skipped whenever no
            // marker could be included.
            drawAerialPath()
        } catch (e: Throwable) {
            AtomicLibInit.provider?.logException(e)
        }
    }

    companion object {
        const val INITIAL_INDEX: Int = 0

        @JvmStatic
        fun addMarker(
            snippet: MapSnippetView,
            view: View?,
            bitmap: Bitmap?,
            marker: MarkerData
        ) {
            // Identity, not equality, ties an image result to the current bind, so a recycled view
            // that received new data ignores images for old marker objects.
            if (snippet.boundData?.mapData?.markers?.any { it === marker } != true) return
            // A marker whose image arrives before the map is placed once the map is ready.
            if (snippet.map == null) {
                // When the map is ready, this re-enters addMarker and repeats every check,
                // including the bind check.
                snippet.mapView?.getMapAsync { addMarker(snippet, view, bitmap, marker) }
                return
            }
            val imageView: AppCompatImageView? = view?.findViewById<ZRoundedImageView>(R.id.marker)
            // A failed load passes a null bitmap and falls back to a bundled pin chosen by marker
            // type.
            if (bitmap != null) {
                imageView?.setImageBitmap(bitmap)
            } else {
                imageView?.setImageDrawable(
                    ResourceUtils.getDrawable(
                        when (marker.type) {
                            MarkerType.DELIVERY_BOY -> R.drawable.del_boy
                            MarkerType.RESTAURANT -> R.drawable.pin_rest
                            else -> R.drawable.pin
                        }
                    )
                )
            }
            // IconGenerator draws the marker view, with its background, into the bitmap used as
            // the marker icon.
            val iconGenerator = IconGenerator(view?.context)
            iconGenerator.setBackground(view?.background)
            iconGenerator.setContentView(view)
            val latitude = marker.latitude
            val longitude = marker.longitude
            // Markers without both coordinates are skipped; the icon is centred on the position,
            // and the title is the type name or an empty string.
            val markerOptions =
                if (latitude != null && longitude != null) MarkerOptions()
                    .position(ZLatLng(latitude, longitude).toLatLng())
                    .flat(true)
                    .visible(true)
                    .title(marker.type?.name ?: "")
                    .rotation(0f)
                    .anchor(.5f, .5f)
                    .infoWindowAnchor(.5f, 0f)
                else null
            if (markerOptions != null) {
                val icon = iconGenerator.makeIcon()
                // If the icon cannot be converted, the error is logged and the marker is still
                // added, with the default icon.
                try {
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon))
                } catch (e: Throwable) {
                    CrashLogger.logException(e)
                }
                // A zIndex of 10 draws markers above map overlays with a lower zIndex, such as a
                // polyline left at its default.
                markerOptions.zIndex(10f)
                snippet.map?.addMarker(markerOptions)
            }
        }
    }
}
