/*
 * Builds the location screen's header from the current location, followed by a row of icon views,
 * and can show a tooltip popup under an anchor view. The arguments carry the icons and,
 * optionally, tooltip data. onViewCreated hands that data to a DispatchRunnable posted on the
 * view, while canShowTooltip and showTooltip put up the popup. headerView and tooltip exist only
 * between view creation and onDestroyView. onStart and onStop set and clear
 * LocationsManager.isLocationFlowActive.
 */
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
import android.widget.PopupWindow
import com.application.zomato.R
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.tabbed.location.LocationTooltipData
import com.zomato.crystal.v3.views.DispatchRunnable
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * The location selection screen. Its header shows the icons it is given; an icon with a click
 * action runs it in the host screen. While it is started, other screens hold back their location
 * prompts.
 */
open class LocationFragment : Fragment() {

    companion object {
        const val KEY_HEADER_ICONS = "header_icons"
        const val KEY_TOOLTIP = "tooltip"

        @JvmStatic
        fun newInstance(headerIcons: ArrayList<IconData>?): LocationFragment = LocationFragment().apply {
            // newInstance puts only the icons in the arguments; the tooltip key is read from the
            // same bundle in onViewCreated.
            arguments = Bundle().apply { putSerializable(KEY_HEADER_ICONS, headerIcons) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val icons = arguments?.getSerializable(KEY_HEADER_ICONS) as? List<IconData>
        val location = LocationKitUtils.getCurrentLocation()
        val header = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                id = R.id.location_title
                // The title prefers the entity title and falls back to the display title; with no
                // current location both are null and the title stays empty.
                text = location?.entityTitle ?: location?.displayTitle
            })
            addView(TextView(context).apply {
                id = R.id.location_subtitle
                text = location?.displaySubtitle
                // The subtitle is hidden when the location has none, so an empty line takes no
                // space.
                visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            })
        }
        // Kept so getHeaderView can return it. onDestroyView clears it so the fragment holds no
        // view that has been torn down.
        headerView = header
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(header)
            icons?.forEach { iconData ->
                addView(TextView(context).apply {
                    text = iconData.code
                    val action = iconData.clickAction
                    // An icon without a click action is still shown but does nothing when tapped.
                    if (action != null) {
                        setOnClickListener(ClickActionDispatcher(this@LocationFragment, 20, iconData, action))
                    }
                })
            }
        }
    }

    private var headerView: View? = null
    private var tooltip: PopupWindow? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tooltipData = arguments?.getSerializable(KEY_TOOLTIP) as? LocationTooltipData
        // This runs only on first creation: when the fragment is recreated with saved state, the
        // tooltip is not posted again. Posting defers the work to the view's message queue, after
        // this method returns.
        if (tooltipData != null && savedInstanceState == null) view.post(DispatchRunnable(17, this, tooltipData))
    }

    /** The header with the location's title and subtitle. */
    fun getHeaderView(): View? = headerView

    /** A tooltip shows while the screen is on and none shows yet. */
    fun canShowTooltip(): Boolean = isResumed && view != null && tooltip?.isShowing != true

    /** Shows [data] under [anchor], its text padded as [layoutConfig] says. */
    fun showTooltip(anchor: View, data: LocationTooltipData?, layoutConfig: LayoutConfigData) {
        val context = context ?: return
        val text = TextView(context).apply {
            UiUtils.setTextData(this, data?.title)
            // A padding value of zero means no padding; any other value is taken as a dimension
            // resource id and turned into pixels.
            fun px(dimen: Int) = if (dimen == 0) 0 else resources.getDimensionPixelSize(dimen)
            setPadding(px(layoutConfig.paddingStart), px(layoutConfig.paddingTop), px(layoutConfig.paddingEnd), px(layoutConfig.paddingBottom))
        }
        val popup = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popup.isOutsideTouchable = true
        popup.showAsDropDown(anchor)
        tooltip = popup
        // The popup closes itself after the given number of seconds, e.g. 3 becomes 3000 ms, and
        // the Long literal gives postDelayed its Long. With no duration it stays until it is
        // dismissed or the view is destroyed.
        data?.showDurationSeconds?.let { seconds -> anchor.postDelayed({ popup.dismiss() }, seconds * 1000L) }
    }

    override fun onDestroyView() {
        tooltip?.dismiss()
        tooltip = null
        headerView = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Set on every start and cleared on every stop, so the flag is true only between this
        // screen's onStart and onStop.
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
