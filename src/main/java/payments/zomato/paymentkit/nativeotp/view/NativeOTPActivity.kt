/*
 * Builds in code a column of a number-only TextInputLayout and a submit button. The nested view
 * model holds the latest OTP text and whether submit is enabled; the activity observes that flag
 * to enable or disable the button. Text changes on the field reach a watcher given this activity
 * and a code.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.activities.addplace.DispatchingTextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Takes the bank's one-time password for a card payment inside the app; submit is enabled once
 * the password has its full length.
 */
class NativeOTPActivity : AppCompatActivity() {

    class NativeOTPViewModel : ViewModel() {
        val otpLD = MutableLiveData<String>()
        val submitEnabledLD = MutableLiveData(false)

        fun onOtpTextChanged(otp: String) {
            otpLD.value = otp
            // Accepts 4 to 8 characters: 3 disables, 4 through 8 enable, and 9 disables again.
            submitEnabledLD.value = otp.length in MIN_OTP_LENGTH..MAX_OTP_LENGTH
        }
    }

    var otpInputField: TextInputLayout? = null
    var viewModel: NativeOTPViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default factory works because NativeOTPViewModel has a no-argument constructor; the
        // same instance is returned after the activity is recreated.
        val model = ViewModelProvider(this)[NativeOTPViewModel::class.java]
        viewModel = model
        val field = TextInputLayout(this).apply {
            addView(TextInputEditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER })
        }
        otpInputField = field
        val submit = Button(this).apply { setText(R.string.submit) }
        // The initial false value is delivered once the activity starts, so submit begins
        // disabled.
        model.submitEnabledLD.observe(this) { submit.isEnabled = it }
        // If the layout has no edit text, the safe call skips the watcher and the text is never
        // watched.
        field.editText?.addTextChangedListener(DispatchingTextWatcher(this, 7))
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(field)
            addView(submit)
        })
    }

    companion object {
        private const val MIN_OTP_LENGTH = 4
        private const val MAX_OTP_LENGTH = 8
    }
}
