/*
 * Keeps an ActionItemData and, on onActionClicked, hands it to ActionItemResolver together with
 * the activity that UiUtils finds for this view's context.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.widget.FrameLayout
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * A view that runs [clickAction] when tapped.
 */
class MoleculeActionView(context: Context) : FrameLayout(context) {

    var clickAction: ActionItemData? = null

    /**
     * The view sets no click listener itself, so its owner has to call this method; clickAction is
     * passed on as it is, even when it is null.
     */
    fun onActionClicked() = ActionItemResolver.resolve(clickAction, UiUtils.getActivity(context))
}
