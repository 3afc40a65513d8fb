package com.zomato.crystal.view

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The order tracking page; it reloads when notifications are allowed, and hands the invoice download to
 * [interactionProvider].
 */
class CrystalFragmentV2 : Fragment() {

    /** The invoice download of the order: its action, and who hears how it went. */
    class DownloadInvoiceHelper(val actionItemData: ActionItemData?, val actionListener: ActionListener?) {
        interface ActionListener {
            fun onActionDone(success: Boolean)
        }
    }

    interface InteractionProvider {
        fun handleActionItemData(
            actionItemData: ActionItemData?,
            source: String?,
            extras: Map<String, Any>?,
            listener: DownloadInvoiceHelper.ActionListener?,
        )
    }

    class ViewModel(private val downloadInvoiceHelper: DownloadInvoiceHelper?) {
        val loadRequestLD = MutableLiveData<Pair<String?, Boolean>>()
        fun getDownloadInvoiceHelper(): DownloadInvoiceHelper? = downloadInvoiceHelper
    }

    var interactionProvider: InteractionProvider? = null
    var viewModel: ViewModel? = null

    @Suppress("UNCHECKED_CAST")
    val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        CallbackDispatcher(this, 16) as ActivityResultCallback<Boolean>
    )

    /** Loads the page again with [postBody]; [showLoader] covers it while it loads. */
    fun loadPageData(postBody: String?, showLoader: Boolean) {
        viewModel?.loadRequestLD?.value = Pair(postBody, showLoader)
    }
}
