package payments.zomato.paymentkit.common

import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * The payments kit's API, on the payments network client.
 */
object PaymentsApiProvider {

    @JvmStatic
    val paymentsService: PaymentsService?
        get() = RetrofitHelper.createService(PaymentsService::class.java, "payments")
}
