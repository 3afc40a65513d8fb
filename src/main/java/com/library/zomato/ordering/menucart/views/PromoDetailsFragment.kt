package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoVoucherSnippetData
import java.io.Serializable

/**
 * The details of a promo of the menu.
 */
class PromoDetailsFragment : Fragment() {

    /** The promo to show. */
    class InitModel : Serializable

    /** The page the details were opened from: it applies a voucher picked there. */
    interface PromoDetailsCallback {
        fun selectVoucher(voucherCode: String)

        fun findVoucherSnippet(voucherCode: String): PromoVoucherSnippetData?
    }
}
