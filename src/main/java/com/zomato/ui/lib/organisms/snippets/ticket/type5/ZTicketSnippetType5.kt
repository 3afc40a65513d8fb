package com.zomato.ui.lib.organisms.snippets.ticket.type5

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.SnippetClickListener
import java.io.Serializable

/** A type 5 ticket's content; a tap runs [clickAction]. */
data class ZTicketSnippetType5Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable

/**
 * A ticket that is tapped as a whole; the tap hands its action to the listener.
 */
class ZTicketSnippetType5(context: Context, private val listener: TicketType5Listener?) : LinearLayout(context) {

    interface TicketType5Listener {
        fun onTicketSnippetType5Clicked(action: ActionItemData?)
    }

    var ticketData: ZTicketSnippetType5Data? = null
        private set

    val titleView = ZTextView(context)

    init {
        addView(titleView)
        setOnClickListener(SnippetClickListener(8, listener, this))
    }

    fun setData(data: ZTicketSnippetType5Data?) {
        ticketData = data
        titleView.text = data?.title?.text
    }
}
