/*
 * A vertical LinearLayout showing a title over a subtitle. setData keeps the data and writes both
 * texts; null data blanks them. The click listener is a ClickDispatcher built with this view, set
 * once in init. The data class is Serializable, with every field null by default.
 */
package com.zomato.library.locations.address.snippets.locationsnippettype1

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.chatsdk.chatuikit.snippets.ClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class LocationSnippetType1Data(val title: String? = null, val subtitle: String? = null, val clickAction: ActionItemData? = null) : Serializable

/**
 * A location row (the current or a saved place): its title and subtitle; a tap hands its data to [interaction].
 */
class LocationSnippetType1View(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onLocationSnippetType1ContainerClicked(data: LocationSnippetType1Data?)
    }

    var interaction: Interaction? = null
    var data: LocationSnippetType1Data? = null
        /**
         * Only setData writes it, so it always matches what the two TextViews show.
         */
        private set

    private val titleView = TextView(context)
    private val subtitleView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
        // Installed in init, so a tap before any setData still reaches the dispatcher, with data
        // still null.
        setOnClickListener(ClickDispatcher(this, 16))
    }

    fun setData(data: LocationSnippetType1Data?) {
        this.data = data
        titleView.text = data?.title
        subtitleView.text = data?.subtitle
    }
}
