package com.daldelia.quickdelivery.ui.screens.gifting

import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider

/**
 * The gift message sheet: the message and sender name of the gift.
 */
class GiftingMessageViewModel(
    val repository: GiftingMessageRepository,
    val interactionProvider: CalvizoSnippetInteractionProvider,
) : BaseRvDataHolderImpl() {

    override fun loadItems(): List<Any> = listOfNotNull(
        repository.giftingData?.messagaData?.message,
        repository.giftingData?.messagaData?.senderName,
    )
}
