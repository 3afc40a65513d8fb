/*
 * Type 1 tooltip data that wraps one text, with a listener for its clicks.
 */
package com.zomato.ui.lib.data.tooltipsnippet

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A tooltip snippet of type 1.
 */
data class TooltipSnippetData(val tooltip: TextData? = null) : Serializable {

    interface TooltipSnippetListener {
        /**
         * Gets the tooltip text, which may be null.
         */
        fun onTooltipSnippetType1Clicked(tooltip: TextData?)
    }
}
