package payments.zomato.paymentkit.cards.recachecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A saved card whose CVV is asked again before paying. */
data class CardRecacheModel(
    @Expose @SerializedName("card") val zCard: ZCard = ZCard(),
    @Expose @SerializedName("order_id") val orderId: String? = null,
    @Expose @SerializedName("amount") val amount: Double = 0.0
) : Serializable {

    data class ZCard(
        @Expose @SerializedName("card_number") val cardNumber: String? = null,
        @Expose @SerializedName("cvv_details") val cardCvvDetails: CardCvvDetails? = null
    ) : Serializable

    /** The card's CVV length, and the consent popup to show before paying without a CVV. */
    data class CardCvvDetails(
        @Expose @SerializedName("cvv_length") val cvvLength: Int? = null,
        @Expose @SerializedName("show_popup") val showPopUp: Boolean? = null,
        @Expose @SerializedName("consent_popup") val consentPopUpObject: ConsentPopUpObject? = null
    ) : Serializable

    data class ConsentPopUpObject(
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("message") val message: String? = null
    ) : Serializable
}
