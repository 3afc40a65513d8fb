package com.library.zomato.ordering.home.repo

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionBundle
import com.zomato.ui.atomiclib.data.action.ActionInfo
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetDispatchListener
import java.lang.ref.WeakReference

/**
 * Handles clicks on snippets of a page: by default each click action is resolved against the
 * activity. sourceKey and tag name the page for the handlers.
 */
open class SnippetInteractionProvider(
    activity: FragmentActivity,
    val sourceKey: String,
    val tag: String
) {

    private val activityRef = WeakReference(activity)

    open fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        originalData: SnippetClickHandlerData?,
        promoInfo: ActionInfo?,
        bundledInfo: ActionBundle?,
        dispatchListener: SnippetDispatchListener?,
        view: View?
    ) {
        ActionItemResolver.resolve(actionItemData, activityRef.get())
    }
}
