package com.zomato.android.zcommons.baseinterface

import android.view.View

interface BaseActivityInterface {
    /**
     * The view the activity shows as its content, or null when it has none of its own.
     */
    fun getContentView(): View?
}
