package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.location.Location
import android.widget.LinearLayout
import android.widget.Button
import android.widget.TextView
import com.zomato.crystal.view.snippets.viewholder.SnippetButtonHelper
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The location search bar of the address screens.
 */
class LocationSearchView(context: Context) : LinearLayout(context) {

    interface Callbacks {
        /**
         * The device's location, for the address being entered.
         */
        fun setCurrentLocation(location: Location)
    }

    /** Hears a tap on the bar's change button. */
    interface InteractionListener {
        fun onChangeButtonClicked(buttonData: ButtonData)
    }

    var interactionListener: InteractionListener? = null

    private val titleView = TextView(context)
    private val changeButton = Button(context).apply { visibility = GONE }

    init {
        orientation = HORIZONTAL
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(changeButton)
    }

    /** Shows the location [title] and the [changeButton] that asks for another location. */
    fun setData(title: String?, changeButton: ButtonData?) {
        titleView.text = title
        this.changeButton.visibility = if (changeButton == null) GONE else VISIBLE
        this.changeButton.text = changeButton?.text
        this.changeButton.setOnClickListener(changeButton?.let { SnippetButtonHelper(16, this, it) })
    }
}
