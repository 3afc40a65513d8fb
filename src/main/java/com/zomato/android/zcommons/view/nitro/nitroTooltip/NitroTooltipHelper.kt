package com.zomato.android.zcommons.view.nitro.nitroTooltip

/**
 * Holds the tooltip a page shows, while it is shown.
 */
class NitroTooltipHelper {
    var tooltipController: NitroTooltipController? = null
}
