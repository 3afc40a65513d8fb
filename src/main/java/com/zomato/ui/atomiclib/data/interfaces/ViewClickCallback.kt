package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/**
 * A click on a view, e.g. an error view's retry.
 */
interface ViewClickCallback {
    fun onClick(view: View?)
}
