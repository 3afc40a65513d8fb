/*
 * Renders each TextSnippetType2Data item as a single ZTextView and routes taps to a
 * TextSnippetInteractor. createViewHolder wraps a new ZTextView in an anonymous holder. bindView
 * sets the title text and the click listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.SnippetClickListener

/** A line of text in a list; a tap runs [clickAction]. */
data class TextSnippetType2Data(val title: TextData? = null, val clickAction: ActionItemData? = null) : UniversalRvData

/**
 * Draws text snippets; a tapped snippet's action goes to [interactor].
 */
class TextSnippetViewRenderer(private val interactor: TextSnippetInteractor) :
    BaseViewRenderer<TextSnippetType2Data, RecyclerView.ViewHolder>(TextSnippetType2Data::class.java) {

    interface TextSnippetInteractor {
        fun onTextSnippetType2Clicked(action: ActionItemData)
    }

    override fun createViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(ZTextView(parent.context)) {}

    override fun bindView(item: TextSnippetType2Data, holder: RecyclerView.ViewHolder) {
        (holder.itemView as ZTextView).text = item.title?.text
        // An item without clickAction gets a null listener, which clears any listener left from a
        // recycled row's earlier item. With an action, a SnippetClickListener built from the
        // interactor and the action is attached.
        holder.itemView.setOnClickListener(item.clickAction?.let { SnippetClickListener(15, interactor, it) })
    }
}
