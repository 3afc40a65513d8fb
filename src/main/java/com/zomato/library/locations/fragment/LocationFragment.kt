package com.zomato.library.locations.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.appicon.ClickActionDispatcher
import com.zomato.library.locations.LocationsManager
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.ActionItemHandler

/**
 * The location selection screen. Its header shows the icons it is given; an icon with a click
 * action runs it in the host screen. While it is started, other screens hold back their location
 * prompts.
 */
open class LocationFragment : Fragment() {

    companion object {
        const val KEY_HEADER_ICONS = "header_icons"

        @JvmStatic
        fun newInstance(headerIcons: ArrayList<IconData>?): LocationFragment = LocationFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_HEADER_ICONS, headerIcons) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val icons = arguments?.getSerializable(KEY_HEADER_ICONS) as? List<IconData>
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            icons?.forEach { iconData ->
                addView(TextView(context).apply {
                    text = iconData.code
                    val action = iconData.clickAction
                    if (action != null) {
                        setOnClickListener(ClickActionDispatcher(this@LocationFragment, 20, iconData, action))
                    }
                })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        LocationsManager.isLocationFlowActive = true
    }

    override fun onStop() {
        LocationsManager.isLocationFlowActive = false
        super.onStop()
    }

    /**
     * Runs a header icon's action in the host screen.
     */
    fun onIconActionClicked(actionItemData: ActionItemData) {
        (activity as? ActionItemHandler)?.handleActionItem(actionItemData)
    }
}
