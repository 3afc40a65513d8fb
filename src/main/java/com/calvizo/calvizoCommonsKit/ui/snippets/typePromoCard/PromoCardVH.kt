/*
 * Fills one list row that stacks a title above a button, inside a vertical LinearLayout as wide as
 * the list. The holder makes both child views once. Each bind then refills their text and replaces
 * the button's click listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.login.ClickActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A promo card in a list: its title and its button. A tap on the button hands the button's
 * action type to [onActionClick].
 */
class PromoCardVH(
    parent: ViewGroup,
    val onActionClick: (String?) -> Unit,
) : RecyclerView.ViewHolder(
    LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT,
        )
    },
) {
    private val titleView = TextView(parent.context)
    private val button = Button(parent.context)

    init {
        (itemView as LinearLayout).apply {
            addView(titleView)
            addView(button)
        }
    }

    fun bind(title: CharSequence?, buttonData: ButtonData?) {
        titleView.text = title
        button.text = buttonData?.text
        button.visibility = if (buttonData == null) android.view.View.GONE else android.view.View.VISIBLE
        // A new listener is built on every bind from the current ButtonData, so a recycled holder
        // does not keep an earlier item's button data. With null data the listener is removed
        // while the button is hidden.
        button.setOnClickListener(buttonData?.let { ClickActionListener(16, this, it) })
    }
}
