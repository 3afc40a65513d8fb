package com.zomato.ui.lib.organisms.snippets.rescards

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.SnippetClickListener

/**
 * What restaurant cards share: the holder of a card's data and of whoever handles its taps.
 */
object ZResCardBaseHelper {

    class ResCardBaseHelperHolder(var interactionHandler: Any? = null, var cardData: Any? = null) {

        /** A tap on [view] opens the card's restaurant with [action]. */
        fun bindClick(view: View, action: ActionItemData?) {
            view.setOnClickListener(SnippetClickListener(3, this, action))
        }
    }
}
