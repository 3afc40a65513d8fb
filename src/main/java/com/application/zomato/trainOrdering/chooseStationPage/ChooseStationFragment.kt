/*
 * Builds a coordinator layout in code: an app bar whose toolbar scrolls away with the list, above
 * a RecyclerView that uses ScrollingViewBehavior. An AppBarOffsetListener, given this fragment, is
 * attached to the app bar's offset changes, and the colour fields and argbEvaluator are public.
 * The adapter must be set before onCreateView, since the list reads it only once, when it is
 * created.
 */
package com.application.zomato.trainOrdering.chooseStationPage

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.nitro.unlockflow.view.AppBarOffsetListener
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The train's stations to order to, under a toolbar that turns from [startColor] to [endColor] as the list scrolls up.
 */
class ChooseStationFragment : Fragment() {

    /**
     * Read once when the view is built; setting it later does not reach the list.
     */
    var adapter: UniversalAdapter? = null
    val argbEvaluator = ArgbEvaluator()
    var startColor: Int = Color.TRANSPARENT
    var endColor: Int = Color.WHITE
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var toolbar: Toolbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        toolbar = Toolbar(context).apply { title = arguments?.getString(ARG_TITLE) }
        val appBar = AppBarLayout(context).apply {
            addView(toolbar, AppBarLayout.LayoutParams(match, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // SCROLL lets the toolbar slide off as the list scrolls up, which changes the app
                // bar's offset.
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
            })
            addOnOffsetChangedListener(AppBarOffsetListener(this@ChooseStationFragment, 1))
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = this@ChooseStationFragment.adapter
        }
        return CoordinatorLayout(context).apply {
            addView(appBar, CoordinatorLayout.LayoutParams(match, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(list, CoordinatorLayout.LayoutParams(match, match).apply { behavior = AppBarLayout.ScrollingViewBehavior() })
        }
    }

    companion object {
        const val ARG_TITLE = "title"
    }
}
