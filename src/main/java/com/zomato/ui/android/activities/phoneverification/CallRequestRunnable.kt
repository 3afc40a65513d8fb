/*
 * Sends one new request for the verification code through the fragment's verification service. The
 * call is stored on the fragment and then run asynchronously. Its answer can replace the
 * fragment's request id, and its message is shown as a toast.
 */
package com.zomato.ui.android.activities.phoneverification

import android.widget.Toast
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Asks again for the code of [phoneNumber] in [countryId], by a call; the answer's message is shown.
 */
class CallRequestRunnable(
    val fragment: CheckPhoneVerificationFragment,
    val phoneNumber: String?,
    val countryId: String?,
) : Runnable {
    override fun run() {
        val service = fragment.verificationService ?: return
        val call = service.verifyPhone(phoneNumber.orEmpty(), countryId.orEmpty())
        // Stored before it is enqueued, so the fragment holds the call while it is in flight.
        fragment.verificationCall = call
        call.enqueue(object : Callback<VerifyPhoneResponse> {
            override fun onResponse(call: Call<VerifyPhoneResponse>, response: Response<VerifyPhoneResponse>) {
                // A response without a body, such as an HTTP error, is dropped without any
                // message.
                val body = response.body() ?: return
                // A request id of 0 keeps the fragment's current id; any other value replaces it,
                // so 57 replaces 12.
                if (body.verificationRequestId != 0) fragment.verificationRequestId = body.verificationRequestId
                fragment.activity?.let { Toast.makeText(it, body.message, Toast.LENGTH_SHORT).show() }
            }

            override fun onFailure(call: Call<VerifyPhoneResponse>, t: Throwable) {
                // A call that was cancelled fails without a toast.
                if (!call.isCanceled) fragment.activity?.let { Toast.makeText(it, t.message, Toast.LENGTH_SHORT).show() }
            }
        })
    }
}
