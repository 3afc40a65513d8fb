package com.daldelia.quickdelivery.ui.screens.gifting.models

import java.io.Serializable

/**
 * A gift: who receives it and the message sent with it.
 */
data class GiftingData(val contactData: ContactData? = null, val messagaData: MessageData? = null) : Serializable {
    data class ContactData(val phoneNumber: String? = null) : Serializable
    data class MessageData(val message: String? = null, val senderName: String? = null) : Serializable
}
