/*
 * Wraps a single tooltip view and has no behaviour of its own.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View

class NitroTooltipHolder(val tooltipView: View)
