package com.daldelia.quickdelivery.ui.screens.gifting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.ui.screens.gifting.models.MessagaData

/** The gifting page: the message being written, and whether its proceed button can be tapped. */
class GiftingViewModel : ViewModel() {

    @Suppress("PropertyName")
    val _messageLd = MutableLiveData<MessagaData?>()
    val messageLd: LiveData<MessagaData?> = _messageLd

    /** Whether the page offers its proceed button at all. */
    var isProceedEnabled: Boolean = true

    /** Whether the proceed button can be tapped: once the message has text. */
    val proceedButtonEnabledLd = MutableLiveData(false)

    fun updateProceedButtonData() {
        proceedButtonEnabledLd.value = !messageLd.value?.message.isNullOrBlank()
    }
}
