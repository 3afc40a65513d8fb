package payments.zomato.paymentkit.cards.recachecard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.gateway.PaymentGateway

/**
 * The CVV page of a saved card: the continue button is enabled once a CVV of the card's length is typed;
 * continuing pays for the order and answers the result.
 */
class CardCVVViewModel(val cardRecacheModel: CardRecacheModel) : ViewModel() {

    val isLoading = MutableLiveData<Boolean?>()
    val isEnabled = MutableLiveData(false)
    val consentPopUpLiveData = MutableLiveData<CardRecacheModel.ConsentPopUpObject?>()

    private val _paymentResult = MutableLiveData<PaymentGateway.Result>()
    val paymentResult: LiveData<PaymentGateway.Result> = _paymentResult

    fun onCvvChanged(cvv: CharSequence?) {
        val length = cardRecacheModel.zCard.cardCvvDetails?.cvvLength ?: DEFAULT_CVV_LENGTH
        isEnabled.value = cvv?.length == length && cvv.all { it.isDigit() }
    }

    fun onContinueClicked() {
        isLoading.value = true
        _paymentResult.value = PaymentGateway.pay(cardRecacheModel.orderId, cardRecacheModel.amount)
        isLoading.value = null
    }

    companion object {
        private const val DEFAULT_CVV_LENGTH = 3
    }
}
