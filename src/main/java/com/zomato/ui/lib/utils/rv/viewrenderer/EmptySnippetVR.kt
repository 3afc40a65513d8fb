/*
 * Renders EmptySnippetData rows as blank spacer views. createViewHolder makes a full-width view of
 * zero height. bindView then sets its height from the item, or from 16dp converted to pixels when
 * the item gives none.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

/**
 * Draws an [EmptySnippetData] as an empty gap of its height (16dp when none is given).
 */
class EmptySnippetVR : BaseViewRenderer<EmptySnippetData, EmptySnippetVR.ViewHolder>(EmptySnippetData::class.java) {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = View(parent.context)
        /**
         * The height starts at 0, so an unbound holder takes no space until bindView sizes it.
         */
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0)
        return ViewHolder(view)
    }

    override fun bindView(item: EmptySnippetData, holder: ViewHolder) {
        val view = holder.itemView
        // item.height is assigned as pixels. When it is null the height is 16dp, which is 48 px at
        // 3x density.
        val height = item.height ?: TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            view.resources.displayMetrics
        ).toInt()
        // Reassigning layoutParams after changing the height makes the recycled view measure
        // again.
        val params = view.layoutParams ?: RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height)
        params.height = height
        view.layoutParams = params
    }
}
