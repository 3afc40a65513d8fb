// Stand-in for Google Maps' MapView (play-services-maps is not served): it hands its GoogleMap to the ready
// callback on the main thread and draws the map's polylines and markers over a plain background, projected
// with Web Mercator around the camera (fitted to the last bounds when there are some).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean created;
    private boolean resumed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xEE, 0xEC, 0xE6));
    }

    /**
     * The bundle is ignored; Google Maps restores the map's saved state from it.
     */
    public void onCreate(Bundle savedInstanceState) {
        created = true;
    }

    public void onResume() {
        resumed = true;
    }

    public void onStart() {
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        created = false;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** Where (latitude, longitude) falls on this view now. */
    public PointF toScreenLocation(LatLng point) {
        // Google Maps has no such method on MapView; its Projection.toScreenLocation gives an
        // integer Point.
        double x = mercatorX(point.longitude);
        double y = mercatorY(point.latitude);
        double scale;
        double cx;
        double cy;
        LatLngBounds bounds = map.getVisibleBounds();
        if (bounds != null) {
            double spanX = Math.max(mercatorX(bounds.northeast.longitude) - mercatorX(bounds.southwest.longitude), 1e-9);
            double spanY = Math.max(mercatorY(bounds.southwest.latitude) - mercatorY(bounds.northeast.latitude), 1e-9);
            double padding = 2.0 * Math.min(map.getBoundsPadding(), Math.min(getWidth(), getHeight()) / 4.0);
            scale = Math.min((getWidth() - padding) / spanX, (getHeight() - padding) / spanY);
            cx = (mercatorX(bounds.northeast.longitude) + mercatorX(bounds.southwest.longitude)) / 2;
            cy = (mercatorY(bounds.northeast.latitude) + mercatorY(bounds.southwest.latitude)) / 2;
        } else {
            CameraPosition camera = map.getCameraPosition();
            // Bearing and tilt are ignored, unlike Google Maps, which rotates and tilts the view.
            scale = Math.pow(2, camera.zoom) * getResources().getDisplayMetrics().density;
            cx = mercatorX(camera.target.longitude);
            cy = mercatorY(camera.target.latitude);
        }
        return new PointF((float) (getWidth() / 2.0 + (x - cx) * scale), (float) (getHeight() / 2.0 + (y - cy) * scale));
    }

    private static double mercatorX(double longitude) {
        return 256 * (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 256 * (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Polyline polyline : map.getPolylines()) {
            PolylineOptions options = polyline.getOptions();
            Path path = new Path();
            boolean first = true;
            for (LatLng point : options.getPoints()) {
                PointF p = toScreenLocation(point);
                if (first) {
                    path.moveTo(p.x, p.y);
                    first = false;
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            // Any start cap gives round ends at both ends; cap type, end cap and geodesic are
            // ignored.
            paint.setStrokeCap(options.getStartCap() != null ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            paint.setColor(options.getColor());
            paint.setStrokeWidth(options.getWidth());
            float[] intervals = PatternItem.intervals(options.getPattern());
            paint.setPathEffect(intervals != null ? new DashPathEffect(intervals, 0) : null);
            canvas.drawPath(path, paint);
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.getMarkers()) {
            if (!marker.isVisible()) {
                continue;
            }
            PointF p = toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getOptions().getIcon() != null ? marker.getOptions().getIcon().getBitmap() : null;
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() * marker.getOptions().getAnchorU(),
                        p.y - icon.getHeight() * marker.getOptions().getAnchorV(), paint);
            } else {
                // Without an icon a filled circle is drawn where Google Maps draws its pin;
                // rotation, flat and z-index are ignored.
                paint.setColor(Color.rgb(0xE2, 0x37, 0x44));
                canvas.drawCircle(p.x, p.y, 8 * getResources().getDisplayMetrics().density, paint);
            }
        }
    }
}
