package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data.TipsCartModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.repository.TipsRespository
import com.google.android.exoplayer2.source.rtsp.k_2
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener

/**
 * The tip sheet: the chosen tip ([tipAmountLD]) and paying it.
 */
class TipsCartVMImpl(
    val model: TipsCartModel,
    val repository: TipsRespository,
    tipAmount: Int?,
    val paymentsHelperViewModel: PaymentsHelperViewModel,
) : ViewModel() {

    val tipAmountLD = MutableLiveData(tipAmount)

    /** The reload button of the sheet's error view: [loadCart]. */
    val reloadClickListener: OnViewClickListener = k_2(this, 11)

    fun setTipAmount(amount: Int?) {
        tipAmountLD.value = amount
    }

    /** Loads the sheet's cart again: the tip chosen, else the one the order opened with. */
    fun loadCart() {
        tipAmountLD.value = tipAmountLD.value ?: model.initModel?.tipAmount?.toInt()
    }

    fun payTip() {
        val amount = tipAmountLD.value ?: return
        paymentsHelperViewModel.pay(repository.tipPaymentId(model.orderId, amount), amount.toDouble())
    }
}
