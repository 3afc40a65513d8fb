package com.zomato.ui.lib.organisms.snippets.promo.cards.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A voucher card of the promo page. [isExpanded] shows its details line; [errorText] is the
 * answer of the last try to apply it, which the details line shows instead.
 */
class PromoVoucherSnippetData(val voucher: PromoVoucher?) : UniversalRvData {
    var isExpanded = false
    var errorText: String? = null
}
