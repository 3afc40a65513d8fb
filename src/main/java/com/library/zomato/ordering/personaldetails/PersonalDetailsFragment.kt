/*
 * Builds a country code label, a phone input and a submit button in code. Submitting trims the
 * input, stores it in phoneNumber, sets verifyPhoneLD to loading and calls the phone verification
 * service; the outcome is posted back as a success or error Resource and handled by the observer
 * registered in onViewCreated. The country sent is countryData's, which changes when the country
 * chooser returns a result.
 */
package com.library.zomato.ordering.personaldetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.brandreferral.view.CallbackObserver
import com.application.zomato.login.ZomatoActivity
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.android.activities.phoneverification.PhoneVerificationService
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The phone number step of the personal details: submitting asks the server to verify the
 * number; its answer arrives in [verifyPhoneLD].
 */
class PersonalDetailsFragment : Fragment() {

    /**
     * Keeps the submit button and the input together; verifyPhone reads the number from this
     * input, the same EditText as phoneNumberEditText.
     */
    class ViewHolder(val submitButton: ZButtonWithLoader, val phoneNumberInput: EditText)

    /** The country of the number, and whether its code is given by a call. */
    class CountryData(val countryId: Int, val isIvrVerification: Boolean)

    lateinit var viewHolder: ViewHolder
    var phoneNumberLayout: View? = null
    lateinit var phoneNumberEditText: EditText
    var phoneNumber: String? = null
    /**
     * The country used until the chooser returns another.
     */
    var countryData = CountryData(1, false)
    /** Shows the country's dialling code; a tap picks another country. */
    var countryView: TextView? = null
    val verificationBundle = Bundle()
    val verifyPhoneLD = MutableLiveData<Resource<VerifyPhoneResponse>?>()

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so
     * openLoginPage must run only while attached.
     */
    val activityContext: Context
        get() = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val input = EditText(context).apply { inputType = InputType.TYPE_CLASS_PHONE }
        val submit = ZButtonWithLoader(context).apply {
            // getString needs an attached fragment, which holds during onCreateView.
            button.text = getString(R.string.submit)
            button.setOnClickListener { verifyPhone() }
        }
        countryView = TextView(context).apply {
            // Starts with the default country's dialling code; onActivityResult replaces it.
            text = CountryChooserActivity.getIsdCode(countryData.countryId)
            setOnClickListener(CartClickListener(this@PersonalDetailsFragment, 18))
        }
        phoneNumberEditText = input
        viewHolder = ViewHolder(submit, input)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(countryView)
            addView(input)
            addView(submit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleObserverUtils.observe(verifyPhoneLD, viewLifecycleOwner, CallbackObserver(this, 23))
    }

    @Deprecated("The picked country comes back as an activity result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1037 with RESULT_OK and data is handled; any other result leaves the
        // country unchanged.
        if (requestCode != 1037 || resultCode != Activity.RESULT_OK || data == null) return
        // A missing country_id keeps the current id, and the call flag always resets to false.
        countryData = CountryData(data.getIntExtra("country_id", countryData.countryId), false)
        // A missing isd_code leaves the label empty.
        countryView?.text = data.getStringExtra("isd_code")
    }

    fun verifyPhone() {
        // Trimmed, so " 12345 " is sent as "12345"; an empty input is sent as an empty string.
        val phone = viewHolder.phoneNumberInput.text.toString().trim()
        phoneNumber = phone
        // Set synchronously, so the observer sees loading before any result posted from the
        // callback.
        verifyPhoneLD.value = Resource.loading()
        // The country id is sent as its decimal string.
        CommonsKitHelper.getService(PhoneVerificationService::class.java).verifyPhone(phone, countryData.countryId.toString())
            .enqueue(object : Callback<VerifyPhoneResponse> {
                override fun onResponse(call: Call<VerifyPhoneResponse>, response: Response<VerifyPhoneResponse>) {
                    val body = response.body()
                    // Success needs a body with status 1; otherwise the error carries the body's
                    // message, else the HTTP reason, e.g. a 500 with no body gives
                    // error(response.message()) with a null body.
                    verifyPhoneLD.postValue(if (body != null && body.getStatus() == 1) Resource.success(body) else Resource.error(body?.getMessage() ?: response.message(), body))
                }

                override fun onFailure(call: Call<VerifyPhoneResponse>, t: Throwable) {
                    // The throwable's message may be null, giving an error without text.
                    verifyPhoneLD.postValue(Resource.error(t.message))
                }
            })
    }

    fun openLoginPage() {
        // Uses activityContext, so this throws if the fragment is detached.
        startActivity(ZomatoActivity.createLoginIntent(activityContext, "personal_details"))
    }
}
