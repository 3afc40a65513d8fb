package com.library.zomato.ordering.orderForSomeOne.view.viewrenderer

import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData

/**
 * Renders the contacts of the order-for-someone page; taps on a contact's button go to the
 * interaction.
 */
class ContactSectionRenderer(val interaction: Interaction?) {

    interface Interaction {
        fun onVerifyPrimaryNumber(data: VerifyPrimaryNumberActionData)

        fun onDeleteSecondaryContact(item: ContactSectionItem)
    }
}
