/*
 * Holds a type 5 ticket's content and shows its title and the code of its right icon. Both click
 * listeners are attached once in init, each holding the constructor's listener and this view.
 * setData does not touch them; it only stores [ticketData] and then sets the two texts.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.SnippetClickListener
import java.io.Serializable

/** A type 5 ticket's content; a tap runs [clickAction]. */
data class ZTicketSnippetType5Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("right_container") val rightContainerData: RightContainerData? = null,
) : Serializable {
    /**
     * Nested and Serializable, so it can be serialized with the outer data.
     */
    data class RightContainerData(@Expose @SerializedName("icon") val iconData: IconData? = null) : Serializable
}

/**
 * A ticket that is tapped as a whole; the tap hands its action to the listener.
 */
class ZTicketSnippetType5(context: Context, private val listener: TicketType5Listener?) : LinearLayout(context) {

    interface TicketType5Listener {
        fun onTicketSnippetType5Clicked(action: ActionItemData?)

        fun onTicketSnippetType5RightIconClicked(id: String?, view: View, icon: IconData?)
    }

    var ticketData: ZTicketSnippetType5Data? = null
        private set

    val titleView = ZTextView(context)
    val rightIconView = ZTextView(context)

    init {
        addView(titleView)
        addView(rightIconView)
        // This is the fully qualified v3type34 SnippetClickListener; the plain name below is the
        // imported instructions.v2.view class.
        rightIconView.setOnClickListener(com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener(14, listener, this))
        // Set on the whole layout, while the icon view above has its own listener.
        setOnClickListener(SnippetClickListener(8, listener, this))
    }

    fun setData(data: ZTicketSnippetType5Data?) {
        ticketData = data
        titleView.text = data?.title?.text
        // Shows the icon's code as text; with no right container the text becomes null and shows
        // nothing.
        rightIconView.text = data?.rightContainerData?.iconData?.code
    }
}
