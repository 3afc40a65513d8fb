package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.listing.TextTagItemData

/**
 * A row of text tags or text listings; their taps reach [TextTagItemListener].
 */
class TextTagItemViewRenderer {

    interface TextTagItemListener {
        fun onTextTagItemClicked(data: TextTagItemData)

        fun onTextListingClicked(data: TextListingData)
    }

    /** A text tag row; a tap on its bottom container hands the container's click action to [listener]. */
    class TextTagItemViewHolder(itemView: ZTextView, val bottomContainer: View) : RecyclerView.ViewHolder(itemView) {

        interface Listener {
            fun onBottomContainerClicked(action: ActionItemData)
        }

        var listener: Listener? = null
        var data: TextTagItemData? = null
            private set

        fun bind(data: TextTagItemData?) {
            this.data = data
            UiUtils.setTextData(itemView as ZTextView, data?.title)
            bottomContainer.setOnClickListener(com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher(this, 20))
        }
    }
}
