/*
 * Binds each PreferenceItemData row to a plain CheckBox created in code, and writes every tick
 * change straight back into the item, so the items themselves hold the user's current choice.
 */
package com.library.zomato.ordering.preferences.view

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Draws a food preference as a check box; ticking it updates its [PreferenceItemData]. */
class PreferenceItemVR : BaseViewRenderer<PreferenceItemData, PreferenceItemVR.Holder>(PreferenceItemData::class.java) {

    class Holder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun createViewHolder(parent: ViewGroup) = Holder(CheckBox(parent.context))

    override fun bindView(item: PreferenceItemData, holder: Holder) {
        /**
         * The old listener is cleared first because a recycled holder still carries the previous
         * item's listener. Without this, setting isChecked below would write this item's state
         * into that other item.
         */
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = item.title
        holder.checkBox.isChecked = item.isSelected
        holder.checkBox.setOnCheckedChangeListener { _, checked -> item.isSelected = checked }
    }
}
