/*
 * Shows a ticket title over a ZButton. The listener passed in at construction is shared by two
 * click listeners: one on the whole ticket, set once in init, and one on the button, set again on
 * each setData.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type11

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.SnippetClickListener

/**
 * A ticket with a title and a bottom button; a tap on the button goes to the ticket's listener.
 */
class ZTicketSnippetType11(context: Context, private val listener: TicketType11Listener?) : LinearLayout(context) {
    var bottomButton: ButtonData? = null
        private set

    val titleView = ZTextView(context)
    val button = ZButton(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(button)
        // Fully qualified, this is the v3type34 SnippetClickListener, while the import resolves
        // the plain name to the instructions.v2.view class.
        setOnClickListener(com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener(13, listener, this))
    }

    fun setData(title: TextData?, bottomButton: ButtonData?) {
        this.bottomButton = bottomButton
        titleView.text = title?.text
        button.text = bottomButton?.text
        button.setOnClickListener(SnippetClickListener(7, listener, this))
    }
}
