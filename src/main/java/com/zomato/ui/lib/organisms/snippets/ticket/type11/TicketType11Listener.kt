package com.zomato.ui.lib.organisms.snippets.ticket.type11

import com.zomato.ui.atomiclib.data.button.ButtonData

/** Takes taps on the bottom button of a type 11 ticket. */
interface TicketType11Listener {
    fun onTicketSnippetType11BottomButtonClicked(button: ButtonData?)

    /** A tap on the ticket itself, with the ticket's button. */
    fun onTicketSnippetType11Clicked(button: ButtonData?)
}
