package com.library.zomato.ordering.nitro.menu

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener

/**
 * The menu's floating button: it shows the menu when closed and a close label when open; a tap flips it.
 */
class MenuButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    var isMenuOpen = false
        private set
    var openText: CharSequence = "Menu"
    var closeText: CharSequence = "Close"
    var onStateChanged: ((Boolean) -> Unit)? = null

    init {
        text = openText
        setOnClickListener(CartClickListener(this, 13))
    }

    /** Flips the button between open and closed and tells [onStateChanged]. */
    fun refreshState() {
        isMenuOpen = !isMenuOpen
        text = if (isMenuOpen) closeText else openText
        onStateChanged?.invoke(isMenuOpen)
    }
}
