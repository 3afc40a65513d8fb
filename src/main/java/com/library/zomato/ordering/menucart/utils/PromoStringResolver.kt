package com.library.zomato.ordering.menucart.utils

import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils

/**
 * Picks the "promo" or the "coupon" wording of a text, as the app's setting "use_coupon_wording" says.
 */
object PromoStringResolver {
    @JvmStatic
    fun resolve(promoRes: Int, couponRes: Int): String =
        ResourceUtils.getString(if (BasePreferencesManager.getBoolean("use_coupon_wording", false)) couponRes else promoRes)
}
