package com.application.zomato.phoneverification.view

import android.os.Bundle
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsActivity
import com.zomato.ui.android.countrychooser.CountryChooserActivity

/**
 * Verifies the user's phone number ([PhoneVerificationFragment]).
 */
class PhoneVerificationActivity : BasePersonalDetailsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.frame_layout_container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.frame_layout_container, PhoneVerificationFragment()).commit()
        }
    }

    companion object {
        /** How tracking names the country [countryId]: its dialling code. */
        @JvmStatic
        fun getCountryTrackingId(countryId: Int): String = CountryChooserActivity.getIsdCode(countryId) ?: countryId.toString()
    }
}
