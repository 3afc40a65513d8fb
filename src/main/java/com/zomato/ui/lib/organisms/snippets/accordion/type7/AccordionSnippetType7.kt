/*
 * A vertical view with an icon text above a body whose visibility follows isExpanded. bind copies
 * expanded from the data, shows the icon's code as text, gives the icon a ReviewFeedClickListener
 * only when the data has an icon, and redraws without animation.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type7

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.data.IconData

/**
 * An accordion of type 7: a tap on its icon expands or collapses [body].
 */
class AccordionSnippetType7(context: Context) : LinearLayout(context) {

    class Data(val title: String? = null, val icon: IconData? = null, var expanded: Boolean = false)

    interface Listener {
        fun handleAccordionSnippetType7Tap(data: Data?)
    }

    var listener: Listener? = null
    var data: Data? = null
    var isExpanded: Boolean = false
    val iconView: TextView? = TextView(context).also { addView(it) }
    val body: LinearLayout = LinearLayout(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    fun bind(data: Data?) {
        this.data = data
        isExpanded = data?.expanded == true
        iconView?.text = data?.icon?.code
        // With no icon the listener is set to null, which removes any listener left from an
        // earlier bind.
        iconView?.setOnClickListener(data?.icon?.let { ReviewFeedClickListener(8, this, it) })
        refresh(false)
    }

    /** Shows or hides [body] by [isExpanded]; [animate] fades it in. */
    fun refresh(animate: Boolean) {
        body.visibility = if (isExpanded) View.VISIBLE else View.GONE
        // Only opening is animated: the body starts transparent and fades to full alpha, while
        // closing hides it at once.
        if (animate && isExpanded) {
            body.alpha = 0f
            body.animate().alpha(1f).start()
        }
    }
}
