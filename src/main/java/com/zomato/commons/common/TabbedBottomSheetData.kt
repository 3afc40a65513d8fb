package com.zomato.commons.common

/**
 * The page a tabbed screen hands to its bottom sheet, as the server sent it.
 */
data class TabbedBottomSheetData(val data: Any?)
