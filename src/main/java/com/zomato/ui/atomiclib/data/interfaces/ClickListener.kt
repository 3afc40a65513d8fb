package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/**
 * A click on a view of the UI kit.
 */
interface ClickListener {
    fun onClick(view: View?)
}
