/*
 * Holds a recycler row's preview data and the listener that takes preview-item clicks.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CameraPreviewItemVH(itemView: View, val previewListener: PreviewListener) : RecyclerView.ViewHolder(itemView) {

    interface PreviewListener {
        fun onPreviewItemClicked(data: CameraPreviewItemData)
    }

    class CameraPreviewItemData(val uri: String?)

    /**
     * Null until a row's data is set.
     */
    var previewItemData: CameraPreviewItemData? = null
}
