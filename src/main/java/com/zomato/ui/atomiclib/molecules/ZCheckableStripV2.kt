package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener

/**
 * A strip with a check box; a tap anywhere on the strip toggles the box.
 */
class ZCheckableStripV2(context: Context) : LinearLayout(context) {

    val checkBox: CheckBox? = CheckBox(context).also { addView(it) }

    init {
        setOnClickListener(SnippetClickListener(this, SnippetClickListener.ZCHECKABLESTRIP_TOGGLE))
    }
}
