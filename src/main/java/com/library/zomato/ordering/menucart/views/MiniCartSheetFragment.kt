package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationStripData

/**
 * The mini cart sheet of a dish being customised.
 */
class MiniCartSheetFragment {
    /** A change of the strip's add-on [itemId]: its new row, or none once it was taken off. */
    data class MiniCartUpdateItemData(val data: StepperCustomisationStripData?, val itemId: String?, val isAdded: Boolean)
}
