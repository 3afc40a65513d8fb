package com.zomato.ui.lib.data.bottomsheet

import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Payload of the action that opens a generic bottom sheet; the sheet reads it whole.
 */
class GenericBottomSheetData : ActionData
