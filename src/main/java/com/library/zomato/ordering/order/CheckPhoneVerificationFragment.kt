/*
 * A single EditText, capped at codeLength characters, takes the code. Text changes and verifyLD
 * updates are routed back to this fragment through dispatching listeners with numeric ids.
 * submitCode sends the code with the request id, posts loading and then success or error to
 * verifyLD, and keeps the call so onDestroyView can cancel it. The isLoading setter turns the
 * input on and off. A main-looper handler runs the call-request runnable, and all its pending
 * posts are cleared when the view is destroyed.
 */
package com.library.zomato.ordering.order

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.zomato.commons.network.Resource
import com.zomato.ui.android.activities.phoneverification.CallRequestRunnable
import com.application.zomato.R
import com.application.zomato.activities.addplace.DispatchingTextWatcher
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.jumbo2.ActionRunnable
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.zomato.ui.android.activities.phoneverification.BasePhoneVerificationFragment
import com.zomato.ui.android.activities.phoneverification.PhoneVerificationService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Takes the code sent to the phone; a full code is checked at once.
 */
class CheckPhoneVerificationFragment : BasePhoneVerificationFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EditText(inflater.context).apply {
            inputType = InputType.TYPE_CLASS_TEXT
            // The length filter stops input at codeLength characters; the plain text input type
            // also lets letters through.
            filters = arrayOf(InputFilter.LengthFilter(codeLength))
            hint = getString(R.string.enter_verification_code, phoneNumber.orEmpty())
            addTextChangedListener(DispatchingTextWatcher(this@CheckPhoneVerificationFragment, 5))
        }

    /** The answers to the code check, shown as they arrive. */
    val verifyLD = MutableLiveData<Resource<VerifyPhoneResponse>?>()

    /** Whether a check runs; the code cannot be edited meanwhile. */
    var isLoading = false
        set(value) {
            field = value
            // Disables the input view while a check runs and enables it afterwards; before the
            // view exists, only the flag changes.
            view?.isEnabled = !value
        }

    val parentActivity: FragmentActivity? get() = activity

    /** How the code is sent: "sms", or "call" to have it read out. */
    val otpMethod: String? get() = arguments?.getString("otp_method")
    /**
     * Built on the main looper, so anything posted to it runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    var verificationService: PhoneVerificationService? = null
    var verificationCall: Call<VerifyPhoneResponse>? = null
    var callRequestRunnable: CallRequestRunnable? = null
    var callRequestTime = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so updates stop when the view is destroyed, even if
        // the fragment itself stays.
        verifyLD.observe(viewLifecycleOwner, DispatchingObserver(this, 2))
        // The EditText becomes the base fragment's phoneInput and takes focus at once.
        phoneInput = view.apply { requestFocus() }
        // The posted action runs once the view is attached, on the UI thread.
        view.post(ActionRunnable(this, 10))
    }

    /** Asks for the code by a call. */
    fun startCallRequest() {
        // Does nothing until callRequestRunnable is set.
        callRequestRunnable?.let { handler.post(it) }
    }

    override fun onDestroyView() {
        // Drops every pending post, including a queued call request, so none runs after the view
        // is gone.
        handler.removeCallbacksAndMessages(null)
        // A cancelled call makes onFailure return at its isCanceled check, so no error is posted.
        verificationCall?.cancel()
        super.onDestroyView()
    }

    override fun submitCode() {
        // With no code entered there is no request and no loading state.
        val code = enteredCode ?: return
        // setValue needs the main thread; the callbacks below use postValue, which works from any
        // thread.
        verifyLD.value = Resource.loading()
        // Each submit starts a new call and overwrites verificationCall, so onDestroyView cancels
        // only the latest one.
        CommonsKitHelper.getService(PhoneVerificationService::class.java).verifyCode(verificationRequestId, code)
            .also { verificationCall = it }
            .enqueue(object : Callback<VerifyPhoneResponse> {
                override fun onResponse(call: Call<VerifyPhoneResponse>, response: Response<VerifyPhoneResponse>) {
                    // A null body, as on an HTTP error response, also lands in the error branch,
                    // with a null message.
                    val body = response.body()
                    // An answer that does not verify the code is shown as an error with its message.
                    verifyLD.postValue(if (body?.verified == 1) Resource.success(body) else Resource.error(body?.message, body))
                }

                override fun onFailure(call: Call<VerifyPhoneResponse>, t: Throwable) {
                    if (call.isCanceled) return
                    // Network and conversion failures carry the exception's message.
                    verifyLD.postValue(Resource.error(t.message))
                }
            })
    }
}
