/*
 * Shows a list of images as full-width pages in a horizontal RecyclerView that snaps one page at a
 * time. setImages replaces the list and stores the wanted position in pendingPosition.
 * runPendingUpdate scrolls there and records it as currentPosition, either at once if the view is
 * laid out or later from a posted runnable. currentPosition also follows the user: when scrolling
 * stops it becomes the first fully visible page.
 */
package com.zomato.ui.lib.organisms.galleryView

import android.content.Context
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * A horizontal, page-snapping gallery of images. A position asked for before the gallery is laid
 * out is kept as the pending update and applied by [runPendingUpdate].
 */
open class BaseGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        fun runPendingUpdate(view: BaseGalleryView) {
            // The pending position is used at most once: it is cleared before use, so a second
            // call does nothing until setImages stores another.
            val position = view.pendingPosition ?: return
            view.pendingPosition = null
            // An out-of-range position, such as 3 for a list of 2 images or any position for an
            // empty list, is dropped without moving the gallery or changing currentPosition.
            if (position in view.images.indices) {
                view.recyclerView.scrollToPosition(position)
                view.currentPosition = position
            }
        }
    }

    val recyclerView = RecyclerView(context)

    var images: List<ImageData> = emptyList()
        private set

    /**
     * Starts at 0; set by runPendingUpdate and by the scroll listener when scrolling settles.
     */
    var currentPosition = 0
        protected set

    /**
     * Position waiting to be applied; null when nothing waits.
     */
    var pendingPosition: Int? = null

    /** DeferredRunnable's id that moves this gallery to [pendingPosition]. */
    protected open val pendingUpdateId = 17

    /**
     * Called with the position of a tapped image.
     */
    open fun onItemClicked(position: Int) {}

    init {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = GalleryAdapter()
        // Makes a fling stop on a single page, so a settled scroll leaves one page fully visible.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                // Acts only once scrolling has stopped; NO_POSITION, returned when no page is
                // fully visible, leaves currentPosition unchanged.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (rv.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                        ?.takeIf { it != RecyclerView.NO_POSITION }
                        ?.let { currentPosition = it }
                }
            }
        })
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Skips the first sizing, where the old width is 0, and changes of height alone; only a
        // later width change posts the runnable.
        if (oldw != 0 && w != oldw) post(DispatchRunnable(this, 16))
    }

    /**
     * Redraws the images (each is as wide as the gallery) and keeps the current one in view.
     */
    fun refreshGallery() {
        recyclerView.adapter?.notifyDataSetChanged()
        // Scrolls back to the current page after redrawing; skipped when the list is empty or the
        // position no longer exists.
        if (currentPosition in images.indices) recyclerView.scrollToPosition(currentPosition)
    }

    /**
     * Shows [list], then moves to [position] once the gallery is laid out.
     */
    fun setImages(list: List<ImageData>?, position: Int = 0) {
        images = list ?: emptyList()
        recyclerView.adapter?.notifyDataSetChanged()
        pendingPosition = position
        // Applied at once when laid out; otherwise a runnable with pendingUpdateId is posted to
        // run later on the view's thread.
        if (isLaidOut) runPendingUpdate(this) else post(DeferredRunnable(this, pendingUpdateId))
    }

    private inner class GalleryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context)
            // Each page takes the parent's width when known, falling back to MATCH_PARENT while
            // that width is still 0.
            imageView.layoutParams = RecyclerView.LayoutParams(parent.width.takeIf { it > 0 } ?: RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val imageView = holder.itemView as ImageView
            // Resizes a holder created before layout or before a width change; the layout params
            // are reassigned only when the width differs.
            val pageWidth = recyclerView.width.takeIf { it > 0 } ?: RecyclerView.LayoutParams.MATCH_PARENT
            if (imageView.layoutParams.width != pageWidth) imageView.layoutParams = imageView.layoutParams.apply { width = pageWidth }
            // getOrNull leaves the description null when position is beyond the list.
            imageView.contentDescription = images.getOrNull(position)?.url
            // bindingAdapterPosition is read at tap time, so it gives the holder's position then,
            // not the one it was bound at.
            imageView.setOnClickListener { onItemClicked(holder.bindingAdapterPosition) }
        }

        override fun getItemCount(): Int = images.size
    }
}
