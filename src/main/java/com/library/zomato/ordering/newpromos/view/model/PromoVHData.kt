package com.library.zomato.ordering.newpromos.view.model

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A promo card of the offers page.
 */
data class PromoVHData(val voucher: Voucher) : UniversalRvData {
    data class Voucher(val voucherCode: String?, val title: String? = null)
}
