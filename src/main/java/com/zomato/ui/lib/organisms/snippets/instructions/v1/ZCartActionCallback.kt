package com.zomato.ui.lib.organisms.snippets.instructions.v1

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart, told when its delivery instruction row is tapped. */
interface ZCartActionCallback {
    fun onDeliveryInstructionClicked(data: CartDeliveryInstructionData, action: ActionItemData?)
}
