package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The "secure my card" opt-in page: its texts and the button that asks for the card's token.
 */
data class FullPageOptInData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("bottom_button1") val bottomButton1: TokenisationButtonData = TokenisationButtonData(),
) : Serializable

data class TokenisationButtonData(
    @SerializedName("text") val text: String? = null,
    @SerializedName("click_action") val clickAction: TokenisationClickAction? = null,
) : Serializable

data class TokenisationClickAction(
    @SerializedName("type") val type: String? = null,
    @SerializedName("card_tokenisation_data") val cardTokenisationData: CardTokenisationData? = null,
) : Serializable

data class CardTokenisationData(
    @SerializedName("track_id") val trackId: String? = null,
    @SerializedName("card_id") val cardId: String? = null,
) : Serializable

/** The server's answer to a tokenisation request. */
data class CardTokenisationResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("token") val token: String? = null,
)

/** Who opened the opt-in page: the order it is for and the flow it came from. */
data class TokenisationInitData(
    val orderId: String?,
    val source: String?,
    val pageData: FullPageOptInData?,
) : Serializable
