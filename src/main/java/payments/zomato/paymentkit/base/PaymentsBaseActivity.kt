package payments.zomato.paymentkit.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * The base of the payment screens: their back button goes back.
 */
open class PaymentsBaseActivity : AppCompatActivity() {

    fun setUpBackButton(backButton: View) {
        backButton.setOnClickListener(ClickDispatcher(this, 24))
    }
}
