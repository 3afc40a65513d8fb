package com.zomato.ui.lib.organisms.snippets.rescards

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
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

        /** A tap on [view] hands [button]'s action to [interactionHandler] when it takes actions. */
        fun bindButton(view: View, button: ButtonData) {
            view.setOnClickListener(com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener(6, this, button))
        }
    }
}
