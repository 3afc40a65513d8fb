package com.zomato.ui.lib.data.action

import com.zomato.ui.lib.data.bottomsheet.DateTimePickerBottomSheetData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * A host that opens the sheets that actions ask for.
 */
interface ActionHandler {
    fun showDateTimePicker(data: DateTimePickerBottomSheetData?)

    fun showGenericBottomSheet(data: GenericBottomSheetData?)
}
