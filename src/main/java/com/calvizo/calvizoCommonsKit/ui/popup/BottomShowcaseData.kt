/*
 * Holds just a dialog's popup; from keeps popupData and drops the dialog's id and type.
 */
package com.calvizo.calvizoCommonsKit.ui.popup

/**
 * The popup that a [CalvizoDialogFragment] shows.
 */
class BottomShowcaseData(val popupData: CalvizoPopupData?) {
    companion object {
        @JvmStatic
        fun from(dialogData: CalvizoGenericDialogData): BottomShowcaseData = BottomShowcaseData(dialogData.popupData)
    }
}
