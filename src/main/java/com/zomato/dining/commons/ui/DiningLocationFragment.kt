/*
 * Shows the header icon from the arguments as text. When the icon has a click action, a tap goes
 * through a dispatcher built with this fragment. onIconActionClicked passes an action to the host
 * activity, but only if that activity implements ActionItemHandler.
 */
package com.zomato.dining.commons.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.appicon.ClickActionDispatcher
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.ActionItemHandler

/**
 * Location picker of the dining flow. Its header icon carries a click action that the host
 * screen runs.
 */
class DiningLocationFragment : Fragment() {

    companion object {
        const val KEY_HEADER_ICON = "header_icon"

        @JvmStatic
        fun newInstance(headerIcon: IconData?): DiningLocationFragment = DiningLocationFragment().apply {
            // Stored as Serializable so it survives recreation; a null icon is stored as null and
            // reads back as null.
            arguments = Bundle().apply { putSerializable(KEY_HEADER_ICON, headerIcon) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The safe cast gives null for a missing argument or one of another type, which leaves the
        // text empty.
        val iconData = arguments?.getSerializable(KEY_HEADER_ICON) as? IconData
        return TextView(inflater.context).apply {
            text = iconData?.code
            val action = iconData?.clickAction
            // Without an action no listener is set, so the text stays unclickable.
            if (action != null) {
                setOnClickListener(ClickActionDispatcher(this@DiningLocationFragment, 19, iconData, action))
            }
        }
    }

    /**
     * Runs the header icon's action in the host screen.
     */
    fun onIconActionClicked(actionItemData: ActionItemData) {
        (activity as? ActionItemHandler)?.handleActionItem(actionItemData)
    }
}
