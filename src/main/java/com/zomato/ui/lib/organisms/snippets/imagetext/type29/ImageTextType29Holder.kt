/*
 * Holds a type 29 data object for its view and declares the callback for a button tap, which
 * receives an action that may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * An image-text snippet of type 29.
 */
class ImageTextType29Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface ImageTextType29Listener {
        fun onType29ButtonClicked(action: ActionItemData?)
    }

    var data: ImageTextSnippetDataType29? = null
}
