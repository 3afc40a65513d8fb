/*
 * Gives the nested items a row shows; the list may be null.
 */
package com.zomato.ui.atomiclib.utils.rv.data

interface HorizontalItemsData {
    val horizontalListItems: List<UniversalRvData>?
}
