package com.calvizo.calvizoCommonsKit.ui.popup

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData

/**
 * What a popup shows: an image, a title, a description and its buttons; [isCancellable] lets a tap outside close it.
 */
class CalvizoPopupData(
    val image: Any?,
    val title: PopupTextObject?,
    val description: PopupTextObject?,
    val buttonHolder: PopupButtonListHolder?,
    val isCancellable: Boolean,
    val showCrossButton: Boolean,
) {
    class PopupTextObject(val text: String?)

    class PopupButton(val clickAction: CalvizoGenericActionData?, val text: String?)

    class PopupButtonListHolder(val id: String?, val orientation: String?, val gravity: Int, val buttons: List<PopupButton>?)
}
