/*
 * Forwards the outcome of each marker image load to MapSnippetView.addMarker: the bitmap on
 * success, or null on failure so that a type-based pin is shown.
 */
package com.zomato.ui.android.snippets.mapsview.type2

import android.graphics.Bitmap
import android.view.View
import com.zomato.ui.lib.data.map.MarkerData
import com.zomato.zimageloader.ZImageLoader

class MarkerImageCallback(
    val owner: MapSnippetView,
    val markerView: View,
    val marker: MarkerData
) : ZImageLoader.ImageLoadListener {

    override fun onLoadingStarted() {
        // Nothing
    }

    override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
        // The view argument is ignored; the marker view captured at construction is the one that
        // gets drawn.
        MapSnippetView.addMarker(owner, markerView, bitmap, marker)
    }

    override fun onLoadingFailed(view: View?, e: Exception?, errors: List<Throwable>?) {
       MapSnippetView.addMarker(owner, markerView, null, marker)
    }
}
