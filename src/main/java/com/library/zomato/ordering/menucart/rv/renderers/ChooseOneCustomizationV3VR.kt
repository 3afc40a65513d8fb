/*
 * Renders a choose-one customisation as a vertical LinearLayout built in code, with a title over a
 * ZCheckableStripRadioGroupV2. Each bind rewrites the title, the option labels, the checked index
 * and the change listener. The listener is given this row's options, item and the renderer's
 * listener.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomizationV3Data
import com.library.zomato.ordering.menucart.rv.viewholders.RadioGroupSelectionListener
import com.library.zomato.ordering.order.menucustomization.models.CustomizationOptionModel
import com.zomato.ui.android.buttonSet.ItemSelectionListener
import com.zomato.ui.atomiclib.molecules.ZCheckableStripRadioGroupV2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * Draws a dish's choose-one customisation: the group's name over its options, the chosen one checked;
 * a choice goes to [listener].
 */
class ChooseOneCustomizationV3VR(private val listener: ItemSelectionListener<CustomizationOptionModel>?) :
    BaseViewRenderer<ChooseOneCustomizationV3Data, ChooseOneCustomizationV3VR.Holder>(ChooseOneCustomizationV3Data::class.java) {

    class Holder(root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val title = TextView(root.context)
        val radioGroup = ZCheckableStripRadioGroupV2(root.context)

        init {
            val padding = root.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            root.orientation = LinearLayout.VERTICAL
            // Left padding is twice the base spacing, right padding is the base spacing, and
            // bottom padding is half of it, rounded down by integer division; there is no top
            // padding.
            root.setPadding(padding * 2, 0, padding, padding / 2)
            root.addView(title)
            root.addView(radioGroup)
        }
    }

    override fun createViewHolder(parent: ViewGroup) = Holder(LinearLayout(parent.context))

    override fun bindView(item: ChooseOneCustomizationV3Data, holder: Holder) {
        // A group with null items gets an empty radio group.
        val options = item.zMenuGroup.items ?: arrayListOf()
        holder.title.text = item.zMenuGroup.name
        // A label is the name, then " +" and the price with the currency before it, or after it
        // when isCurrencySuffix is set. For example, Large at 50 in ₹ gives "Large +₹50". A price
        // of 0 or less shows the name alone. The checked index is the first selected option, or -1
        // when none is selected.
        holder.radioGroup.setOptions(options.map { option ->
            val price = if (option.price > 0) " +" + (if (item.isCurrencySuffix) "${option.price}${item.currency ?: ""}" else "${item.currency ?: ""}${option.price}") else ""
            "${option.name}$price"
        }, options.indexOfFirst { it.isSelected })
        // Replaced on every bind, so a recycled holder reports choices against this row's options
        // rather than an earlier row's.
        holder.radioGroup.checkedChangeListener = RadioGroupSelectionListener(options, item, listener)
    }
}
