package com.daldelia.quickdelivery.ui.screens.gifting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvizo.commonWidgetizedUiKit.ui.model.CommonWidgetizedRepository
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftingData
import com.daldelia.quickdelivery.ui.screens.gifting.models.MessagaData

/**
 * The gifting page for the gift [data] (its widgets in [repository]): the message being written, and whether its
 * proceed button can be tapped. Proceeding hands the gift to [interactionProvider].
 */
class GiftingViewModel(
    val repository: CommonWidgetizedRepository,
    val data: GiftingData?,
    val interactionProvider: InteractionProvider,
) : ViewModel() {

    fun interface InteractionProvider {
        fun onGiftingDataReady(giftingData: GiftingData)
    }

    @Suppress("PropertyName")
    val _messageLd = MutableLiveData<MessagaData?>(
        data?.messagaData?.let { MessagaData(it.message, it.senderName) },
    )
    val messageLd: LiveData<MessagaData?> = _messageLd

    /** Whether the page offers its proceed button at all. */
    var isProceedEnabled: Boolean = true

    /** Whether the proceed button can be tapped: once the message has text. */
    val proceedButtonEnabledLd = MutableLiveData(false)

    fun updateProceedButtonData() {
        proceedButtonEnabledLd.value = !messageLd.value?.message.isNullOrBlank()
    }

    /** Hands the gift, with the message written, to [interactionProvider]. */
    fun proceed() {
        val message = messageLd.value
        interactionProvider.onGiftingDataReady(
            (data ?: GiftingData()).copy(messagaData = GiftingData.MessageData(message?.message, message?.senderName)),
        )
    }
}
