package com.application.zomato.feedingindia.cartPage.domain

import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A donation of at least [minAmount]: the button offers to donate the amount typed, or stays off
 * with the reason.
 */
class FeedingIndiaCartInteractorImpl(private val minAmount: Int = MIN_AMOUNT) : FeedingIndiaCartInteractor {

    companion object {
        const val MIN_AMOUNT = 10
    }

    override val cartButtonDataLD = MutableLiveData<ButtonData?>()
    override val cartButtonError = MutableLiveData<String?>()
    override val cartButtonEnabledLD = MutableLiveData<Boolean>()

    /** The button's text and error are set before its state, whose observers read them. */
    override fun setAmount(amount: Int?) {
        val valid = amount != null && amount >= minAmount
        cartButtonDataLD.value = ButtonData(text = if (valid) "Donate \u20b9$amount" else "Donate")
        cartButtonError.value = if (valid) null else "Donate at least \u20b9$minAmount"
        cartButtonEnabledLD.value = valid
    }
}
