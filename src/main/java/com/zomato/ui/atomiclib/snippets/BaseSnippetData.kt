package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.IdentificationDataHolder

/**
 * A snippet of a server-driven page.
 */
interface BaseSnippetData : IdentificationDataHolder {
    /** How many cards a carousel snippet shows at once; null for a snippet that is not a carousel. */
    val visibleCards: Float?
        get() = null
}
