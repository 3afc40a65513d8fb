/*
 * Builds one tab view per page of the pager adapter and keeps one selected position, changed only
 * through selectTab, which restyles the tabs, moves the indicator and then notifies listeners. The
 * nested listener classes tie it to a ViewPager: page and adapter changes flow back into selectTab
 * and populateTabs, and InternalTabSelectionListener moves the pager.
 */
package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.UiUtils
import java.lang.ref.WeakReference

/**
 * The home screen's bottom bar: one tab per page of [viewPager]. A tap on a tab selects it (unless
 * the tab click listener consumes the tap), which moves the pager, the [BottomNavigationBarIndicator]
 * and tells the tab selection and tab change listeners.
 */
class BottomNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener

    interface OnTabSelectedListener {
        fun onTabSelected(position: Int)
        fun onTabReselected(position: Int)
    }

    interface TabChangeListener {
        fun onTabChanged(previousPosition: Int, newPosition: Int)
    }

    interface OnTabClickListener {
        /**
         * Returns true when the click is consumed, so the tab is not selected.
         */
        fun onTabClicked(position: Int): Boolean
    }

    var viewPager: ViewPager? = null
    /**
     * Has no setter hook, so assigning it alone does not rebuild the tabs; its page count decides
     * how many tabs populateTabs makes.
     */
    var pagerAdapter: PagerAdapter? = null
    /**
     * Each of these three setters calls populateTabs, so setting them one after another rebuilds
     * the row each time.
     */
    var tabsAdapter: BottomNavigationContract.TabsAdapter? = null
        set(value) {
            field = value
            populateTabs()
        }
    var customTabsAdapter: BottomNavigationContract.CustomTabsAdapter? = null
        set(value) {
            field = value
            populateTabs()
        }
    /**
     * Held weakly; once the host is gone, get() gives null and populateTabs hides no tab.
     */
    var callbackRef: WeakReference<BottomNavigationContract.Callback>? = null
        set(value) {
            field = value
            populateTabs()
        }

    /**
     * Copied before each dispatch, so a listener may add or remove listeners while being called.
     */
    val tabSelectionListeners: MutableList<OnTabSelectedListener> = mutableListOf()
    val tabChangeListeners: MutableList<TabChangeListener> = mutableListOf()

    var currentTabTheme: BottomNavigationContract.TabTheme? = null
        private set

    /**
     * -1 means none, e.g. before any selection or after a shrinking rebuild.
     */
    var selectedPosition: Int = -1
        private set

    private var onTabSelectedListener: OnTabSelectedListener? = null
    private var onTabClickListener: OnTabClickListener? = null
    private var indicator: BottomNavigationBarIndicator? = null

    init {
        orientation = HORIZONTAL
    }

    fun setIndicator(indicator: BottomNavigationBarIndicator?) {
        this.indicator = indicator
        indicator?.tabCount = childCount
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener?) {
        onTabSelectedListener = listener
    }

    fun setOnTabClickListener(listener: OnTabClickListener?) {
        onTabClickListener = listener
    }

    /**
     * A null theme, or one without a background colour, leaves the background as is.
     */
    fun setTabTheme(theme: BottomNavigationContract.TabTheme?) {
        currentTabTheme = theme
        val background = theme?.tabBackgroundColor?.let { UiUtils.getColorFromData(context, it) }
        if (background != null) setBackgroundColor(background)
        updateTabStates()
    }

    /**
     * Selects the tab at [position]. Selecting the selected tab again tells the listeners it was
     * reselected.
     */
    fun selectTab(position: Int) {
        // Before any tabs exist (childCount 0) every non-negative position is accepted; with 4
        // tabs, position 4 is ignored.
        if (position < 0 || (childCount > 0 && position >= childCount)) return
        val previous = selectedPosition
        if (previous == position) {
            onTabSelectedListener?.onTabReselected(position)
            tabSelectionListeners.toList().forEach { it.onTabReselected(position) }
            return
        }
        // Assigned before listeners run, so when InternalTabSelectionListener moves the pager,
        // PageChangeListener sees the same position and does not select again.
        selectedPosition = position
        updateTabStates()
        // The very first selection (previous -1) jumps the indicator; later ones slide it.
        indicator?.updateIndicator(position, previous != -1)
        onTabSelectedListener?.onTabSelected(position)
        tabSelectionListeners.toList().forEach { it.onTabSelected(position) }
        tabChangeListeners.toList().forEach { it.onTabChanged(previous, position) }
    }

    private fun onTabViewClicked(position: Int) {
        if (onTabClickListener?.onTabClicked(position) == true) return
        selectTab(position)
    }

    /**
     * Rebuilds the tab views from the adapters. Tabs the host asks to hide are kept but gone, so
     * child positions stay the page positions.
     */
    fun populateTabs() {
        removeAllViews()
        val count = pagerAdapter?.count ?: 0
        val callback = callbackRef?.get()
        for (position in 0 until count) {
            // A custom adapter's view wins; otherwise a plain title view is made.
            val tabView = customTabsAdapter?.getTabView(position, this) ?: createTitleView(position)
            // Width 0 with weight 1 gives each visible tab an equal share of the bar's width.
            tabView.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            tabView.setOnClickListener { onTabViewClicked(position) }
            // Hidden tabs stay as GONE children, so a child index still equals its page position;
            // no sub track id is passed.
            val hidden = callback?.shouldHideTab(tabsAdapter?.getTabTrackId(position), null) == true
            tabView.visibility = if (hidden) View.GONE else View.VISIBLE
            addView(tabView)
        }
        // With 3 pages and selectedPosition 4, the selection drops to -1 so the next selectTab
        // counts as a fresh selection.
        if (selectedPosition >= count) selectedPosition = -1
        indicator?.tabCount = count
        updateTabStates()
    }

    private fun createTitleView(position: Int): TextView = TextView(context).apply {
        gravity = Gravity.CENTER
        maxLines = 1
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        text = tabsAdapter?.getTabTitle(position) ?: pagerAdapter?.getPageTitle(position)
    }

    private fun updateTabStates() {
        val theme = currentTabTheme
        val selectedColor = theme?.selectedTabColor?.let { UiUtils.getColorFromData(context, it) }
        val unselectedColor = theme?.unselectedTabColor?.let { UiUtils.getColorFromData(context, it) }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isSelected = i == selectedPosition
            // Every child, custom views included, gets its selected state; only TextView children
            // are recoloured, and only when the theme gives that colour.
            child.isSelected = isSelected
            if (child is TextView) {
                val color = if (isSelected) selectedColor else unselectedColor
                if (color != null) child.setTextColor(color)
            }
        }
    }

    /**
     * Keeps the selected tab in step with the page the pager shows.
     */
    inner class PageChangeListener : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Skips the echo of a selection made by the bar itself.
            if (position != selectedPosition) selectTab(position)
        }
    }

    /**
     * Follows the pager to a new adapter.
     */
    inner class AdapterChangeListener : ViewPager.OnAdapterChangeListener {
        override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
            // Observer equality is by bar, so a fresh instance matches the registered one;
            // runCatching absorbs the IllegalStateException DataSetObservable throws for unknown
            // or duplicate observers.
            oldAdapter?.let { old -> runCatching { old.unregisterDataSetObserver(AdapterDataObserver()) } }
            // Set before the two adapter setters below, since each of them rebuilds the tabs from
            // pagerAdapter's count.
            pagerAdapter = newAdapter
            newAdapter?.let { new -> runCatching { new.registerDataSetObserver(AdapterDataObserver()) } }
            customTabsAdapter = newAdapter as? BottomNavigationContract.CustomTabsAdapter
            tabsAdapter = newAdapter as? BottomNavigationContract.TabsAdapter
        }
    }

    /**
     * Moves the pager to the selected tab. All instances for one bar are equal, so it is
     * registered once.
     */
    inner class InternalTabSelectionListener : OnTabSelectedListener {
        private val bar: BottomNavigationBar get() = this@BottomNavigationBar

        override fun onTabSelected(position: Int) {
            val pager = viewPager ?: return
            if (pager.currentItem != position) pager.currentItem = position
        }

        override fun onTabReselected(position: Int) = Unit

        /**
         * Equal for any two instances of one bar, so contains or remove on tabSelectionListeners
         * works with a new instance.
         */
        override fun equals(other: Any?): Boolean = other is InternalTabSelectionListener && other.bar === bar

        override fun hashCode(): Int = System.identityHashCode(bar)
    }

    /**
     * Rebuilds the tabs when the adapter's pages change.
     */
    inner class AdapterDataObserver : DataSetObserver() {
        private val bar: BottomNavigationBar get() = this@BottomNavigationBar

        override fun onChanged() {
            populateTabs()
            val current = viewPager?.currentItem ?: return
            // Re-selects the pager's page after a rebuild, which may have reset selectedPosition
            // to -1; a page beyond the built tabs is left unselected.
            if (current in 0 until childCount && current != selectedPosition) selectTab(current)
        }

        override fun equals(other: Any?): Boolean = other is AdapterDataObserver && other.bar === bar

        override fun hashCode(): Int = System.identityHashCode(bar)
    }
}
