/*
 * Builds the offer wall's view in code: a CoordinatorLayout holding an AppBarLayout, with the
 * toolbar and a separator, above a RecyclerView that scrolls with it. The adapter is created with
 * the fragment and starts empty; callers fill it through getAdapter. The toolbar's title comes
 * from the ARG_TITLE argument. The app bar's offset changes go to an AppBarOffsetListener built
 * with this fragment and 6.
 */
package com.zomato.cartkit.genericOfferWall.view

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
 * The cart's offer wall: its offers under a toolbar whose separator shows once the bar has collapsed.
 */
class GenericOfferWallFragment : Fragment() {

    class Binding(val toolbar: Toolbar, val toolbarSeparator: View, val recyclerView: RecyclerView)

    /**
     * Set in onCreateView; reading it before the view is created throws, because the property is
     * lateinit.
     */
    lateinit var binding: Binding
    private val adapter = UniversalAdapter(emptyList())

    fun getAdapter(): UniversalAdapter = adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        binding = Binding(
            Toolbar(context).apply { title = arguments?.getString(ARG_TITLE) },
            View(context).apply {
                setBackgroundColor(Color.LTGRAY)
                // Starts hidden, and nothing in this class shows it again.
                visibility = View.GONE
            },
            RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@GenericOfferWallFragment.adapter
            }
        )
        val appBar = AppBarLayout(context).apply {
            // SCROLL_FLAG_SCROLL lets the toolbar scroll off screen as the list scrolls up, since
            // the list below uses ScrollingViewBehavior.
            addView(binding.toolbar, AppBarLayout.LayoutParams(match, wrap).apply { scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL })
            // This height of 1 is in pixels, not dp.
            addView(binding.toolbarSeparator, AppBarLayout.LayoutParams(match, 1))
            addOnOffsetChangedListener(AppBarOffsetListener(this@GenericOfferWallFragment, 6))
        }
        return CoordinatorLayout(context).apply {
            addView(appBar, CoordinatorLayout.LayoutParams(match, wrap))
            // ScrollingViewBehavior places the list below the app bar and passes its scrolls on to
            // the bar.
            addView(binding.recyclerView, CoordinatorLayout.LayoutParams(match, match).apply { behavior = AppBarLayout.ScrollingViewBehavior() })
        }
    }

    companion object {
        const val ARG_TITLE = "title"
    }
}
