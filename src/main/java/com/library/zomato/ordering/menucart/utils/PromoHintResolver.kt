package com.library.zomato.ordering.menucart.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.commons.helpers.ResourceUtils

/**
 * Whether the app calls its codes promo codes or coupon codes, as remote config sets it.
 */
object PromoHintResolver {
    const val KEY_COUPON_WORDING = "promo_use_coupon_wording"

    @JvmStatic
    fun resolve(promoRes: Int, couponRes: Int): String =
        ResourceUtils.getString(if (FirebaseRemoteConfig.getInstance().getBoolean(KEY_COUPON_WORDING)) couponRes else promoRes)
}
