/*
 * Lays an offers frame, invisible at first, over a CrystalMapView. The view model is taken from a
 * parent CrystalFragmentV3 unless one was set beforehand. showOffers posts work to the view's
 * queue. addOfferSnippet places text snippets at map points and tracks them in offerSnippets, and
 * animateOfferMarker pops a small square at a point. Tapping a snippet sends its click action to
 * the view model.
 */
package com.zomato.crystal.view

import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.v3.views.DispatchRunnable
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData

/**
 * The map of the tracking page with the order's offers laid over it around the order's marker; a tapped offer runs
 * its action through the page's [viewModel].
 */
open class CrystalTopFragmentV2 : Fragment() {

    var mapView: CrystalMapView? = null
    var offersContainer: FrameLayout? = null
    var offerSnippets: MutableList<View>? = null
    var viewModel: CrystalFragmentV2VMImpl? = null
    protected open val offersTask = 6

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A view model set beforehand wins. Under any other parent it stays null, and snippet taps
        // then do nothing.
        if (viewModel == null) viewModel = (parentFragment as? CrystalFragmentV3)?.viewModel
        val map = CrystalMapView(inflater.context)
        // INVISIBLE keeps the frame laid out at full size while hidden.
        val offers = FrameLayout(inflater.context).apply { visibility = View.INVISIBLE }
        mapView = map
        offersContainer = offers
        return FrameLayout(inflater.context).apply {
            addView(map)
            addView(offers)
        }
    }

    override fun onDestroyView() {
        // The references are cleared after super, so a task that was posted earlier and runs later
        // finds no container and returns early.
        super.onDestroyView()
        mapView = null
        offersContainer = null
        offerSnippets = null
    }

    fun showOffers(offersData: CrystalOffersData) {
        // Nothing is posted when there is no view.
        view?.post(DispatchRunnable(offersTask, this, offersData))
    }

    /**
     * Puts an offer at [point] moved by ([dx], [dy]); without its data, a placeholder while fewer than
     * [shimmerMaxCount] are shown.
     */
    fun addOfferSnippet(data: CrystalOfferSnippetData?, shimmerMaxCount: Int?, point: Point, dx: Float, dy: Float) {
        val container = offersContainer ?: return
        // The list is created on the first add and reset to null along with the view.
        val snippets = offerSnippets ?: mutableListOf<View>().also { offerSnippets = it }
        // Placeholders count against every snippet added so far, real or not. With a max of 3 and
        // 3 shown, a fourth placeholder is skipped, and a null max allows none. Real data is
        // always added.
        if (data == null && snippets.size >= (shimmerMaxCount ?: 0)) return
        val snippet = TextView(container.context).apply {
            UiUtils.setTextData(this, data?.title)
            // Offset from the map point: point (100, 200) with dx -20 and dy 10 lands at (80,
            // 210).
            x = point.x + dx
            y = point.y + dy
            // A placeholder passes a null action to the view model.
            setOnClickListener { viewModel?.handleClickAction(data?.clickAction) }
        }
        container.addView(snippet)
        snippets.add(snippet)
    }

    /** A marker pops up at [point]. */
    fun animateOfferMarker(point: Point) {
        val container = offersContainer ?: return
        val size = UiUtils.dpToPx(12)
        val marker = View(container.context).apply {
            setBackgroundColor(Color.RED)
            // Centred on the point by moving half the marker's size up and to the left.
            x = point.x - size / 2f
            y = point.y - size / 2f
        }
        // Each call adds a new marker, and earlier ones stay in the container.
        container.addView(marker, FrameLayout.LayoutParams(size, size))
        AnimatorUtil.getScaleAnimator(marker, 400L, 0f, 1f).start()
    }
}
