package com.daldelia.quickdelivery.ui.screens.cart.views

import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Runs what the cart's snippets ask for when tapped.
 */
interface CartSnippetInteraction {
    fun handleSnippetClick(buttonData: ButtonData?)
}
