/*
 * Defines the data for a horizontal rail of pills and the renderer that draws each GenericPillData
 * as a ZTextView. The renderer marks the view selected from the pill's isSelected flag and sends
 * every tap to the onPillClicked callback it was given. The renderer never changes selection
 * itself. For the highlight to move, the callback has to update the pills' flags and have them
 * bound again.
 */
package com.zomato.ui.lib.organisms.snippets.pill.genericPill

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import java.io.Serializable

/** A rail of pills, one of which may be selected. */
data class GenericPillRailData(
    override val id: String? = null,
    override val horizontalListItems: List<UniversalRvData>? = null,
) : HorizontalRvData, IdProvider, Serializable {
    @Transient
    private var totalSpan = 0

    /**
     * Keeps whatever span it is given, with no range check.
     */
    override fun setTotalStaggeredGridLayoutManagerSpan(span: Int) {
        totalSpan = span
    }

    override fun getTotalStaggeredGridLayoutManagerSpan(): Int = totalSpan
}

/**
 * Draws a pill: its title, shown selected while it is the selected pill; a tap goes to [onPillClicked].
 */
class GenericPillVR(private val onPillClicked: (GenericPillData) -> Unit) :
    BaseViewRenderer<GenericPillData, GenericPillVR.ViewHolder>(GenericPillData::class.java) {

    class ViewHolder(val textView: ZTextView) : RecyclerView.ViewHolder(textView)

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(ZTextView(parent.context))

    override fun bindView(item: GenericPillData, holder: ViewHolder) {
        UiUtils.setTextData(holder.textView, item.title)
        /**
         * A null flag counts as not selected.
         */
        holder.textView.isSelected = item.isSelected() == true
        /**
         * A new lambda is set on each bind and captures this item, so a recycled holder reports
         * the pill it last showed.
         */
        holder.textView.setOnClickListener { onPillClicked(item) }
    }
}
