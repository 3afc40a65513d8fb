package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.content.Context
import android.widget.LinearLayout
import java.lang.ref.WeakReference

/**
 * An item of an info rail of type 1; it holds its listener weakly.
 */
class ZInfoRailSnippetItemType1(context: Context) : LinearLayout(context) {

    var listenerReference: WeakReference<InfoRailItemListener>? = null
}
