package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.SnippetClickListener

/**
 * A text row of a list; a tap tells [listener] which text at which position was tapped.
 */
class TextViewHolder(val textView: ZTextView, val listener: Listener?) : RecyclerView.ViewHolder(textView) {

    fun interface Listener {
        fun onTextClicked(textView: ZTextView, position: Int)
    }

    /** The row's position in its list now. */
    val currentPosition: Int
        get() = bindingAdapterPosition

    fun bind(data: TextData?) {
        textView.text = data?.text
        textView.setOnClickListener(SnippetClickListener(17, this, textView))
    }
}
