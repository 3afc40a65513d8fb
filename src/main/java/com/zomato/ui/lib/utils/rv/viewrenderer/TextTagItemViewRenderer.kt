package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.listing.TextTagItemData

/**
 * A row of text tags or text listings; their taps reach [TextTagItemListener].
 */
class TextTagItemViewRenderer {

    interface TextTagItemListener {
        fun onTextTagItemClicked(data: TextTagItemData)

        fun onTextListingClicked(data: TextListingData)
    }
}
