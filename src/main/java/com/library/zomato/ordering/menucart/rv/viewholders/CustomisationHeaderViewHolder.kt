/*
 * Shows a customisation page header whose additional info opens and closes.
 * Interaction.onHeaderClicked flips the flag stored on the data and reports its new value. The
 * caller then uses setExpandButton to turn the arrow and bindAdditionalData to show or hide the
 * text.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.ui.atomiclib.atom.ZButton

/**
 * Header row of the customisation page: additional info behind an expand arrow.
 */
class CustomisationHeaderViewHolder(
    itemView: View,
    val interaction: Interaction
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Implementers supply onAdditionalDataToggled; onHeaderClicked has a default body that updates
     * the data first.
     */
    interface Interaction {
        fun onAdditionalDataToggled(isExpanded: Boolean)

        /** A tap on the header opens or closes its additional info. */
        fun onHeaderClicked(data: MenuCustomisationHeaderData) {
            // The flag lives on the data item, so the state survives the holder being recycled and
            // rebound.
            data.isAdditionalDataExpanded = !data.isAdditionalDataExpanded
            onAdditionalDataToggled(data.isAdditionalDataExpanded)
        }
    }

    private val additionalInfo: TextView = itemView.findViewById(R.id.additional_info)

    /**
     * The arrow points up while expanded and down while collapsed.
     */
    fun setExpandButton(data: MenuCustomisationHeaderData, expandArrow: ZButton) {
        // The turn takes 200 ms. Calling this again before it ends moves toward the new angle from
        // wherever the arrow is.
        expandArrow.animate().rotation(if (data.isAdditionalDataExpanded) 180f else 0f).setDuration(200L).start()
    }

    fun bindAdditionalData(data: MenuCustomisationHeaderData, animate: Boolean) {
        additionalInfo.text = data.additionalInfo?.text
        // Info is shown only when expanded and the text is non-empty. An expanded header with no
        // text stays hidden.
        val show = data.isAdditionalDataExpanded && !data.additionalInfo?.text.isNullOrEmpty()
        // A fade is used only when revealing: alpha starts at 0 and rises to 1 over 200 ms.
        if (animate && show) {
            additionalInfo.alpha = 0f
            additionalInfo.visibility = View.VISIBLE
            additionalInfo.animate().alpha(1f).setDuration(200L).start()
        } else {
            // Hiding, and any bind without animation, switches visibility at once.
            additionalInfo.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
