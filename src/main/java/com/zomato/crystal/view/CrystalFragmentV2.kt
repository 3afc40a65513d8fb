package com.zomato.crystal.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.activities.ClickDispatchListener
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.view.snippets.viewholder.CrystalHeaderView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The order tracking page: the header over its content, under a loader; it reloads when notifications are allowed, and hands the invoice download to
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

        /** A button's action, from no source in particular. */
        fun handleClick(actionItemData: ActionItemData) = handleActionItemData(actionItemData, null, null, null)
    }

    class ViewModel(private val downloadInvoiceHelper: DownloadInvoiceHelper?) {
        val loadRequestLD = MutableLiveData<Pair<String?, Boolean>>()
        fun getDownloadInvoiceHelper(): DownloadInvoiceHelper? = downloadInvoiceHelper
    }

    var interactionProvider: InteractionProvider? = null
    var viewModel: ViewModel? = null
    var headerView: CrystalHeaderView? = null
    var loaderView: View? = null
    var contentContainer: ViewGroup? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val header = CrystalHeaderView(inflater.context)
        val content = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(header)
        }
        val loader = ProgressBar(inflater.context)
        headerView = header
        contentContainer = content
        loaderView = loader
        return FrameLayout(inflater.context).apply {
            addView(content)
            addView(loader, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    /** A tap on [view] tracks [button] and runs its action. */
    fun bindButton(view: View, button: ButtonData) {
        view.setOnClickListener(button.clickAction?.let { ClickDispatchListener(button, 15, this, it) })
    }

    fun updateHeader(headerData: HeaderData?) {
        headerView?.setData(headerData)
    }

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
