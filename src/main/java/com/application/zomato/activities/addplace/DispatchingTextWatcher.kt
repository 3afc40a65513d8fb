/*
 * Shares one TextWatcher among several screens: `kind` picks which type `target` is cast to and
 * how that screen reacts after each edit. Every branch casts `target` to a fixed type, so a
 * constructor pairing a kind with the wrong target fails with ClassCastException on the first
 * edit. The reactions enable or disable buttons, swap a label, filter a country list or submit a
 * verification code. Kinds 0 through 7 have their own branches, and every other kind falls through
 * to the wallet-creation branch.
 */
package com.application.zomato.activities.addplace

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.UserProfileViewModel
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.zomato.android.zcommons.legacyViews.editText.ZEditTextFinal
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsActivity
import com.zomato.ui.android.activities.phoneverification.BasePhoneVerificationFragment
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.android.countrychooser.recyclerview.CountryItemData
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.wallets.CreateWalletFragment

/**
 * `target` and `kind` are fixed when the watcher is built, so one instance always serves one
 * screen in one way.
 */
class DispatchingTextWatcher(val target: Any, val kind: Int) : TextWatcher {
  /**
   * No kind reacts before or during a change here or in onTextChanged; only afterTextChanged does
   * any work.
   */
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    when (kind) {

    }
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    when (kind) {

    }
  }

  /**
   * Runs when the Editable already holds the new text. Kinds 0, 1, 2, 5 and 6 dereference `s` with
   * `!!`, so they need a non-null Editable.
   */
  override fun afterTextChanged(s: Editable?) {
    when (kind) {
      // Typing "a" shows the "change" action text from resources, and deleting back to empty
      // clears it.
      0 -> {
        if (s!!.toString().length > 0) {
          ((target as AddPlaceActivity).binding.inputField as ZEditTextFinal).setRightActionText(ResourceUtils.getString(R.string.change))
        } else {
          ((target as AddPlaceActivity).binding.inputField as ZEditTextFinal).setRightActionText("")
        }
      }
      // The comparison is exact and untrimmed: with initialText "Sam", "Sam " counts as changed.
      // Save also stays enabled while hasOtherChanges is true.
      1 -> {
        (target as EditProfileActivity).isTextChanged = s!!.toString() != (target as EditProfileActivity).viewModel.initialText
        (target as EditProfileActivity).viewModel.setSaveEnabled(s.toString() != (target as EditProfileActivity).viewModel.initialText || (target as EditProfileActivity).hasOtherChanges)
      }
      2 -> {
        val strlen = s!!.toString().trim().length
        (target as UserProfileViewModel).notifyPropertyChanged(427)
        s.length
        (target as UserProfileViewModel).notifyPropertyChanged(115)
        (target as UserProfileViewModel).setSaveEnabled(s.toString() != (target as UserProfileViewModel).initialText)
      }
      // Does nothing when the binding or its submit button is absent.
      3 -> {
        val btn: View? = (target as UpdateContact2FAFragment).binding?.submitButton
        if (btn != null) {

          val viewModel = (target as UpdateContact2FAFragment).getViewModel()
          val phone = s?.toString() ?: ""
          // take(4) keeps at most four characters, so "+91" matches but "+9199" becomes "+919" and
          // uses the general rule.
          val countryCode = (target as UpdateContact2FAFragment).binding?.countryCodeInput?.editableText?.toString()?.take(4)
          var enabled = false
          // Indian numbers need exactly 10 digits, others must match the phone pattern with 7 to 15 characters
          val isValid = if (countryCode == "+91") {
            phone.length == 10
          } else {
            // Besides the pattern match, the length must be 7 to 15: "12345" fails, and so does a
            // 16-character string.
            Patterns.PHONE.matcher(phone).matches() && phone.length in 7..15
          }
          if (isValid) {
            // A valid number equal to the saved profile phone keeps the button disabled, so only a
            // changed number can be submitted.
            enabled = s?.toString() != viewModel.profileData?.phone
          }
          btn.isEnabled = enabled
        }
      }
      // With numItems 6, the button is enabled only at exactly six characters, and a null Editable
      // disables it.
      4 -> {

        (target as BaseOTPBottomSheet).confirmButton.updateEnabledState(s != null && s.length == (target as BaseOTPBottomSheet).otpEditText.numItems)
        // Must follow updateEnabledState, because it restyles the button from the state just set.
        BaseOTPBottomSheet.setupButton((target as BaseOTPBottomSheet).confirmButton, (target as BaseOTPBottomSheet).confirmButton.getEnabledState() == true, "solid", "large", "Submit")
      }
      5 -> {
        // Trimming characters at or below space means " 1234" counts as 4 when codeLength is 4.
        val s_len = s!!.toString().trim { it <= ' ' }.length
        // Nothing happens until the trimmed length equals codeLength.
        if (s_len == (target as BasePhoneVerificationFragment).codeLength) {
          // With a known, non-blank code, the check is local and ignores case. Without one, the
          // trimmed input is submitted as entered.
          if ((target as BasePhoneVerificationFragment).verificationCode != null && (target as BasePhoneVerificationFragment).verificationCode!!.trim { it <= ' ' }.length > 0) {
            if (s.toString().equals((target as BasePhoneVerificationFragment).verificationCode, ignoreCase = true)) {
              (target as BasePhoneVerificationFragment).enteredCode = (target as BasePhoneVerificationFragment).verificationCode
              (target as BasePhoneVerificationFragment).submitCode()
              ((target as BasePhoneVerificationFragment).hostActivity as BasePersonalDetailsActivity).onPhoneVerified((target as BasePhoneVerificationFragment).phoneNumber, (target as BasePhoneVerificationFragment).countryId)
              // Keyboard failures are logged and not rethrown, so the verified flow still
              // completes.
              try {
                KeyboardUtils.hideKeyboard((target as BasePhoneVerificationFragment).hostActivity)
              } catch (e: Exception) {
                CrashLogger.logException(e)
              }

            } else {
              // On a mismatch, only a toast appears; nothing is submitted and the field keeps its
              // text.
              Toast.makeText((target as BasePhoneVerificationFragment).hostActivity, (target as BasePhoneVerificationFragment).hostActivity.resources.getString(R.string.ui_kit_incorrect_verification_code), Toast.LENGTH_LONG).show()
            }
          } else {
            (target as BasePhoneVerificationFragment).enteredCode = s.toString().trim { it <= ' ' }
            (target as BasePhoneVerificationFragment).submitCode()
            try {
              KeyboardUtils.hideKeyboard((target as BasePhoneVerificationFragment).hostActivity)
            } catch (e: Exception) {
              CrashLogger.logException(e)
            }

          }
        }
      }
      6 -> {
        val queryStatus = (target as CountryChooserActivity).searchHelper.filter(s!!.toString())
        var flag = false
        // Stops at the first CountryItemData; other item types in the result do not count as
        // matches.
        for (countries in queryStatus) {
          if (countries is CountryItemData) {
            (target as CountryChooserActivity).binding.recyclerView.visibility = View.VISIBLE
            (target as CountryChooserActivity).binding.noResultsText.visibility = View.GONE
            flag = true
            break
          }
        }
        // With no country match, the query text is formatted into the no-results message and the
        // list is hidden.
        if (!flag) {
          val query = s.toString()
          (target as CountryChooserActivity).binding.noResultsText.visibility = View.VISIBLE
          (target as CountryChooserActivity).binding.noResultsText.text = String.format(ResourceUtils.getString(R.string.order_no_matching_results), query)
          (target as CountryChooserActivity).binding.recyclerView.visibility = View.GONE
        }
        (target as CountryChooserActivity).adapter.setItems((target as CountryChooserActivity).searchHelper.filter(s.toString()))
        (target as CountryChooserActivity).adapter.notifyDataSetChanged()
      }
      7 -> {
        // Reads the field's current text rather than `s`, and skips when the field or its editText
        // is null.
        val editText = (target as NativeOTPActivity).otpInputField?.editText
        if (editText != null) {
          (target as NativeOTPActivity).viewModel?.onOtpTextChanged(editText.text.toString())
        }
      }
      else -> {
        // Reached by any kind outside 0 to 7. Continue is enabled and clickable only while the
        // trimmed mobile number is non-empty.
        if ((target as CreateWalletFragment).mobileNumber.editText.text.toString().trim { it <= ' ' }.length > 0) {
          (target as CreateWalletFragment).continueBtn.isClickable = true
          (target as CreateWalletFragment).continueBtn.isEnabled = true
        } else {
          (target as CreateWalletFragment).continueBtn.isClickable = false
          (target as CreateWalletFragment).continueBtn.isEnabled = false
        }
      }
    }
  }

}
