package payments.zomato.paymentkit.creditlinewallet.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher
import payments.gateway.PaymentGateway

/**
 * Pays an order from a credit line: continuing pays the order's amount and answers the result.
 */
class CreditLineWalletViewModel(private val orderId: String?, private val amount: Double) : ViewModel() {

    private val _paymentResult = MutableLiveData<PaymentGateway.Result>()
    val paymentResult: LiveData<PaymentGateway.Result> = _paymentResult

    /** Makes [continueButton] continue with this credit line. */
    fun bindContinueButton(continueButton: View) {
        continueButton.setOnClickListener(ClickDispatcher(this, 26))
    }

    fun onContinueClicked() {
        _paymentResult.value = PaymentGateway.pay(orderId, amount)
    }
}
