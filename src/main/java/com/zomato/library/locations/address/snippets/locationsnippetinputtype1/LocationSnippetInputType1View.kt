/*
 * A vertical LinearLayout with title and subtitle TextViews. setData keeps the data and fills both
 * texts; null data clears them. Clicks go to a ClickDispatcher built with this view in init. The
 * data class is Serializable, and every field defaults to null.
 */
package com.zomato.library.locations.address.snippets.locationsnippetinputtype1

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.chatsdk.chatuikit.snippets.ClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class LocationSnippetInputType1Data(val title: String? = null, val subtitle: String? = null, val clickAction: ActionItemData? = null) : Serializable

/**
 * A field that opens the location search: its title and subtitle; a tap hands its data to [interaction].
 */
class LocationSnippetInputType1View(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onLocationSnippetInputType1Click(data: LocationSnippetInputType1Data?)
    }

    var interaction: Interaction? = null
    var data: LocationSnippetInputType1Data? = null
        /**
         * Private setter, so the kept data changes only through setData and stays in step with the
         * texts shown.
         */
        private set

    private val titleView = TextView(context)
    private val subtitleView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
        // Set once in init, so the listener is in place before any data arrives; a click before
        // setData sees null data.
        setOnClickListener(ClickDispatcher(this, 15))
    }

    fun setData(data: LocationSnippetInputType1Data?) {
        this.data = data
        titleView.text = data?.title
        subtitleView.text = data?.subtitle
    }
}
