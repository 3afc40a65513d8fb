/*
 * Shows a dish's description text. After layout, a posted task works on the description container,
 * and taps on the text are routed through SwitchClickListener. The listener is a settable field,
 * so create leaves it null and the default line limit in place.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.home.delightflow.SwitchClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.routers.SwitchTaskRunnable
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38

/**
 * A dish's description, cut to the lines that fit its container and at most [maxLines].
 */
class ItemDescriptionViewHolder(itemView: View, val maxLines: Int = DEFAULT_MAX_LINES) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * The container is measured after layout, which is why the task is posted to it.
     */
    val descContainer: View = itemView.findViewById(R.id.desc_container)

    val dishDesc: ZTextView = itemView.findViewById(R.id.dish_desc)

    /**
     * Null until assigned after the holder is made.
     */
    var listener: Listener? = null

    interface Listener {
        fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38)
    }

    /**
     * Shows the description of [data]; once laid out it is cut to fit.
     */
    fun bind(data: ImageTextSnippetDataType38) {
        dishDesc.text = data.subtitle4Data?.text
        // View.post runs the task after the current layout pass, or once the view is attached, so
        // its measurements are available.
        descContainer.post(SwitchTaskRunnable(27, this, data))
        dishDesc.setOnClickListener(SwitchClickListener(7, this, data))
    }

    companion object {
        /**
         * The line limit used by create and by any holder built without one.
         */
        const val DEFAULT_MAX_LINES = 3

        @JvmStatic
        fun create(parent: ViewGroup): ItemDescriptionViewHolder =
            ItemDescriptionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_menu_item_description, parent, false)
            )
    }
}
