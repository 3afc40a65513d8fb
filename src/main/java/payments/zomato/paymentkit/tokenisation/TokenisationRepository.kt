package payments.zomato.paymentkit.tokenisation

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource

/**
 * The state of the card's tokenisation request, for the opt-in page's alert box.
 */
class TokenisationRepository {
    val alertBoxResource = MutableLiveData<Resource<CardTokenisationResponse>>()
}
