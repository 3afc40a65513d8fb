/*
 * A list row holder for an accordion with a bottom button. Taps on the bottom button view go to a
 * SnippetClickListener built with this holder and the CTA tap type. bind stores the row's title
 * and button data, and currentData returns it, null until bind is called.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * An accordion of type 2 with a call-to-action button at its bottom.
 */
class AccordionType2ViewHolder(itemView: View, bottomButtonView: View) : RecyclerView.ViewHolder(itemView) {

    class Data(val title: String? = null, val bottomButton: ButtonData? = null)

    interface Listener {
        fun onAccordionButtonClicked(clickAction: ActionItemData)
    }

    var listener: Listener? = null
    private var data: Data? = null

    init {
        bottomButtonView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.ACCORDION2_CTA_TAP))
    }

    fun bind(data: Data?) {
        this.data = data
    }

    fun currentData(): Data? = data
}
