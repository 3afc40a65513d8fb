/*
 * A list holder built by create, which lays two TextViews in a vertical, full-width column; the
 * constructor then reads those children back by index as title and subtitle. bind writes both
 * texts and sets a fresh click listener holding that bind's data, so a tap reports the item bound
 * last, or null if null was bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type24

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds one image-text type 24 item: title over subtitle; a tap reports the bound data.
 */
class ImageTextType24Holder(
    itemView: LinearLayout,
    private val clickListener: ImageTextType24ClickListener?,
) : RecyclerView.ViewHolder(itemView) {

    interface ImageTextType24ClickListener {
        fun onSnippetClicked(data: ImageTextSnippetDataType24?)
        fun onSnippetDismissed(data: ImageTextSnippetDataType24)
    }

    /**
     * Reports [currentData] to [clickListener] when run as the item's click.
     */
    class ImageTextType24Listener(
        val clickListener: ImageTextType24ClickListener?,
        val currentData: ImageTextSnippetDataType24?,
    ) : View.OnClickListener {
        /**
         * Nothing happens when the holder was built with a null listener.
         */
        override fun onClick(v: View?) {
            clickListener?.onSnippetClicked(currentData)
        }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, clickListener: ImageTextType24ClickListener?): ImageTextType24Holder {
            val layout = LinearLayout(parent.context)
            layout.orientation = LinearLayout.VERTICAL
            layout.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            layout.addView(TextView(parent.context))
            layout.addView(TextView(parent.context))
            return ImageTextType24Holder(layout, clickListener)
        }
    }

    /**
     * Relies on the layout from create: a view with fewer children, or with a non-TextView at
     * these indexes, makes construction throw.
     */
    private val titleView = itemView.getChildAt(0) as TextView
    private val subtitleView = itemView.getChildAt(1) as TextView

    fun bind(data: ImageTextSnippetDataType24?) {
        titleView.text = data?.title?.text
        subtitleView.text = data?.subtitle?.text
        itemView.setOnClickListener(ImageTextType24Listener(clickListener, data))
    }
}
