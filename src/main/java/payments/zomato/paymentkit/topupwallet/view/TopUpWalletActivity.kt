package payments.zomato.paymentkit.topupwallet.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import payments.gateway.PaymentGateway
import payments.zomato.paymentkit.databinding.TopUpWalletBinding
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

/**
 * Adds money to the wallet with the chosen [paymentInstrument]: a paid top up is done at once; an
 * unpaid one goes to the instrument's app (the redirect) to be paid there.
 */
class TopUpWalletActivity : AppCompatActivity() {

    /** A payment's answer: paid, or where the user goes to pay. */
    class PaymentResult(val success: Boolean, val message: String?, val redirect: Redirect?)

    class Redirect(val intent: Intent)

    class PaymentsFunctions {
        fun getPaymentResult(activity: Activity, instrument: String?, request: PreOrderPaymentRequest): PaymentResult {
            // A missing amount value fails before the gateway is called, and its redirect is the
            // activity's own intent rather than a payment link.
            val amount = request.amountValue ?: return PaymentResult(false, "Enter an amount", Redirect(activity.intent))
            // The payment id is topup- followed by the current epoch milliseconds.
            val answer = PaymentGateway.pay("topup-${System.currentTimeMillis()}", amount)
            // The link carries the trimmed amount text, so " 250 " gives am=250. Its mode is the
            // instrument, or upi when there is none.
            val payUri = Uri.parse("upi://pay").buildUpon().appendQueryParameter("am", request.amount.trim())
                .appendQueryParameter("mode", instrument ?: "upi").build()
            // A redirect is built only when the gateway reports the payment unpaid.
            return PaymentResult(answer.paid, answer.message, if (answer.paid) null else Redirect(Intent(Intent.ACTION_VIEW, payUri)))
        }
    }

    class TopUpWalletViewModel : ViewModel() {
        val payRequestLD = MutableLiveData<Boolean>()
        val loadingLD = MutableLiveData(false)
        val messageLD = MutableLiveData<String?>()

        fun onPayClicked() {
            // Taps are ignored while loading is true.
            if (loadingLD.value == true) return
            loadingLD.value = true
            payRequestLD.value = true
        }

        fun onPaymentReady() {
            messageLD.value = "Money added to your wallet"
        }
    }

    lateinit var binding: TopUpWalletBinding
    lateinit var viewModel: TopUpWalletViewModel
    val paymentsFunctions = PaymentsFunctions()
    /**
     * Read from the launch intent on each access; null when the extra is absent.
     */
    val paymentInstrument: String?
        get() = intent.getStringExtra(EXTRA_INSTRUMENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TopUpWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Taken from ViewModelProvider, so the flags survive the activity being recreated.
        viewModel = ViewModelProvider(this)[TopUpWalletViewModel::class.java]
        binding.payButton.text = "Add money"
        binding.payButton.setOnClickListener { viewModel.onPayClicked() }
        viewModel.payRequestLD.observe(this, ObserverDispatcher(4, binding, this))
        viewModel.loadingLD.observe(this) { loading ->
            binding.payButton.isEnabled = loading != true
            // The request was answered: it is not run again when the page is shown again.
            if (loading == false && viewModel.payRequestLD.value == true) viewModel.payRequestLD.value = false
        }
        viewModel.messageLD.observe(this) { binding.messageView.text = it }
    }

    companion object {
        const val EXTRA_INSTRUMENT = "instrument"
    }
}
