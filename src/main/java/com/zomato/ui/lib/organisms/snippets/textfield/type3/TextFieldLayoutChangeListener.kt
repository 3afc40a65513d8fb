/*
 * The removal call targets inputView, so this listener must be added to inputView for the removal
 * to take effect. It runs before focusing, so relayouts that the keyboard triggers do not call it
 * again.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Focuses the snippet's field and raises the keyboard at its first layout, then removes itself.
 */
class TextFieldLayoutChangeListener(val snippet: TextFieldSnippetType3) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        val inputView = snippet.inputView
        inputView.removeOnLayoutChangeListener(this)
        inputView.requestFocus()
        val imm = inputView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT)
    }
}
