/*
 * Masthead view holder that stores its bound ImageTextData and routes a tap through static
 * companion helpers to the listener. A tap that arrives before any bind, or when no listener is
 * set, does nothing.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener

/**
 * The masthead of the order tracking page.
 */
open class MastHeadBaseVH(itemView: View) : RecyclerView.ViewHolder(itemView), RvViewHolderBase<ImageTextData> {

    interface Listener {
        fun onImageTextClicked(data: ImageTextData)
    }

    var listener: Listener? = null
    var currentData: ImageTextData? = null
        private set

    /** A tap on the masthead goes to [listener] with its data. */
    override fun setData(data: ImageTextData?) {
        currentData = data
        itemView.setOnClickListener(SnippetClickListener(this, 5))
    }

    companion object {
        @JvmStatic
        fun onImageTextClicked(holder: MastHeadBaseVH, data: ImageTextData) {
            // With no listener set, the tap is dropped.
            holder.listener?.onImageTextClicked(data)
        }

        @JvmStatic
        fun onMastHeadClicked(holder: MastHeadBaseVH) {
            // Does nothing when no data has been bound yet, so listeners never receive a null
            // ImageTextData.
            holder.currentData?.let { onImageTextClicked(holder, it) }
        }
    }
}
