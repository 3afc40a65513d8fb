package com.zomato.dining.utils

import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A page showing a 360 view of a place; the tags over it run their actions here.
 */
open class Base360Activity : AppCompatActivity() {
    fun handleClickActions(action: ActionItemData?) {
        ActionItemResolver.resolve(action, this)
    }
}
