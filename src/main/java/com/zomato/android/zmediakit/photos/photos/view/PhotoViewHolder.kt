package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.net.Uri
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.jumbo2.ActionRunnable
import com.library.zomato.jumbo2.DispatchRunnable

/**
 * A photo in a gallery grid. A newly added photo shows an indicator over it for
 * [INDICATOR_DURATION_MS].
 */
class PhotoViewHolder(
    root: FrameLayout,
    private val imageView: ImageView,
    var indicatorView: View?,
) : RecyclerView.ViewHolder(root) {

    constructor(parent: ViewGroup) : this(
        FrameLayout(parent.context),
        ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP },
        View(parent.context).apply { setBackgroundColor(0x66000000) },
    )

    private var hideIndicator: Runnable? = null

    val context: Context
        get() = itemView.context

    /** The photo's view, which takes pinch and tap gestures. */
    val view: View?
        get() = imageView

    /** Where gestures on the photo are reported; null when the photo takes none. */
    var gestureTarget: ((Float) -> Unit)? = null

    var gestureListener: GestureListener? = null

    var scaleDetector: ScaleGestureDetector? = null

    /** Tells [gestureTarget] the zoom factor of each pinch. */
    inner class GestureListener {
        fun onScale(factor: Float) {
            gestureTarget?.invoke(factor)
        }
    }

    /** Wires pinch-to-zoom to the photo once it is attached. */
    fun enableGestures() {
        itemView.post(ActionRunnable(this, 26))
    }

    init {
        root.addView(imageView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        indicatorView?.let {
            it.visibility = View.GONE
            root.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
    }

    fun bind(photoUri: Uri?, isNew: Boolean) {
        imageView.setImageURI(photoUri)
        val indicator = indicatorView ?: return
        hideIndicator?.let { indicator.removeCallbacks(it) }
        if (isNew) {
            indicator.visibility = View.VISIBLE
            hideIndicator = DispatchRunnable(this, 26).also { indicator.postDelayed(it, INDICATOR_DURATION_MS) }
        } else {
            indicator.visibility = View.GONE
        }
    }

    companion object {
        const val INDICATOR_DURATION_MS = 2000L
    }
}
