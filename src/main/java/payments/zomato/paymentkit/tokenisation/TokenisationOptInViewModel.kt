package payments.zomato.paymentkit.tokenisation

import androidx.lifecycle.ViewModel

class TokenisationOptInViewModel : ViewModel() {
    val repository = TokenisationRepository()
}
