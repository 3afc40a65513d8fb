/*
 * Holds the AddressField shown by one list row and passes the row's user actions to the
 * Interaction given at construction, which both address view model contracts extend.
 */
package com.zomato.library.locations.address.v2.viewmodels

import com.zomato.commons.helpers.ListHelper
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

class AddressItemViewModel(val interaction: Interaction) : ItemViewModel() {

    var currentField: AddressField? = null

    override fun setItem(item: Any?) {
        // Null clears the field; a non-null item that is not an AddressField throws
        // ClassCastException.
        currentField = item as AddressField?
        ListHelper.handleText(currentField?.text)
        notifyChange()
    }

    interface Interaction {
        fun onTextChanged(text: String)
        fun onRightButtonClicked(actionItemData: ActionItemData?)
        fun onLocationPicked(address: String, value: String)
        fun onFieldSaved(key: String, value: String)
        fun onAddressSubmitted(key: String, value: String, text: String)
    }
}
