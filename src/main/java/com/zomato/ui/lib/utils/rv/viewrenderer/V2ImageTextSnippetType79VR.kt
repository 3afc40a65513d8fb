/*
 * Renders V2ImageTextSnippetDataType79 items by wrapping a ZV2ImageTextSnippetType79 view in a
 * holder. The view is created with the renderer's interaction, and bindView hands each item to
 * setData.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetDataType79
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79

class V2ImageTextSnippetType79VR(private val interaction: ZV2ImageTextSnippetType79.Interaction?) :
    BaseViewRenderer<V2ImageTextSnippetDataType79, V2ImageTextSnippetType79VR.ViewHolder>(V2ImageTextSnippetDataType79::class.java) {

    /**
     * The holder exposes the snippet view with its own type, so bindView can call setData without
     * a cast.
     */
    class ViewHolder(val view: ZV2ImageTextSnippetType79) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = ZV2ImageTextSnippetType79(parent.context, interaction)
        /**
         * The view takes the full width, and its height wraps the content.
         */
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view)
    }

    override fun bindView(item: V2ImageTextSnippetDataType79, holder: ViewHolder) = holder.view.setData(item)
}
