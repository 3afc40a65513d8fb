package com.zomato.ui.lib.organisms.snippets.crystal.v2.type1

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

/**
 * A crystal v2 snippet of type 1.
 */
class CrystalSnippetV2Type1(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onLeftImageClicked(data: CrystalSnippetDataType1)
    }

    var listener: Listener? = null
}
