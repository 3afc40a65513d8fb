package payments.zomato.paymentkit.common

import okhttp3.RequestBody
import payments.zomato.paymentkit.tokenisation.CardTokenisationResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentsService {

    /** Saves a token for the card in place of its number; the body is the form of track_id and card_id. */
    @POST("v2/payments/tokenise_card")
    fun tokeniseCard(@Body body: RequestBody): Call<CardTokenisationResponse>
}
