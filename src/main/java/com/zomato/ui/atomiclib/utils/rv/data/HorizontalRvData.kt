package com.zomato.ui.atomiclib.utils.rv.data

/**
 * A list row that scrolls sideways through its own items.
 */
interface HorizontalRvData : UniversalRvData {
    val horizontalListItems: List<UniversalRvData>?
}
