package com.library.zomato.ordering.order.ordersummary

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.source.rtsp.k_2
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.library.zomato.ordering.data.PopUpItem
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.crystal.util.DownloadInvoiceHelper

/**
 * Summary page of a past order.
 */
class OrderSummaryActivity : AppCompatActivity(), OrderSummaryView {

    lateinit var presenter: OrderSummaryPresenter

    val orderId: String get() = intent.getStringExtra(EXTRA_ORDER_ID).orEmpty()
    var orderNumber: String? = null
        get() = field ?: intent.getStringExtra(EXTRA_ORDER_NUMBER)
    val restaurantId: Int get() = intent.getIntExtra(EXTRA_RES_ID, 0)
    val customerId: String? get() = intent.getStringExtra(EXTRA_CUSTOMER_ID)
    val riderId: String? get() = intent.getStringExtra(EXTRA_RIDER_ID)
    val channel: String? get() = intent.getStringExtra(EXTRA_CHANNEL)
    /** The numbers of the last call asked for, and whether it goes through the masked line. */
    var phoneNumber: List<String>? = null
    var callMaskingEnabled = false
    val callManager by lazy { MaskedCallManager(this) }
    /** What the summary of this order is loaded for. */
    val summaryRequestData: Map<String, String>
        get() = mapOf("order_id" to orderId, "res_id" to restaurantId.toString())
    /** The overlay of a summary that failed to load; its retry loads it again. */
    val overlayData = NitroOverlayData().apply { ncvRefreshClickListener = CallbackDispatcher(this@OrderSummaryActivity, 6) }

    /** The invoice download that waits for the storage permission, and who runs it once granted. */
    var downloadInvoiceHelper: DownloadInvoiceHelper? = null
    var permissionListener: StoragePermissionListener? = null
    @Suppress("UNCHECKED_CAST")
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), k_2(this, 25) as ActivityResultCallback<Map<String, Boolean>>)

    /** Runs [helper]'s download, first asking for storage when it is needed. */
    fun downloadInvoice(helper: DownloadInvoiceHelper) {
        downloadInvoiceHelper = helper
        permissionListener = StoragePermissionListener(this)
        val launcher = permissionLauncher
        if (launcher != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            launcher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        } else {
            ActionItemResolver.resolve(helper.actionItemData, this, helper.clickData)
        }
    }

    class StoragePermissionListener(@JvmField val activity: OrderSummaryActivity)

    inner class OrderSummaryActivityRef : OrderSummaryBinder.ActivityCallback {
        val outer: OrderSummaryActivity
            get() = this@OrderSummaryActivity
    }

    /**
     * Lists the taxes and charges of the order in a dialog.
     */
    override fun showPopUpItems(items: List<PopUpItem>?) = showItemsDialog(null, items)

    override fun showCancellationCharges(title: String, items: List<PopUpItem>?) = showItemsDialog(title, items)

    private fun showItemsDialog(title: String?, items: List<PopUpItem>?) {
        if (items.isNullOrEmpty() || isFinishing || isDestroyed) return
        val rows = items.map { listOfNotNull(it.title, it.value).joinToString("  ") }.toTypedArray()
        AlertDialog.Builder(this)
            .setTitle(title)
            .setItems(rows, null)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    companion object {
        const val EXTRA_ORDER_ID = "order_id"
        const val EXTRA_ORDER_NUMBER = "order_number"
        const val EXTRA_RES_ID = "res_id"
        const val EXTRA_CUSTOMER_ID = "customer_id"
        const val EXTRA_RIDER_ID = "rider_id"
        const val EXTRA_CHANNEL = "channel"

        /** Tracks a tap on the order's [source] ("support", ...). */
        @JvmStatic
        fun trackSupport(orderId: String, orderNumber: String?, source: String) {
            JumboTableEvents.Builder().apply {
                eventName = "OrderSummarySupportTapped"
                value = orderId
                value1 = orderNumber
                var1 = source
            }.send()
        }
    }
}
