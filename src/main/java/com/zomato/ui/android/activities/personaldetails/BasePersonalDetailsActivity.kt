package com.zomato.ui.android.activities.personaldetails

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * A screen that collects the user's details, including a verified phone number.
 */
abstract class BasePersonalDetailsActivity : AppCompatActivity() {

    /** Keeps the verified number as the user's and returns it to the screen that asked. */
    open fun onPhoneVerified(phone: String?, countryId: String?) {
        if (isFinishing) return
        BasePreferencesManager.putString("user_phone", phone)
        setResult(Activity.RESULT_OK, Intent().putExtra("phone", phone).putExtra("country_id", countryId))
        finish()
    }
}
