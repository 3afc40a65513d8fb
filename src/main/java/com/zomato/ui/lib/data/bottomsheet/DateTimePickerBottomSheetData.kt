package com.zomato.ui.lib.data.bottomsheet

import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Payload of the action that opens the date and time picker sheet.
 */
class DateTimePickerBottomSheetData : ActionData
