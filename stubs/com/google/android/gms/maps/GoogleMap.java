// Stand-in for Google Maps' GoogleMap (play-services-maps is not served): it keeps the camera, markers and
// polylines the app gives it, and its MapView draws them.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /** The map has nothing to fetch, so it is loaded once its view has drawn: [callback] is told then. */
    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            view.post(callback::onMapLoaded);
        }
    }

    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMarkerClickListener markerClickListener;

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** A tap on [marker]: told to the marker click listener; unless it consumes the tap, the info window opens. */
    public final void clickMarker(Marker marker) {
        if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
            marker.showInfoWindow();
        }
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** A tap on [marker]'s info window: told to the info window click listener. */
    public final void clickInfoWindow(Marker marker) {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraIdleListener cameraIdleListener;
    private boolean dispatchingIdle;
    private boolean idlePending;
    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private LatLngBounds visibleBounds;
    private int boundsPadding;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public final void clear() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    /** Told each time a camera move has ended (a move here ends at once). */
    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public final void moveCamera(CameraUpdate update) {
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        if (update.bounds != null) {
            visibleBounds = update.bounds;
            boundsPadding = update.padding;
            cameraPosition = new CameraPosition(update.bounds.getCenter(), cameraPosition.zoom, 0f, 0f);
        } else if (update.position == null) {
            cameraPosition = new CameraPosition(cameraPosition.target, update.zoom, cameraPosition.tilt, cameraPosition.bearing);
        } else {
            visibleBounds = null;
            cameraPosition = update.position;
        }
        view.invalidate();
        // A move started while the idle listener runs ends after it returns, as on a device.
        if (dispatchingIdle) {
            idlePending = true;
            return;
        }
        dispatchingIdle = true;
        try {
            do {
                idlePending = false;
                if (cameraIdleListener != null) {
                    cameraIdleListener.onCameraIdle();
                }
            } while (idlePending);
        } finally {
            dispatchingIdle = false;
        }
    }

    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** The bounds the camera was last fitted to; null after a move to a position. */
    public final LatLngBounds getVisibleBounds() {
        return visibleBounds;
    }

    /** The padding, in px, kept around the bounds the camera was fitted to. */
    public final int getBoundsPadding() {
        return boundsPadding;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public final List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }
}
