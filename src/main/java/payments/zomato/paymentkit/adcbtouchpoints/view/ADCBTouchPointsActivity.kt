package payments.zomato.paymentkit.adcbtouchpoints.view

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver

/**
 * Paying with bank touch points; each message that arrives on [messageLD] is shown to the user.
 */
class ADCBTouchPointsActivity : AppCompatActivity() {
    val messageLD = MutableLiveData<String?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        messageLD.observe(this, DispatchingObserver(this, 29))
    }

    fun handleMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
