/*
 * Binds a ButtonData's text to a ZButton and sets a click listener built from a constant, this
 * helper and the data. handleButtonClick tracks the click through the action handler, then passes
 * the data to listener if one is set.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionHandler

/**
 * The button of an instructions snippet; a tap is tracked and hands the button to [listener].
 */
class SnippetButtonHelper(val button: ZButton, val listener: Listener?) {

    fun interface Listener {
        fun onSnippetButtonClicked(buttonData: ButtonData)
    }

    fun bind(data: ButtonData) {
        button.text = data.text
        // Each bind replaces the listener, so it carries the data of the latest bind.
        button.setOnClickListener(SnippetClickListener(0, this, data))
    }

    companion object {
        @JvmStatic
        fun handleButtonClick(helper: SnippetButtonHelper, data: ButtonData) {
            // Tracking runs before the listener call and runs even when listener is null.
            ActionHandler.ActionHandlerUtils.trackClick(AtomicLibInit.provider?.actionHandler(), data)
            helper.listener?.onSnippetButtonClicked(data)
        }
    }
}
