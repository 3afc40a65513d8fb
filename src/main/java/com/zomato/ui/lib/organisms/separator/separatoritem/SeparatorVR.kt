/*
 * Draws SeparatorItemData rows as a plain View spanning the full width, one pico spacing tall and
 * filled with grey 200. The data class carries nothing, so the row looks the same every time.
 */
package com.zomato.ui.lib.organisms.separator.separatoritem

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * A thin line across a list.
 */
class SeparatorItemData : UniversalRvData

class SeparatorVR : BaseViewRenderer<SeparatorItemData, SeparatorVR.ViewHolder>(SeparatorItemData::class.java) {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = View(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            parent.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
        )
        view.setBackgroundColor(parent.context.getColor(R.color.sushi_grey_200))
        return ViewHolder(view)
    }

    /**
     * Size and colour are fixed when the holder is created, so binding has nothing left to set.
     */
    override fun bindView(item: SeparatorItemData, holder: ViewHolder) = Unit
}
