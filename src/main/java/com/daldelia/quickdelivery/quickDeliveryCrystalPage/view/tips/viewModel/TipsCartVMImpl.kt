package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data.TipsCartModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.repository.TipsRespository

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

    fun setTipAmount(amount: Int?) {
        tipAmountLD.value = amount
    }

    fun payTip() {
        val amount = tipAmountLD.value ?: return
        paymentsHelperViewModel.pay(repository.tipPaymentId(model.orderId, amount), amount.toDouble())
    }
}
