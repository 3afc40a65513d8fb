package com.library.zomato.ordering.newpromos.view.model

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoVoucher

/**
 * A promo card of the offers page.
 */
data class PromoVHData(val voucher: PromoVoucher) : UniversalRvData
