package com.application.zomato.phoneverification.view

import android.app.Activity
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
import com.application.zomato.brandreferral.view.CallbackObserver
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.ui.android.countrychooser.CountryChooserActivity

/**
 * Takes the phone number to verify; tapping the country code opens the country chooser.
 */
class PhoneVerificationFragment : Fragment() {

    val countryIdLiveData = MutableLiveData<Int>()
    val countryChooserClickLD = MutableLiveData<Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val countryCode = TextView(context).apply { setOnClickListener { countryChooserClickLD.value = true } }
        countryIdLiveData.observe(viewLifecycleOwner) { countryCode.text = CountryChooserActivity.getIsdCode(it) }
        return LinearLayout(context).apply {
            addView(countryCode)
            addView(EditText(context).apply { inputType = InputType.TYPE_CLASS_PHONE })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleObserverUtils.observe(countryChooserClickLD, viewLifecycleOwner, CallbackObserver(this, 5))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_COUNTRY && resultCode == Activity.RESULT_OK && data != null) {
            countryIdLiveData.value = data.getIntExtra("country_id", 0)
        }
    }

    private companion object {
        const val REQUEST_COUNTRY = 1037
    }
}
