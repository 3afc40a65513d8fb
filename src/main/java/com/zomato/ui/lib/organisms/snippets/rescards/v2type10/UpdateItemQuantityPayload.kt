package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

/** A partial redraw of a restaurant card's item counts. */
sealed class UpdateItemQuantityPayload {
    /** The counts went back to zero. */
    class ResetItemQuantity : UpdateItemQuantityPayload()
}
