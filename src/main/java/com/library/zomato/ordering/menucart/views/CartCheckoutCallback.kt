/*
 * Takes a nullable checkout flag and decides whether to play the checkout button's glow hint, then
 * syncs the cart list. The glow plays only when the flag is true, glow is enabled on the button,
 * the cooldown since its last glow has passed and the shared tracker allows this button's key;
 * otherwise the glow view is hidden. In full-page mode a true flag reloads the adapter, and a
 * false flag scrolls the bottom view to the top.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.zomato.android.zcommons.utils.GlowTrackingUtils

internal class CartCheckoutCallback(private val fragment : BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        val cartButton = fragment.getCartButton()
        val showGlow = p1 ?: false
        val binding = cartButton.binding
        // The checkout hint is shown only when enabled and its cooldown has passed
        if (showGlow && cartButton.isGlowEnabled && GlowTrackingUtils.isCooldownOver(cartButton.lastGlowTime)
            && GlowTrackingUtils.canShowGlow("cart_checkout_button")) {
            // The time stored here is what the cooldown check reads on the next call.
            cartButton.lastGlowTime = System.currentTimeMillis()
            cartButton.glowAnimator = GlowTrackingUtils.showGlow(
                binding.glowView,
                GlowTrackingUtils.GLOW_REPEAT_COUNT,
                GlowTrackingUtils.GLOW_DURATION,
                "cart_checkout_button",
                cartButton.cartButtonData?.messageText
            )
        } else {
            // Any failed condition, including a null flag, hides the glow view.
            binding.glowView.setVisibility(View.GONE)
        }
        // A null flag matches neither branch, so the list and scroll position are left as they
        // are.
        if (p1 == true && fragment.getCartViewModel()?.cartConfigMode == CartConfigMode.full_page) {
            fragment.getCartViewModel()?.updateCartLiveData?.value?.list?.let {
                fragment.getCartAdapter().clearData()
                fragment.getCartAdapter().addData(it)
            }
        } else if (p1 == false) {
            // Scrolls the bottom view back to its first row.
            fragment.getCartBottomView().scrollToPosition(0)
        }
    }
}
