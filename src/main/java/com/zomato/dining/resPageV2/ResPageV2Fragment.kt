/*
 * Builds the restaurant page V2 in code. A CoordinatorLayout holds a collapsing app bar over a
 * RecyclerView that pageAdapter fills. The app bar has a dark gradient at the top and a pinned
 * toolbar with back, title and bookmark. onCreateView fills binding, headerGradient,
 * bookmarkButton and toolbarIcons, so code must not read them before it runs. Offset changes of
 * the app bar go to AppBarOffsetListener, and storySeenLD goes to DispatchingObserver once the
 * view exists. Actions run through handleResPageAction, which resolves them only while the
 * fragment is added.
 */
package com.zomato.dining.resPageV2

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.zomato.commons.events.EventWrapper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.red.nitro.unlockflow.view.AppBarOffsetListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ResPageV2Fragment : Fragment() {

    class ToolbarLayout(val backButton: ZIconFontTextView?, val toolbarBackground: View, val titleContainer: View)

    class Binding(val collapsingToolbar: CollapsingToolbarLayout, val toolbarLayout: ToolbarLayout)

    /** The bookmark toggle's state; a selected bookmark keeps its own colour. */
    class BookmarkButtonData(var isSelected: Boolean = false)

    /**
     * lateinit: reading it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding

    /** 0 while the header shows, 1 once it has collapsed; -1 before the first scroll. */
    var headerState: Int = -1
    var expandedIconColor: Int = Color.WHITE
    var collapsedIconColor: Int = Color.BLACK
    var bookmarkButtonData: BookmarkButtonData? = null
    var bookmarkButton: ZIconFontTextView? = null
    var headerGradient: View? = null
    /**
     * Only the bookmark goes in this list. The back button is kept apart in binding.toolbarLayout,
     * which matches the separate backButton parameter of ResPageV2ToolbarHelper.updateToolbar.
     */
    val toolbarIcons = mutableListOf<ZIconFontTextView>()
    var headerVideoVM: ResPageHeaderVideoVM? = null

    /**
     * ViewModelProvider returns the same instance on each call for this fragment's store, so
     * repeated calls share one state.
     */
    fun getViewModel(): ResPageV2ViewModel = ViewModelProvider(this)[ResPageV2ViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        val gradient = View(context).apply {
            // Half-opaque black (alpha 128 of 255) at the top, fading to transparent as it goes
            // down.
            background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.argb(128, 0, 0, 0), Color.TRANSPARENT))
        }
        // Goes through the activity's OnBackPressedDispatcher, so registered back callbacks run
        // first. Nothing happens if there is no activity.
        val back = ZIconFontTextView(context).apply { setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() } }
        val bookmark = ZIconFontTextView(context).apply {
            setOnClickListener {
                // The state is created on the first tap if none was set, so that first tap turns
                // it from false to selected.
                val data = bookmarkButtonData ?: BookmarkButtonData().also { bookmarkButtonData = it }
                data.isSelected = !data.isSelected
                isSelected = data.isSelected
            }
        }
        val title = TextView(context).apply { text = activity?.title }
        val toolbarBackground = View(context).apply {
            setBackgroundColor(Color.WHITE)
            // Starts fully transparent, so the header shows through behind the toolbar.
            alpha = 0f
        }
        val toolbar = FrameLayout(context).apply {
            addView(toolbarBackground, FrameLayout.LayoutParams(match, match))
            addView(LinearLayout(context).apply {
                addView(back)
                // A zero width with weight 1 gives the title all the room left between back and
                // bookmark.
                addView(title, LinearLayout.LayoutParams(0, wrap, 1f))
                addView(bookmark)
            })
        }
        val collapsing = CollapsingToolbarLayout(context).apply {
            // The height is eight times sushi_spacing_loose; a 16px dimension, for example, gives
            // 128px.
            addView(gradient, FrameLayout.LayoutParams(match, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose) * 8))
            addView(toolbar, CollapsingToolbarLayout.LayoutParams(match, wrap).apply {
                // Pinned mode keeps the toolbar in place while the rest of the collapsing layout
                // scrolls away.
                collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
            })
        }
        binding = Binding(collapsing, ToolbarLayout(back, toolbarBackground, title))
        headerGradient = gradient
        bookmarkButton = bookmark
        // onCreateView runs again when the view is recreated, but this list lives on with the
        // fragment. Without the clear, the old bookmark view would stay in it.
        toolbarIcons.clear()
        toolbarIcons.add(bookmark)
        val appBar = AppBarLayout(context).apply {
            addView(collapsing, AppBarLayout.LayoutParams(match, wrap).apply {
                // The header scrolls off until the collapsing layout reaches its minimum height,
                // and that part then stays on screen.
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            })
            // Each change in the app bar's vertical offset is passed to AppBarOffsetListener along
            // with this fragment.
            addOnOffsetChangedListener(AppBarOffsetListener(this@ResPageV2Fragment, 7))
        }
        return CoordinatorLayout(context).apply {
            addView(appBar, CoordinatorLayout.LayoutParams(match, wrap))
            // ScrollingViewBehavior places the list below the app bar and lets its scrolls drive
            // the app bar.
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                // pageAdapter is declared further down, but as a property initializer it is set
                // when the fragment is constructed, before onCreateView.
                adapter = pageAdapter
            }, CoordinatorLayout.LayoutParams(match, match).apply { behavior = AppBarLayout.ScrollingViewBehavior() })
        }
    }

    /** The page's rows, and the ids of stories seen elsewhere ([storySeenLD]) that they mark seen. */
    private val pageAdapter = UniversalAdapter(emptyList())
    /**
     * It lives on the fragment, not the view, and LiveData gives its latest value to each new
     * observer. The last event is therefore delivered again after the view is recreated.
     */
    val storySeenLD = MutableLiveData<EventWrapper<*>>()

    fun getPageAdapter(): UniversalAdapter = pageAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner removes this observer at onDestroyView, so each view gets exactly
        // one.
        storySeenLD.observe(viewLifecycleOwner, DispatchingObserver(this, 16))
    }

    /** A tap on the page runs its action on [activity]. */
    fun handleClickAction(action: ActionItemData?, activity: Activity?) = handleResPageAction(this, action, activity)

    companion object {
        // JvmStatic lets Java callers call it as a static method on the class.
        @JvmStatic
        fun handleResPageAction(fragment: ResPageV2Fragment, action: ActionItemData?, activity: Activity?) {
            // While the fragment is not added, the action is dropped silently.
            if (fragment.isAdded) ActionItemResolver.resolve(action, activity)
        }
    }
}
