package payments.zomato.paymentkit.banksv2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.review.ActionObserver

/**
 * The banks to pay with; the one picked is returned as the result.
 */
class BankOptionsActivity : AppCompatActivity() {
    val bankSelectedLD = MutableLiveData<BankRequestData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bankSelectedLD.observe(this, ActionObserver(this, 29))
    }
}
