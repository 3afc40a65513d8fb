/*
 * A TextView that wires its own click listener when it is created.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener

/**
 * A row of the order tracking page; a tap goes to [interaction].
 */
class CrystalSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextView(context, attrs, defStyleAttr) {

    fun interface Interaction {
        fun onClicked()
    }

    /**
     * Null by default; whoever shows the row sets it.
     */
    var interaction: Interaction? = null

    init {
        // Set here, so the listener is in place for every constructor.
        setOnClickListener(MultiActionClickListener(this, 5))
    }
}
