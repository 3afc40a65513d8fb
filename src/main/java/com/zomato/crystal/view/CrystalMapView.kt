package com.zomato.crystal.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.application.zomato.R
import com.application.zomato.appicon.ClickActionDispatcher
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.map.MarkerData

/**
 * The order-tracking map area with its map, direction button, offer pill and action button; the button's click action is handed to
 * [interaction].
 */
class CrystalMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onActionClicked(actionItemData: ActionItemData)
    }

    var interaction: Interaction? = null

    private val actionButton = Button(context).apply { visibility = View.GONE }
    val map = MapView(context)
    private val directionButton = Button(context).apply {
        text = context.getString(R.string.crystal_directions)
        visibility = View.GONE
    }
    private val offerPill = Button(context).apply { visibility = View.GONE }

    init {
        addView(map, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(directionButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        addView(offerPill, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        addView(actionButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    fun setDirectionButtonVisibility(visible: Boolean) {
        directionButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Where [markerData] falls on the map now; null for a marker without a position. */
    fun getScreenPoint(markerData: MarkerData): Point? {
        val point = map.toScreenLocation(LatLng(markerData.latitude ?: return null, markerData.longitude ?: return null))
        return Point(point.x.toInt(), point.y.toInt())
    }

    /** Shows the offer pill [id] with [button]'s text; a tap goes to [callback] with the button as the pill's tag. */
    fun showOfferPill(id: String?, callback: View.OnClickListener, button: ButtonData?) {
        offerPill.text = button?.text
        offerPill.tag = button
        offerPill.contentDescription = id
        offerPill.visibility = if (button == null) View.GONE else View.VISIBLE
        offerPill.setOnClickListener(callback)
    }

    /**
     * Shows the button of [buttonData]; without a click action it is hidden.
     */
    fun setActionButton(buttonData: ButtonData?) {
        val action = buttonData?.clickAction
        if (buttonData == null || action == null) {
            actionButton.visibility = View.GONE
            actionButton.setOnClickListener(null)
            return
        }
        actionButton.text = buttonData.text
        actionButton.visibility = View.VISIBLE
        actionButton.setOnClickListener(ClickActionDispatcher(this, 18, action, buttonData))
    }
}
