package com.daldelia.quickdelivery.ui.screens.gifting.models

/** Reads and stores the gift message being written. */
interface MessageDataHandler {
    fun getMessageData(): MessagaData?

    fun setMessageData(messagaData: MessagaData?)
}
