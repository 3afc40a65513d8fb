package com.zomato.android.zcommons.genericformbottomsheet

import java.io.Serializable

/**
 * Result data of a generic form bottom sheet.
 */
class GenericFormBottomSheetData : Serializable
