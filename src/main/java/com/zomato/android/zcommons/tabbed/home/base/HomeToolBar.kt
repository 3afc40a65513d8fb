/*
 * A Toolbar that adds only a callback slot for toggle icon taps; by default it uses the theme's
 * toolbarStyle, like a stock Toolbar.
 */
package com.zomato.android.zcommons.tabbed.home.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * The toolbar of a home tab. Taps on its toggle icon go to [zToolBarInteraction].
 */
class HomeToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle,
) : Toolbar(context, attrs, defStyleAttr) {

    interface ZToolBarInteraction {
        fun onToggleIconClicked(toggleButtonData: ToggleButtonData?, view: View?, iconView: StaticIconView?)
    }

    /**
     * lateinit: reading it before a host assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var zToolBarInteraction: ZToolBarInteraction
}
