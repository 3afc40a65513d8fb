package payments.zomato.paymentkit.tokenisation

import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Writes the tokenisation answer into [repository]'s alert box state.
 */
class CardTokenisationCallback(private val repository: TokenisationRepository) : Callback<CardTokenisationResponse> {

    override fun onResponse(call: Call<CardTokenisationResponse>, response: Response<CardTokenisationResponse>) {
        val body = response.body()
        repository.alertBoxResource.postValue(
            if (response.isSuccessful && body != null && body.status == "success") Resource.success(body)
            else Resource.error(body?.message ?: response.message(), body)
        )
    }

    override fun onFailure(call: Call<CardTokenisationResponse>, t: Throwable) {
        repository.alertBoxResource.postValue(Resource.error(t.message))
    }
}
