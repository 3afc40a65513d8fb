package com.library.zomato.ordering.crystal.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.util.Supplier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.zfe.ZfeCallbackAdapter
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data.TipsCartInitModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel.TipsCartVMImpl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3

/**
 * Sheet where the user picks a tip for the delivery partner; the footer holds the custom-amount
 * entry while it is open.
 */
class TipsCartBottomSheet : BottomSheetDialogFragment() {

    val tipsAdapter = UniversalAdapter(listOf(TipsSnippetViewRendererType3(null)))

    lateinit var footerContainer: View

    /** The order and tip the sheet opens with (argument extra_data). */
    @Suppress("DEPRECATION")
    val initModel: TipsCartInitModel? get() = arguments?.getSerializable(EXTRA_DATA) as? TipsCartInitModel

    private val paymentsHelperVM by lazy { ViewModelProvider(this)[PaymentsHelperViewModel::class.java] }

    fun getPaymentsHelperViewModel(): PaymentsHelperViewModel = paymentsHelperVM

    val tipsCartVM by lazy {
        val supplier: Supplier<Any?> = ZfeCallbackAdapter(this, VIEW_MODEL)
        ViewModelProvider(this, viewModelFactory { initializer { supplier.get() as TipsCartVMImpl } })[TipsCartVMImpl::class.java]
    }

    lateinit var tipsCartRv: RecyclerView

    fun interface Interaction {
        fun retryPayment()
    }

    var interaction: Interaction? = null

    /** Shown when paying the tip failed; its button retries the payment. */
    lateinit var pgFailure: View

    fun onPaymentFailed(message: String?) {
        (pgFailure as LinearLayout).findViewWithTag<TextView>(TAG_FAILURE_MESSAGE).text = message
        pgFailure.visibility = View.VISIBLE
    }

    /** The tips list's side padding (px). */
    val horizontalPadding: Int
        get() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_tips_cart_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        footerContainer = view.findViewById(R.id.footer_container)
        tipsCartRv = view.findViewById<RecyclerView>(R.id.tips_cart_rv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = tipsAdapter
        }
        pgFailure = LinearLayout(view.context).apply {
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
            addView(TextView(context).apply { tag = TAG_FAILURE_MESSAGE })
            addView(
                Button(context).apply {
                    setText(R.string.zpay_retry_payment)
                    setOnClickListener(MultiActionClickListener(this@TipsCartBottomSheet, 13))
                },
            )
        }
        (view as ViewGroup).addView(pgFailure)
        tipsCartVM.paymentsHelperViewModel.paymentResultLD.observe(viewLifecycleOwner) { if (!it.paid) onPaymentFailed(it.message) }
    }

    companion object {
        private const val TAG_FAILURE_MESSAGE = "pg_failure_message"
        const val EXTRA_DATA = "extra_data"
        private const val VIEW_MODEL = 23

        /** Opens [sheet] fully and brings the end of its list into view, so the footer stays above the keyboard. */
        @JvmStatic
        fun adjustForKeyboard(sheet: TipsCartBottomSheet) {
            (sheet.dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            val count = sheet.tipsAdapter.itemCount
            if (count > 0) sheet.tipsCartRv.scrollToPosition(count - 1)
        }
    }
}
