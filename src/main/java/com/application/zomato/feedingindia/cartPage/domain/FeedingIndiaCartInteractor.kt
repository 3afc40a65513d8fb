package com.application.zomato.feedingindia.cartPage.domain

import androidx.lifecycle.LiveData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The donation cart's button: what it says, whether it can be tapped, and why not.
 */
interface FeedingIndiaCartInteractor {
    val cartButtonDataLD: LiveData<ButtonData?>
    val cartButtonError: LiveData<String?>
    val cartButtonEnabledLD: LiveData<Boolean>

    fun setAmount(amount: Int?)
}
