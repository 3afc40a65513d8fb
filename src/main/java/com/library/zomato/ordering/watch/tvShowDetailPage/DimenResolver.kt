package com.library.zomato.ordering.watch.tvShowDetailPage

import android.view.View
import androidx.annotation.DimenRes

object DimenResolver {
    /**
     * [id] in whole pixels for [view]'s context; [message] names the context in the error when the
     * view has none.
     */
    @JvmStatic
    fun resolveDimen(view: View, message: String, @DimenRes id: Int): Int =
        checkNotNull(view.context) { message }.resources.getDimensionPixelSize(id)
}
