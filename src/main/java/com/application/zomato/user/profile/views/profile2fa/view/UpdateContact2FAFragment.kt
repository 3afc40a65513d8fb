/*
 * Builds a country code field, a phone field and a submit button in code. Submit starts disabled.
 * Each time the view is created, the fragment's view model gets a UserDetails built from the
 * stored name and phone. A DispatchingTextWatcher is attached to the phone field. The binding is
 * held only while the view exists.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.activities.addplace.DispatchingTextWatcher
import com.application.zomato.user.usermanager.UserManager
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * Changes the phone number of a two-factor protected profile: submit is enabled only for a valid
 * number that differs from the profile's.
 */
class UpdateContact2FAFragment : Fragment() {

    class Binding(val countryCodeInput: EditText, val phoneInput: EditText, val submitButton: Button)

    /**
     * Scoped to the fragment, so profileData outlives view recreation.
     */
    class UpdateContact2FAViewModel : ViewModel() {
        var profileData: UserManager.UserDetails? = null
    }

    var binding: Binding? = null

    /**
     * ViewModelProvider returns the same instance on every call for this fragment, so callers may
     * call this repeatedly.
     */
    fun getViewModel(): UpdateContact2FAViewModel = ViewModelProvider(this)[UpdateContact2FAViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Overwritten on every view creation. A missing stored value becomes an empty string.
        getViewModel().profileData = UserManager.UserDetails(
            name = BasePreferencesManager.getString("user_name", ""),
            phone = BasePreferencesManager.getString("user_phone", "")
        )
        val views = Binding(
            EditText(context).apply { setText(R.string.default_country_code) },
            EditText(context).apply { inputType = InputType.TYPE_CLASS_PHONE },
            Button(context).apply {
                setText(R.string.submit)
                isEnabled = false
            }
        )
        binding = views
        // Only the phone field gets a watcher, so editing the country code triggers nothing in
        // this fragment.
        views.phoneInput.addTextChangedListener(DispatchingTextWatcher(this, 3))
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(views.countryCodeInput)
            addView(views.phoneInput)
            addView(views.submitButton)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding is null until the next onCreateView, so callers must expect it
        // missing.
        binding = null
    }
}
