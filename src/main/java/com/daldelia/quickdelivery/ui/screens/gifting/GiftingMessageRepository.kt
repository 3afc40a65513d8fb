package com.daldelia.quickdelivery.ui.screens.gifting

import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftingData

/**
 * The gift being written: its message and sender, starting from [giftingData].
 */
class GiftingMessageRepository(var giftingData: GiftingData?) {

    fun saveMessage(message: String?, senderName: String?) {
        giftingData = (giftingData ?: GiftingData()).copy(messagaData = GiftingData.MessageData(message, senderName))
    }
}
