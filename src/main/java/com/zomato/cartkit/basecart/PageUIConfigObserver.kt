/*
 * Applies a page UI config to the cart screen: rounds the list's top corners, sets its bottom
 * padding, colours the status bar and refreshes its icon colour, then paints the background view.
 * A null config still runs every step, using no corner radius, padding with the offset, the
 * primary background token and the grey page colour.
 */
package com.zomato.cartkit.basecart

import com.application.zomato.R
import com.zomato.android.zcommons.utils.StatusBarIconUtils
import com.zomato.android.zcommons.utils.StatusBarUtils
import com.zomato.cartkit.genericcartV2.GenericCartPageResponse
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.UiUtils

internal class PageUIConfigObserver(private val fragment: BaseCartFragment) : Function1<GenericCartPageResponse.PageUIConfig?, Unit> {
    override fun invoke(config: GenericCartPageResponse.PageUIConfig?) {
        val tvCartMessage = fragment.footer?.findViewById<ZTextView?>(R.id.tv_cart_message)
        // topRadius is taken in dp and converted to px; a missing config or radius gives square
        // corners.
        UiUtils.setTopCornerRadius(config?.topRadius?.let { UiUtils.dpToPx(it) } ?: 0f, 0, fragment.recyclerView)
        // Short-circuit picks the case: a null or true shouldAddOffset pads immediately; false
        // posts a padding that also adds the message height, and only a missing message view falls
        // back to immediate padding. Example: bottomPadding 16, offset 8, message 40 gives 64
        // instead of 24.
        if (config?.shouldAddOffset == null || config.shouldAddOffset == true || tvCartMessage?.post({
                    fragment.recyclerView?.setPadding(fragment.sidePadding, fragment.topPadding, fragment.sidePadding, fragment.bottomPadding + fragment.bottomOffset + (tvCartMessage?.height ?: 0))
                }) == null) {
            fragment.recyclerView?.setPadding(fragment.sidePadding, fragment.topPadding, fragment.sidePadding, fragment.bottomPadding + fragment.bottomOffset)
        }
        // Falls back to the primary background colour when no status bar colour could be applied
        config?.statusBarColor?.let { statusBarColor ->
            val activity = fragment.activity
            // A null context or a colour that getColorFromData cannot resolve drops to the primary
            // background token.
            StatusBarUtils.setStatusBarColor(activity, fragment.context?.let {
                UiUtils.getColorFromData(it, statusBarColor)
            } ?: UiUtils.getColorFromToken(fragment.context, ColorToken.COLOR_BACKGROUND_PRIMARY))
            // Icon colour is recomputed after the status bar colour is set, so both stay in step.
            UiUtils.getActiveActivity(fragment.activity)?.let { StatusBarIconUtils.updateIconColor(it) }
        } ?: run {
            StatusBarUtils.setStatusBarColor(fragment.activity, UiUtils.getColorFromToken(fragment.context, ColorToken.COLOR_BACKGROUND_PRIMARY))
            UiUtils.getActiveActivity(fragment.activity)?.let { StatusBarIconUtils.updateIconColor(it) }
        }
        val context = fragment.context
        // Without a context, or when the config's bgColor yields null, the page falls back to
        // sushi_grey_100.
        val bgColor = if (context != null) {
            UiUtils.getColorFromData(context, config?.bgColor) ?: ResourceUtils.getColor(R.color.sushi_grey_100)
        } else {
            ResourceUtils.getColor(R.color.sushi_grey_100)
        }
        fragment.backgroundView?.setBackgroundColor(bgColor)
        
    }
}
