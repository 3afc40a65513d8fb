package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/**
 * A tap on a view, such as the retry button of a page's no-content view.
 */
interface OnViewClickListener {
    fun onClick(view: View?)
}
