package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Takes the action of a tapped snippet button. */
interface ActionItemData1Handler {
    fun onActionItem1Clicked(action: ActionItemData?)
}
