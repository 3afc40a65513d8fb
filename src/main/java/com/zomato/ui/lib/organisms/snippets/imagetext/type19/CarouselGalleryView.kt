/*
 * A gallery that keeps its shown image in the data. setData starts at data.currentPosition, and a
 * tap copies the view's current position back into the same data object before calling
 * interaction. Rebinding that data therefore restores the image last tapped: tap at index 3,
 * rebind, and setImages gets 3.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView

/**
 * The gallery of the image-text type 19 snippet. A tap on an image records the shown position
 * in the data and hands the item's action to [interaction].
 */
class CarouselGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseGalleryView(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onCarouselGalleryItemClicked(data: ZCarouselGalleryRvData, actionItemData: ActionItemData?)
    }

    companion object {
        @JvmStatic
        fun runPendingUpdate(view: CarouselGalleryView) {
            BaseGalleryView.runPendingUpdate(view)
        }

        @JvmStatic
        fun handleItemClick(data: ZCarouselGalleryRvData, view: CarouselGalleryView, actionItemData: ActionItemData?) {
            // This changes the caller's data, so every holder of that object sees the new index.
            data.currentPosition = view.currentPosition
            view.interaction?.onCarouselGalleryItemClicked(data, actionItemData)
        }
    }

    var interaction: Interaction? = null

    override val pendingUpdateId = 23

    var currentData: ZCarouselGalleryRvData? = null
        private set

    fun setData(data: ZCarouselGalleryRvData?) {
        currentData = data
        setImages(data?.images, data?.currentPosition ?: 0)
    }

    override fun onItemClicked(position: Int) {
        // A tap before any data is bound does nothing.
        val data = currentData ?: return
        handleItemClick(data, this, data.clickAction)
    }
}
