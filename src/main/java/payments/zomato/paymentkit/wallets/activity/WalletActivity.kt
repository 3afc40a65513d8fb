package payments.zomato.paymentkit.wallets.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.library.paymentskit.PaymentsKitInitializer

/**
 * The wallet of the user the payments kit was set up for, in the city given as [EXTRA_CITY_ID]
 * (-1: no city selected).
 */
class WalletActivity : AppCompatActivity() {

    private val cityId: Int
        @Suppress("DEPRECATION")
        get() = intent?.extras?.get(EXTRA_CITY_ID) as? Int ?: -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val serviceInfo = PaymentsKitInitializer.getServiceInfo(this)
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(this).apply {
            text = getString(R.string.wallet_title)
            textSize = 20f
        })
        root.addView(TextView(this).apply {
            text = if (serviceInfo == null) {
                getString(R.string.wallet_not_set_up)
            } else {
                getString(R.string.wallet_details, serviceInfo.serviceType, serviceInfo.userId, cityId)
            }
        })
        setContentView(root)
    }

    companion object {
        const val EXTRA_CITY_ID = "city_id"
    }
}
