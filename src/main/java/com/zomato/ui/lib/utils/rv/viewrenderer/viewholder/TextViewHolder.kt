package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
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

    interface Interaction {
        fun onTextParentClicked(parent: LinearLayout, data: TextData?)

        fun onRightIconClicked(icon: ZIconFontTextView, data: TextData?)
    }

    var interaction: Interaction? = null
    var currentData: TextData? = null
        private set

    /** A tap on the row's [parent] or on its [rightIcon] goes to [interaction] with the row's text. */
    fun bindContainer(parent: LinearLayout, rightIcon: ZIconFontTextView) {
        parent.setOnClickListener(com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener(24, this, parent))
        rightIcon.setOnClickListener(com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener(25, this, rightIcon))
    }

    /** The row's position in its list now. */
    val currentPosition: Int
        get() = bindingAdapterPosition

    fun bind(data: TextData?) {
        currentData = data
        textView.text = data?.text
        textView.setOnClickListener(SnippetClickListener(17, this, textView))
    }
}
