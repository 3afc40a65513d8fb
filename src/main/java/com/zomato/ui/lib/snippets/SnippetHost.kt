/*
 * Shows one child view per setSnippet call, removing the previous child, and records the snippet
 * data. A null view leaves the host empty. Each call installs a new ClickDispatcher built from
 * this host.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * Holds one snippet; a tap on it tells [listener] which snippet it was.
 */
class SnippetHost(context: Context) : FrameLayout(context) {

    interface Listener {
        fun onSnippetChanged(snippetData: UniversalRvData?)
    }

    var listener: Listener? = null
    var snippetData: UniversalRvData? = null
        private set

    fun setSnippet(snippetData: UniversalRvData?, snippetView: android.view.View?) {
        this.snippetData = snippetData
        removeAllViews()
        // The view must not already have a parent, or addView throws.
        snippetView?.let { addView(it) }
        setOnClickListener(ClickDispatcher(this, 17))
    }
}
