package com.application.zomato.user.notifications

import android.app.Activity

/**
 * Copies a referral page's promo code, on [activity].
 */
class ReferralCopyHandler(val activity: Activity)
