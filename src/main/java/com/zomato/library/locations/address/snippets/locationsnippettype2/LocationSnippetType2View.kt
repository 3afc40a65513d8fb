/*
 * A compact vertical LinearLayout with a title over a subtitle. setData stores the data and fills
 * both TextViews; null data empties them. In init, a ClickDispatcher built with this view becomes
 * the click listener. The data class is Serializable, with all fields defaulting to null.
 */
package com.zomato.library.locations.address.snippets.locationsnippettype2

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.chatsdk.chatuikit.snippets.ClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class LocationSnippetType2Data(val title: String? = null, val subtitle: String? = null, val clickAction: ActionItemData? = null) : Serializable

/**
 * A compact location row: its title and subtitle; a tap hands its data to [interaction].
 */
class LocationSnippetType2View(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onLocationSnippetType2Clicked(data: LocationSnippetType2Data?)
    }

    var interaction: Interaction? = null
    var data: LocationSnippetType2Data? = null
        /**
         * Private setter: data moves only through setData, which keeps it matched to the texts on
         * screen.
         */
        private set

    private val titleView = TextView(context)
    private val subtitleView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
        // Registered in init, before any data is set, so an early tap still dispatches, with null
        // data.
        setOnClickListener(ClickDispatcher(this, 17))
    }

    fun setData(data: LocationSnippetType2Data?) {
        this.data = data
        titleView.text = data?.title
        subtitleView.text = data?.subtitle
    }
}
