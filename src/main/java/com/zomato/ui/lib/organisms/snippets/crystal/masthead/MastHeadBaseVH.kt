package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The masthead of the order tracking page.
 */
open class MastHeadBaseVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onImageTextClicked(data: ImageTextData)
    }

    var listener: Listener? = null

    companion object {
        @JvmStatic
        fun onImageTextClicked(holder: MastHeadBaseVH, data: ImageTextData) {
            holder.listener?.onImageTextClicked(data)
        }
    }
}
