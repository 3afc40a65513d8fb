/*
 * Shows the wallet screen, built in code. If the payments kit has no service info, only a title
 * and a not-set-up line appear, and nothing is fetched. Otherwise a balance line and a transaction
 * list are added. They are filled from a ZWalletDashboardViewModel whose pageData is observed:
 * loading and error states write to the balance line, and success redraws both. The fetch is sent
 * once per retained view model, with user, service type and city as string parameters.
 */
package payments.zomato.paymentkit.wallets.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.application.zomato.R
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.paymentskit.PaymentsKitInitializer
import com.zomato.walletkit.wallet.dashboard.ZWalletDashboardPageData
import com.zomato.walletkit.wallet.dashboard.ZWalletDashboardViewModel
import com.zomato.walletkit.wallet.dashboard.domainComponents.WalletDashboardApi
import com.zomato.walletkit.wallet.dashboard.domainComponents.WalletDashboardRetrofitService
import java.util.Locale

/**
 * The wallet of the user the payments kit was set up for, in the city given as [EXTRA_CITY_ID]
 * (-1: no city selected): its money balance and latest transactions from the wallet dashboard API.
 */
class WalletActivity : AppCompatActivity() {

    private val cityId: Int
        /**
         * The extra is read untyped and cast with as?, so a missing extra or a non-Int value such
         * as the string "5" both give -1.
         */
        @Suppress("DEPRECATION")
        get() = intent?.extras?.get(EXTRA_CITY_ID) as? Int ?: -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val serviceInfo = PaymentsKitInitializer.getServiceInfo(this)
        // 16 dp converted to pixels: at density 2.0 this is 32 px on every side.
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
        // The balance views, the view model and the fetch are all skipped when the kit is not set
        // up, so the screen stays static.
        if (serviceInfo == null) return
        val balanceView = TextView(this).apply { textSize = 18f }
        val transactionsView = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(balanceView)
        root.addView(transactionsView)
        // The factory's initializer runs only when the provider has no stored instance for this
        // activity, so a recreated activity reuses the view model and its data.
        val viewModel = ViewModelProvider(this, viewModelFactory {
            initializer {
                val service = RetrofitHelper.createService(WalletDashboardRetrofitService::class.java, "walletkit")
                ZWalletDashboardViewModel(WalletDashboardApi(service))
            }
        })[ZWalletDashboardViewModel::class.java]
        viewModel.pageData.observe(this) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> balanceView.text = getString(R.string.wallet_loading)
                Resource.Status.ERROR -> balanceView.text = resource.message ?: getString(R.string.wallet_load_failed)
                Resource.Status.SUCCESS -> showDashboard(resource.data, balanceView, transactionsView)
            }
        }
        // A reused view model already holds a value, which observe redelivers, so the fetch is
        // only sent while pageData is still empty.
        if (viewModel.pageData.value == null) {
            // The city goes out as text, so "-1" is sent when no city was selected.
            viewModel.fetchPageData(hashMapOf("user_id" to serviceInfo.userId,
                    "service_type" to serviceInfo.serviceType, "city_id" to cityId.toString()))
        }
    }

    private fun showDashboard(data: ZWalletDashboardPageData?, balanceView: TextView, transactionsView: LinearLayout) {
        // Null data still renders: an empty currency and an amount of 0.00.
        balanceView.text = getString(R.string.wallet_balance, data?.currency.orEmpty(), formatAmount(data?.balance ?: 0.0))
        // Clearing first keeps a second success emission from appending duplicate rows.
        transactionsView.removeAllViews()
        data?.transactions.orEmpty().forEach { transaction ->
            transactionsView.addView(TextView(this).apply {
                text = getString(R.string.wallet_transaction, transaction.title.orEmpty(), formatAmount(transaction.amount ?: 0.0))
            })
        }
    }

    /**
     * Locale.US fixes the decimal point, and %.2f rounds half up, so 12.5 gives "12.50" and
     * 1234.567 gives "1234.57".
     */
    private fun formatAmount(amount: Double): String = String.format(Locale.US, "%.2f", amount)

    companion object {
        const val EXTRA_CITY_ID = "city_id"
    }
}
