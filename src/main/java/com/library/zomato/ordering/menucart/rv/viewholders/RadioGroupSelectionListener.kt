/*
 * Turns a check change in a strip radio group into a select or deselect callback that carries a
 * CustomizationOptionModel for the changed item.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomizationV3Data
import com.library.zomato.ordering.order.menucustomization.models.CustomizationOptionModel
import com.zomato.ui.android.buttonSet.ItemSelectionListener
import com.zomato.ui.atomiclib.molecules.ZCheckableStripRadioGroupV2
import java.util.ArrayList

class RadioGroupSelectionListener constructor(
    val items: ArrayList<ZMenuItem>,
    val customization: ChooseOneCustomizationV3Data,
    val callback: ItemSelectionListener<CustomizationOptionModel>?
) : ZCheckableStripRadioGroupV2.CheckedChangeListener {

    override fun onCheckedChanged(radioGroup: ZCheckableStripRadioGroupV2, index: Int, isChecked: Boolean) {
        // The index must be a valid position in items, in the same order as the radio buttons, or
        // the lookup throws.
        val item = items[index]
        // The model's selected state comes from the item's own isSelected flag, not from
        // isChecked, and its last flag is always false.
        val m = CustomizationOptionModel(
            item,
            customization.zMenuGroup,
            customization.currency,
            customization.isCurrencySuffix,
            item.isSelected,
            false
        )
        if (isChecked) {
            callback?.onItemSelected(m)
        } else {
            callback?.onItemDeselected(m)
        }
    }
}
