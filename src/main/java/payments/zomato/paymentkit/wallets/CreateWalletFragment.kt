/*
 * Builds a vertical layout with a mobile-number field above a continue button that starts both
 * disabled and non-clickable. A DispatchingTextWatcher, given this fragment and
 * KIND_MOBILE_NUMBER, is attached to the field's inner edit text, so anything that changes the
 * button's state runs through that watcher.
 */
package payments.zomato.paymentkit.wallets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.activities.addplace.DispatchingTextWatcher
import com.zomato.android.zcommons.legacyViews.editText.ZEditTextFinal

/**
 * Links a wallet to a mobile number; continue is enabled once a number is typed.
 */
class CreateWalletFragment : Fragment() {

    /**
     * Both views are assigned only in onCreateView, so reading either before the view is created
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mobileNumber: ZEditTextFinal
    lateinit var continueBtn: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        mobileNumber = ZEditTextFinal(context)
        continueBtn = Button(context).apply {
            setText(R.string.continue_text)
            isEnabled = false
            isClickable = false
        }
        // The watcher gets the fragment itself and the kind constant, not the button, so it
        // reaches the views through this fragment's fields.
        mobileNumber.editText.addTextChangedListener(DispatchingTextWatcher(this, KIND_MOBILE_NUMBER))
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(mobileNumber)
            addView(continueBtn)
        }
    }

    private companion object {
        const val KIND_MOBILE_NUMBER = 8
    }
}
