package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/**
 * A tap on a view of a snippet or page.
 */
interface ViewClickListener {
    fun onClick(view: View?)
}
