package com.daldelia.quickdelivery.ui.screens.alternatives.views

/**
 * What the alternatives view model asks of its sheet.
 */
class AlternativesBottomSheetViewModelHelper(private val sheet: AlternativesBottomSheet) {

    fun dismiss() {
        sheet.dismissAllowingStateLoss()
    }
}
