package com.library.zomato.ordering.deprecated.billInfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The bill row of an order summary; a tap on it opens the taxes-and-charges popup via the listener.
 */
class BillInfoSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener

    var listener: Listener? = null
}
