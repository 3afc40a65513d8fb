/*
 * Renders a menu section header as a bold TextView made in code. The title and the dish count are
 * filled into a string resource.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * Draws a menu section's title with its number of dishes.
 */
class MenuCategoryHeaderVR : BaseViewRenderer<MenuCategoryHeaderData, MenuCategoryHeaderVR.Holder>(MenuCategoryHeaderData::class.java) {

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun createViewHolder(parent: ViewGroup): Holder {
        val title = TextView(parent.context)
        val padding = parent.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        /**
         * The bottom padding is half the other sides, so the header sits closer to the dishes
         * below it.
         */
        title.setPadding(padding, padding, padding, padding / 2)
        title.setTypeface(title.typeface, Typeface.BOLD)
        return Holder(title)
    }

    override fun bindView(item: MenuCategoryHeaderData, holder: Holder) {
        // A null title becomes an empty string, so the format still gets both arguments.
        holder.title.text = holder.title.context.getString(R.string.menu_category_title, item.title ?: "", item.itemCount)
    }
}
