package com.library.zomato.ordering.newRestaurant.view

import android.os.Bundle
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.work.impl.H
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.data.TopSnippetState
import kotlin.jvm.internal.Ref

/**
 * A legends restaurant's menu, whose top snippet folds under the app bar.
 */
class LegendsResMenuCartActivity : ResMenuCartActivity() {

    class Binding(val resMenuCartAppBarLayout: AppBarLayout?) :
        ResMenuCartActivity.Binding(resMenuCartAppBarLayout, resMenuCartAppBarLayout?.children?.filterIsInstance<Toolbar>()?.firstOrNull())

    override var binding: Binding? = null
    var headerState: TopSnippetState = TopSnippetState.EXPANDED

    override val appBarOffsetMode: Int = 3

    /** Whether the snippet's header is hidden; the sticky header comes back only while it is not. */
    val isHeaderHidden = MutableLiveData(false)

    val menuContainer: View?
        get() = findViewById(R.id.menu_container)

    /** The header's height with its margin: where a floating container sits while the bar is expanded. */
    var headerTopMargin: Int = 0

    /** Views the menu places over the page: a container that follows the header, the snippet, and its sticky headers. */
    var floatingContainer: View? = null
    var topSnippetContainer: View? = null
    var stickyHeader: View? = null
    var stickyHeaderBottom: View? = null
    var topSnippetAnimator: ViewPropertyAnimator? = null

    val extraTopPadding: Int by lazy { resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini) }
    val headerPadding: Int by lazy { resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini) }

    /** How close under the toolbar the menu's top may come before the bar counts as collapsed. */
    val collapseThreshold: Int by lazy { resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone) }

    @set:JvmName("markTopSnippetHidden")
    var isTopSnippetHidden: Boolean = false

    @set:JvmName("markStickyHeaderVisible")
    var isStickyHeaderVisible: Boolean = false

    private var isToolbarCollapsed = false

    /** Fades the top snippet out or back in. */
    fun setTopSnippetHidden(hidden: Boolean) {
        isTopSnippetHidden = hidden
        topSnippetAnimator?.cancel()
        topSnippetAnimator = topSnippetContainer?.animate()?.alpha(if (hidden) 0f else 1f)?.also { it.start() }
        isHeaderHidden.value = hidden
    }

    fun setStickyHeaderVisible(visible: Boolean) {
        isStickyHeaderVisible = visible
        stickyHeader?.visibility = if (visible) View.VISIBLE else View.GONE
        stickyHeaderBottom?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setToolbarCollapsed(collapsed: Boolean) {
        isToolbarCollapsed = collapsed
    }

    /** The collapsed toolbar shows the restaurant's title on the collapsed colour. */
    fun refreshToolbar() {
        supportActionBar?.setDisplayShowTitleEnabled(isToolbarCollapsed)
        binding?.toolbarRestaurant?.setBackgroundColor(if (isToolbarCollapsed) collapsedToolbarColor else expandedToolbarColor)
    }

    /** The header above the menu: the app bar that holds the top snippet. */
    val headerView: View?
        get() = binding?.resMenuCartAppBarLayout

    /** Gives [onMeasured] the header's height with its top margin, once it is laid out. */
    fun measureHeaderHeight(onMeasured: (Int) -> Unit) {
        val height = Ref.IntRef()
        window.decorView.post {
            H(height, 7, this, false).run()
            onMeasured(height.element)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(findViewById(R.id.res_menu_cart_app_bar_layout))
        measureHeaderHeight { headerTopMargin = it }
    }

    /** The toolbar shows its title once the top snippet is folded. */
    fun updateHeaderState(state: TopSnippetState) {
        headerState = state
        supportActionBar?.setDisplayShowTitleEnabled(state == TopSnippetState.COLLAPSED)
    }

    companion object {
        /** Folds or opens the top snippet; [offset] is the app bar's current offset, so a moved bar animates. */
        @JvmStatic
        fun applyTopSnippetState(activity: LegendsResMenuCartActivity, state: TopSnippetState, offset: Int) {
            activity.binding?.resMenuCartAppBarLayout?.setExpanded(state == TopSnippetState.EXPANDED, offset != 0)
            activity.headerState = state
        }
    }
}
