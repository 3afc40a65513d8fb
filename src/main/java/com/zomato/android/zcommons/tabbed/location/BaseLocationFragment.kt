package com.zomato.android.zcommons.tabbed.location

import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.activities.ClickDispatchListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.ActionItemHandler

/**
 * A location picker page of a tab; its header icon's action runs in the host screen.
 */
open class BaseLocationFragment : Fragment() {

    /** A tap on [view] tracks [iconData] and runs its action. */
    fun bindHeaderIcon(view: View, iconData: IconData) {
        view.setOnClickListener(iconData.clickAction?.let { ClickDispatchListener(this, 13, iconData, it) })
    }

    fun onHeaderActionClicked(actionItemData: ActionItemData) {
        (activity as? ActionItemHandler)?.handleActionItem(actionItemData)
    }
}
