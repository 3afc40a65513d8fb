package com.calvizo.calvizoCommonsKit.ui.popup

/**
 * A dialog sent by a screen or the server: its id, its type and the popup it shows.
 */
class CalvizoGenericDialogData(val id: String?, val type: String?, val popupData: CalvizoPopupData?)
