/*
 * Reacts to vertical offset changes of an AppBarLayout on one of several screens; the integer mode
 * picks the branch, and each branch casts target to that screen's type, so a mismatched pair
 * throws ClassCastException on the first scroll. Most branches turn the offset into a fraction of
 * totalScrollRange, where 0 is fully expanded and 1 is fully collapsed. They then either blend
 * colors by that fraction or switch between expanded and collapsed states. A state field on the
 * target (headerState or appBarState) keeps one-time transition work from repeating on every
 * scroll frame. Mode 8 is handled by the private helper below, and mode 2 is handled by
 * InstructionsFragment.
 */
package com.application.zomato.red.nitro.unlockflow.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.ColorUtils
import com.application.zomato.R
import com.application.zomato.red.nitro.unlockflow.viewModel.GoldUnlockViewModel
import com.application.zomato.trainOrdering.chooseStationPage.ChooseStationFragment
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.data.TopSnippetState
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.newRestaurant.view.LegendsResMenuCartActivity
import com.library.zomato.ordering.newRestaurant.view.ResMenuAppbarLayoutBehaviour
import com.library.zomato.ordering.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.zomato.android.zcommons.utils.StatusBarUtils
import com.zomato.cartkit.genericOfferWall.view.GenericOfferWallFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.dining.resPageV2.ResPageV2Activity
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.UiUtils.getColorFromToken
import com.zomato.commons.helpers.ListHelper.getItemSafely
import kotlin.math.roundToInt

/**
 * App bar offset listener shared by several screens; [mode] selects the screen that [target] belongs to.
 */
class AppBarOffsetListener(val target: Any, val mode: Int) : AppBarLayout.OnOffsetChangedListener {

    /**
     * Handles mode 8 for ZPayDiningStatusFragment. When headerState changes, it flips view alphas
     * and icon colors between expanded (state 0) and collapsed (state 1). On every call it blends
     * the header background from the expanded bgColor to the collapsed one and picks the status
     * bar color. For example, a scroll range of 300 and an offset of -150 give a fraction of 0.5.
     */
    private fun onZPayStatusOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        val fragment = target as ZPayDiningStatusFragment
        val totalScrollRange = layout.totalScrollRange
        // verticalOffset is 0 when expanded and grows negative as the bar collapses, so abs gives
        // the pixels scrolled.
        val scrolled = Math.abs(verticalOffset)
        val fraction = scrolled.toFloat() / totalScrollRange
        // Any position short of the full range counts as expanded; only reaching totalScrollRange
        // switches to the collapsed state.
        if (scrolled < totalScrollRange) {
            // The headerState guard runs this block once per transition instead of reapplying
            // alphas and colors on every scroll frame.
            if (fragment.headerState != 0) {
                fragment.headerState = 0
                fragment.collapsedToolbarShadow?.alpha = 0.0f
                fragment.collapsedHeaderContainer?.alpha = 0.0f
                // The expanded bottom views are shown only when the current header data has a
                // bottomContainer; otherwise they stay invisible even while expanded.
                if (fragment.viewModel?.getHeaderLiveData()?.value?.expandedHeader?.bottomContainer != null) {
                    fragment.expandedBottomContainer?.alpha = 1.0f
                    fragment.expandedBottomText?.alpha = 1.0f
                } else {
                    fragment.expandedBottomContainer?.alpha = 0.0f
                    fragment.expandedBottomText?.alpha = 0.0f
                }
                if (fragment.viewModel?.getHeaderLiveData()?.value?.expandedHeader != null) {
                    fragment.expandedHeaderContainer?.alpha = 1.0f
                    fragment.expandedHeaderIcon?.alpha = 1.0f
                } else {
                    fragment.expandedHeaderContainer?.alpha = 0.0f
                    fragment.expandedHeaderIcon?.alpha = 0.0f
                }
                val backIcon = fragment.backIcon
                if (backIcon != null) {
                    val context = fragment.context
                    val color = if (context != null) {
                        // The back icon takes the header iconData color; it falls back to
                        // sushi_white when there is no context or the color does not resolve.
                        context.getColorFromData(fragment.viewModel?.getHeaderLiveData()?.value?.iconData?.color)
                            ?: ResourceUtils.getColor(R.color.sushi_white)
                    } else {
                        ResourceUtils.getColor(R.color.sushi_white)
                    }
                    backIcon.setTextColor(color)
                }
                val icons = fragment.toolbarIcons
                val size = icons.size
                // Each toolbar icon is matched by index to collapsedHeader.icons even in the
                // expanded state. A missing entry or a missing context yields the literal -1 as
                // its color.
                for (index in 0 until size) {
                    val iconView = getItemSafely(index, icons)
                    if (iconView != null) {
                        val context = fragment.context
                        val color = if (context != null) {
                            val headerIcons = fragment.viewModel?.getHeaderLiveData()?.value?.collapsedHeader?.icons
                            context.getColorFromData(getItemSafely(index, headerIcons)?.color) ?: -1
                        } else {
                            -1
                        }
                        iconView.setTextColor(color)
                    }
                }
            }
        } else if (fragment.headerState != 1) {
            fragment.headerState = 1
            fragment.collapsedToolbarShadow?.alpha = 1.0f
            fragment.collapsedHeaderContainer?.alpha = 1.0f
            fragment.expandedBottomContainer?.alpha = 0.0f
            fragment.expandedBottomText?.alpha = 0.0f
            fragment.expandedHeaderContainer?.alpha = 0.0f
            fragment.expandedHeaderIcon?.alpha = 0.0f
            val backIcon = fragment.backIcon
            if (backIcon != null) {
                val context = fragment.context
                val color = if (context != null) {
                    // In the collapsed state the back icon and every toolbar icon share
                    // collapsedHeader.iconColorData, falling back to the COLOR_ICON_DEFAULT token.
                    context.getColorFromData(fragment.viewModel?.getHeaderLiveData()?.value?.collapsedHeader?.iconColorData)
                        ?: getColorFromToken(fragment.context, ColorToken.COLOR_ICON_DEFAULT)
                } else {
                    getColorFromToken(fragment.context, ColorToken.COLOR_ICON_DEFAULT)
                }
                backIcon.setTextColor(color)
            }
            val icons = fragment.toolbarIcons
            val size = icons.size
            for (index in 0 until size) {
                val iconView = getItemSafely(index, icons)
                if (iconView != null) {
                    val context = fragment.context
                    val color = if (context != null) {
                        context.getColorFromData(fragment.viewModel?.getHeaderLiveData()?.value?.collapsedHeader?.iconColorData)
                            ?: getColorFromToken(fragment.context, ColorToken.COLOR_ICON_DEFAULT)
                    } else {
                        getColorFromToken(fragment.context, ColorToken.COLOR_ICON_DEFAULT)
                    }
                    iconView.setTextColor(color)
                }
            }
        }
        // The background blend below runs on every call, whatever headerState is, so the color
        // tracks the scroll continuously.
        val offsetFraction = Math.abs(verticalOffset).toFloat() / layout.totalScrollRange
        val context = fragment.context
        val expandedColor = if (context != null) {
            context.getColorFromData(fragment.viewModel?.getHeaderLiveData()?.value?.expandedHeader?.bgColor)
                ?: ResourceUtils.getColor(R.color.sushi_white)
        } else {
            ResourceUtils.getColor(R.color.sushi_white)
        }
        val context1 = fragment.context
        val collapsedColor = if (context1 != null) {
            context1.getColorFromData(fragment.viewModel?.getHeaderLiveData()?.value?.collapsedHeader?.bgColor)
                ?: getColorFromToken(fragment.context, ColorToken.COLOR_BACKGROUND_PRIMARY)
        } else {
            getColorFromToken(fragment.context, ColorToken.COLOR_BACKGROUND_PRIMARY)
        }
        // Both colors are split into ARGB channels and each channel is interpolated linearly. For
        // example, an expanded red of 255 and a collapsed red of 55 at fraction 0.25 give 55*0.25
        // + 255*0.75 = 205.
        val alpha = Color.alpha(expandedColor)
        val red = Color.red(expandedColor)
        val green = Color.green(expandedColor)
        val blue = Color.blue(expandedColor)
        val alpha1 = Color.alpha(collapsedColor)
        val red1 = Color.red(collapsedColor)
        val green1 = Color.green(collapsedColor)
        val blue1 = Color.blue(collapsedColor)
        val inverse = 1 - offsetFraction
        val argb = Color.argb(
            (alpha1 * offsetFraction + alpha * inverse).toInt(), (red1 * offsetFraction + red * inverse).toInt(),
            (green1 * offsetFraction + green * inverse).toInt(), (blue1 * offsetFraction + blue * inverse).toInt()
        )
        fragment.headerBackground?.setBackgroundColor(argb)
        // The status bar switches colors at 65% collapse. For example, a range of 200 and an
        // offset of -130 give 0.65, which selects the collapsed bgColor.
        if (fraction < 0.65f) {
            fragment.updateStatusBarColor(fragment.viewModel?.getHeaderLiveData()?.value?.expandedHeader?.bgColor)
        } else {
            fragment.updateStatusBarColor(fragment.viewModel?.getHeaderLiveData()?.value?.collapsedHeader?.bgColor)
        }
    }

    /**
     * Entry point called by AppBarLayout on each offset change. Branches for modes 0 to 9 are
     * explicit, and any other mode value falls to the ReviewActivity branch at the end.
     */
    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        when (mode) {
            0 -> {
                val activity = target as GoldUnlockActivity
                val viewModel = activity.viewModel as GoldUnlockViewModel
                layout.totalScrollRange
                // Mode 0 forwards no offset data; it only raises a property-change notification on
                // the GoldUnlockViewModel on every offset event.
                viewModel.notifyPropertyChanged(340)
            }
            1 -> {
                val fragment = target as ChooseStationFragment
                val adapter = fragment.adapter
                // Proceeds when there is no adapter or the adapter has items; an existing but
                // empty adapter skips the update.
                if (adapter == null || adapter.items.size != 0) {
                    val activity = fragment.activity
                    // Views are touched only while the host activity is neither finishing nor
                    // destroyed.
                    if (activity?.takeIf { !it.isFinishing and !it.isDestroyed } != null) {
                        val totalScrollRange = layout.totalScrollRange
                        // A zero scroll range is treated as fully collapsed (1.0) rather than
                        // divided by. For example, a range of 400 and an offset of -100 give 0.25.
                        val fraction = if (totalScrollRange != 0) Math.abs(verticalOffset.toFloat()) / totalScrollRange else 1.0f
                        // The ArgbEvaluator blends startColor into endColor, and the same result
                        // paints both the toolbar and the status bar.
                        val color = fragment.argbEvaluator.evaluate(fraction, fragment.startColor, fragment.endColor) as Int
                        fragment.toolbar.setBackgroundColor(color)
                        ViewUtils.setStatusBarColor(fragment.activity, color)
                    }
                }
            }
            2 -> InstructionsFragment.onAppBarOffsetChanged(target as InstructionsFragment, layout, verticalOffset)
            3 -> {
                // Mode 3 for LegendsResMenuCartActivity does four things in order: it clamps the
                // floating container under the toolbar, passes a collapse flag to the app bar
                // behaviour, fades the top snippet and sticky headers, and switches the app bar
                // state.
                val activity = target as LegendsResMenuCartActivity
                val menuLocation = IntArray(2)
                // getLocationOnScreen fills [x, y], so index 1 is the top on screen. A null view
                // leaves the array at zeros, which makes menuTop 0.
                activity.menuContainer?.getLocationOnScreen(menuLocation)
                val menuTop = getItemSafely(1, menuLocation.toList()) ?: 0
                val toolbarLocation = IntArray(2)
                activity.binding?.toolbarContainer?.getLocationOnScreen(toolbarLocation)
                val toolbarTop = getItemSafely(1, toolbarLocation.toList())
                // The toolbar bottom on screen is its top plus its height; a missing binding
                // contributes 0 height.
                val toolbarBottom = if (toolbarTop != null) {
                    toolbarTop + (activity.binding?.toolbarContainer?.height ?: 0)
                } else {
                    0
                }
                // Because the offset is negative while collapsing, the margin shrinks as the user
                // scrolls. For example, a headerTopMargin of 600 and an offset of -200 give 400.
                val newTopMargin = activity.headerTopMargin + verticalOffset
                val params = activity.floatingContainer?.layoutParams as? FrameLayout.LayoutParams
                if (params != null) {
                    val currentToolbarLocation = IntArray(2)
                    activity.binding?.toolbarContainer?.getLocationOnScreen(currentToolbarLocation)
                    val currentToolbarTop = getItemSafely(1, currentToolbarLocation.toList())
                    val currentToolbarBottom = if (currentToolbarTop != null) {
                        currentToolbarTop + (activity.binding?.toolbarContainer?.height ?: 0)
                    } else {
                        0
                    }
                    val containerLocation = IntArray(2)
                    activity.floatingContainer?.getLocationOnScreen(containerLocation)
                    val containerTop = getItemSafely(1, containerLocation.toList()) ?: 0
                    val container = activity.floatingContainer
                    // The container moves only while it is visible, and only while either its
                    // current top or the new margin is still below the toolbar limit. Once both
                    // are at or above the limit, its margin is left alone.
                    if (container != null && container.visibility == View.VISIBLE &&
                        (containerTop > activity.extraTopPadding + currentToolbarBottom ||
                            newTopMargin > activity.extraTopPadding + currentToolbarBottom)
                    ) {
                        // This clamp keeps the container from rising above the toolbar bottom plus
                        // extraTopPadding. For example, padding 20 and a toolbar bottom of 150
                        // make the limit 170, so a newTopMargin of 120 becomes 170.
                        params.topMargin = Math.max(newTopMargin, activity.extraTopPadding + currentToolbarBottom)
                        activity.floatingContainer?.requestLayout()
                    }
                }
                val collapseLimit = activity.extraTopPadding + toolbarBottom
                // The bar counts as collapsed once the menu top comes within collapseThreshold of
                // the limit. For example, a limit of 170 and a threshold of 50 give collapsed when
                // menuTop < 220.
                val isCollapsed = menuTop < activity.collapseThreshold + collapseLimit
                val appBarParams = activity.binding?.resMenuCartAppBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams
                // The collapse flag is pushed into the custom ResMenuAppbarLayoutBehaviour
                // whenever the app bar uses that behaviour.
                val behaviour = appBarParams?.behavior as? ResMenuAppbarLayoutBehaviour
                if (behaviour != null) {
                    behaviour.isCollapsed = isCollapsed
                }
                // The negated offset gives positive pixels scrolled. The else-if chain below is
                // order-sensitive, because the first band that matches wins.
                val scrolled = -verticalOffset
                val topSnippetHeight = activity.topSnippetContainer?.height ?: 0
                // Beyond the snippet height plus loose spacing, the sticky headers fade. For
                // example, with spacing 24, snippet 100 and scrolled 150, the scroll past the
                // snippet is 50 and offsetPastSnippet is 74. With headerPadding 10 and header
                // heights 40+20, the divisor is 90, so the fraction is about 0.82 and alpha about
                // 0.18.
                if (scrolled >= activity.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose) + topSnippetHeight) {
                    val beyondSnippet = scrolled - (activity.topSnippetContainer?.height ?: 0)
                    val offsetPastSnippet = (activity.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose) + beyondSnippet).toFloat()
                    val headersHeight = (activity.stickyHeader?.height ?: 0) + (activity.stickyHeaderBottom?.height ?: 0)
                    val headerFraction = offsetPastSnippet / (activity.headerPadding * 3 + headersHeight)
                    activity.stickyHeaderBottom?.alpha = 1.0f - headerFraction
                    activity.stickyHeader?.alpha = 1.0f - headerFraction
                    // Both flags are reset directly rather than through their setters, so
                    // scrolling back into the middle band hides the snippet again.
                    activity.isTopSnippetHidden = false
                    activity.isStickyHeaderVisible = false
                } else if (scrolled >= (activity.topSnippetContainer?.height ?: 0) &&
                    scrolled <= activity.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose) + (activity.topSnippetContainer?.height ?: 0) &&
                    !activity.isTopSnippetHidden
                ) {
                    // This band runs from the snippet height to the snippet height plus spacing.
                    // The snippet is hidden only once, because the isTopSnippetHidden check
                    // prevents repeated calls.
                    if (!activity.isStickyHeaderVisible) {
                        activity.setStickyHeaderVisible(true)
                    }
                    activity.setTopSnippetHidden(true)
                } else if (scrolled < (activity.topSnippetContainer?.height ?: 0) && activity.isTopSnippetHidden) {
                    // Scrolling back above the snippet bottom while it is hidden shows it again
                    // and makes sure the sticky header is visible.
                    if (!activity.isStickyHeaderVisible) {
                        activity.setStickyHeaderVisible(true)
                    }
                    activity.setTopSnippetHidden(false)
                } else if (scrolled >= 0 && scrolled <= (activity.topSnippetContainer?.height ?: 0)) {
                    // Inside the snippet's own height, the snippet fades with the scroll. For
                    // example, a height of 200 and a scroll of 50 give an alpha of 0.75; a null
                    // container uses 1 as the divisor.
                    if (!activity.isStickyHeaderVisible) {
                        activity.setStickyHeaderVisible(true)
                    }
                    val snippetFraction = scrolled.toFloat() / (activity.topSnippetContainer?.height ?: 1)
                    activity.topSnippetContainer?.alpha = 1.0f - snippetFraction
                }
                // While collapsed, the snippet animation is cancelled and the sticky header is
                // hidden on every call. The toolbar and menu-fragment updates run only when
                // appBarState actually changes.
                if (isCollapsed) {
                    activity.topSnippetAnimator?.cancel()
                    activity.stickyHeader?.alpha = 0.0f
                    val collapsed = AppBarStateChangeListener.State.COLLAPSED
                    if (activity.appBarState != collapsed) {
                        activity.updateAppBarState(collapsed)
                        activity.setToolbarCollapsed(true)
                        activity.refreshToolbar()
                        activity.getMenuFragment()?.onAppBarCollapsed(true)
                    }
                } else {
                    val expanded = AppBarStateChangeListener.State.EXPANDED
                    if (activity.appBarState != expanded) {
                        // The sticky header is restored only if the header is not CLOSED and
                        // isHeaderHidden holds false; a null LiveData value does not count.
                        if (activity.headerState != TopSnippetState.CLOSED && activity.isHeaderHidden.value == false) {
                            activity.stickyHeader?.alpha = 1.0f
                        }
                        activity.updateAppBarState(expanded)
                        activity.setToolbarCollapsed(false)
                        activity.refreshToolbar()
                        activity.getMenuFragment()?.onAppBarCollapsed(false)
                    }
                }
            }
            4 -> {
                val activity = target as ResMenuCartActivity
                // Mode 4 for ResMenuCartActivity does nothing while the activity is finishing or
                // destroyed.
                if ((if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null) {
                    val totalScrollRange = layout.totalScrollRange
                    val scrollFraction = (if (totalScrollRange == 0) 1.0f else Math.abs(verticalOffset.toFloat()) / totalScrollRange).toDouble()
                    // The toolbar color changes only during the second half of the scroll: the
                    // fraction stays 0 until 50%, then is rescaled to 0..1. For example, 0.75
                    // becomes 0.5, and 0.4 becomes 0.
                    val fraction = if (scrollFraction < 0.5) 0.0f else ((scrollFraction - 0.5) / 0.5).toFloat()
                    val color = activity.argbEvaluator.evaluate(fraction, activity.expandedToolbarColor, activity.collapsedToolbarColor) as Int
                    // Only exact full collapse counts as collapsed; any smaller fraction is
                    // treated as expanded. Both transitions call updateHeaderVisibility(false).
                    if (fraction == 1.0f) {
                        val collapsed = AppBarStateChangeListener.State.COLLAPSED
                        if (activity.appBarState != collapsed) {
                            activity.updateAppBarState(collapsed)
                            activity.updateHeaderVisibility(false)
                            activity.onToolbarCollapsed()
                        }
                    } else {
                        val expanded = AppBarStateChangeListener.State.EXPANDED
                        if (activity.appBarState != expanded) {
                            activity.updateAppBarState(expanded)
                            activity.updateHeaderVisibility(false)
                            if (activity.shouldShowExpandedToolbar()) {
                                activity.onToolbarExpanded()
                            }
                        }
                    }
                    val drawable = activity.binding?.toolbarRestaurant?.background as? ColorDrawable
                    // The repaint is skipped when toolbarRestaurant already shows this color,
                    // which avoids redundant status bar updates. When it does run, both the
                    // container and the toolbar are painted.
                    if (drawable == null || drawable.color != color) {
                        activity.binding?.toolbarContainer?.setBackgroundColor(color)
                        activity.binding?.toolbarRestaurant?.setBackgroundColor(color)
                        // The status bar follows the toolbar color unless it is locked or the
                        // screen is in full-screen mode.
                        if (!activity.isStatusBarLocked() && !activity.isFullScreenMode()) {
                            activity.updateStatusBar(true, color)
                        }
                    }
                }
            }
            5 -> {
                val fragment = target as POCFragment
                // Mode 5 recolors the header overlay only when the adapter has items; a zero
                // scroll range yields the full endColor.
                if (fragment.getAdapter().getItemCount() != 0) {
                    val totalScrollRange = layout.totalScrollRange
                    val fraction = if (totalScrollRange != 0) Math.abs(verticalOffset.toFloat()) / totalScrollRange else 1.0f
                    val overlay = fragment.headerContainerOverlay
                    overlay.setBackgroundColor(fragment.argbEvaluator.evaluate(fraction, fragment.startColor, fragment.endColor) as Int)
                }
            }
            6 -> {
                val fragment = target as GenericOfferWallFragment
                // Mode 6 shows the toolbar separator only at exact full collapse, which a zero
                // scroll range also counts as, and hides it otherwise. An empty adapter leaves the
                // separator untouched.
                if (fragment.getAdapter().getItemCount() != 0) {
                    val totalScrollRange = layout.totalScrollRange
                    if ((if (totalScrollRange == 0) 1.0f else Math.abs(verticalOffset.toFloat()) / totalScrollRange) == 1.0f) {
                        fragment.binding.toolbarSeparator.visibility = View.VISIBLE
                    } else {
                        fragment.binding.toolbarSeparator.visibility = View.GONE
                    }
                }
            }
            7 -> {
                // Mode 7 for ResPageV2Fragment uses the same headerState transitions as mode 8,
                // with 0 for expanded and 1 for collapsed. On every call it also plays or pauses
                // the header video, sets the scrim alpha and updates the status bar.
                val fragment = target as ResPageV2Fragment
                val totalScrollRange = layout.totalScrollRange
                val scrolled = Math.abs(verticalOffset)
                val fraction = scrolled.toFloat() / totalScrollRange
                if (scrolled < totalScrollRange) {
                    if (fragment.headerState != 0) {
                        fragment.headerState = 0
                        val backButton = fragment.binding.toolbarLayout.backButton
                        val iconColor = fragment.expandedIconColor
                        backButton?.setTextColor(iconColor)
                        val toggleData = fragment.bookmarkButtonData
                        // The bookmark is recolored only when it is not selected, so a selected
                        // bookmark keeps its own color.
                        if (toggleData == null || !toggleData.isSelected) {
                            fragment.bookmarkButton?.setTextColor(iconColor)
                        }
                        fragment.headerGradient?.alpha = 1.0f
                        fragment.binding.toolbarLayout.toolbarBackground.alpha = 0.0f
                        val icons = fragment.toolbarIcons
                        val size = icons.size
                        for (index in 0 until size) {
                            getItemSafely(index, icons)?.setTextColor(iconColor)
                        }
                        val headerConfig = fragment.getViewModel().headerConfig
                        val context = fragment.context
                        val toolbarLayout = fragment.binding.toolbarLayout
                        // The true flag tells ResPageV2ToolbarHelper.updateToolbar that the header
                        // is expanded; the collapsed branch passes false.
                        com.zomato.dining.resPageV2.ResPageV2ToolbarHelper.updateToolbar(headerConfig, true, context, toolbarLayout.backButton, toolbarLayout.titleContainer, icons)
                    }
                    // The video calls run on every offset event, not only on transitions, so a
                    // partly expanded header keeps playing.
                    fragment.headerVideoVM?.playVideo()
                } else {
                    if (fragment.headerState != 1) {
                        fragment.headerState = 1
                        fragment.binding.toolbarLayout.backButton?.setTextColor(fragment.collapsedIconColor)
                        val toggleData = fragment.bookmarkButtonData
                        if (toggleData == null || !toggleData.isSelected) {
                            fragment.bookmarkButton?.setTextColor(fragment.collapsedIconColor)
                        }
                        fragment.headerGradient?.alpha = 0.0f
                        fragment.binding.toolbarLayout.toolbarBackground.alpha = 1.0f
                        val icons = fragment.toolbarIcons
                        val size = icons.size
                        for (index in 0 until size) {
                            getItemSafely(index, icons)?.setTextColor(fragment.collapsedIconColor)
                        }
                        val headerConfig = fragment.getViewModel().headerConfig
                        val context = fragment.context
                        val toolbarLayout = fragment.binding.toolbarLayout
                        com.zomato.dining.resPageV2.ResPageV2ToolbarHelper.updateToolbar(headerConfig, false, context, toolbarLayout.backButton, toolbarLayout.titleContainer, icons)
                    }
                    fragment.headerVideoVM?.pauseVideo()
                }
                // The scrim color uses primary background with alpha 1 - fraction. For example, a
                // fraction of 0.3 gives alpha 0.7. The white resource is used when there is no
                // context or the color does not resolve.
                if (fraction >= 0.0f && fraction <= 1.0f) {
                    val binding = fragment.binding
                    val context = fragment.context
                    val scrimColor = context?.getColorFromData(
                        ColorData("white", "500", null, null, (1.0f - fraction).toDouble(), null, BucketData(ColorToken.COLOR_BACKGROUND_PRIMARY))
                    ) ?: ResourceUtils.getColor(R.color.color_white)
                    binding.collapsingToolbar.setContentScrimColor(scrimColor)
                } else if (fraction > 1.0f) {
                    val binding = fragment.binding
                    val context = fragment.context
                    val scrimColor = context?.getColorFromData(
                        ColorData("white", "500", null, null, null, null, BucketData(ColorToken.COLOR_BACKGROUND_PRIMARY))
                    ) ?: ResourceUtils.getColor(R.color.color_white)
                    binding.collapsingToolbar.setContentScrimColor(scrimColor)
                    CrashLogger.log("Offset is greater than 1 $fraction")
                } else {
                    val binding = fragment.binding
                    val context = fragment.context
                    val scrimColor = context?.getColorFromData(
                        ColorData("white", "500", null, null, 1.0, null, BucketData(ColorToken.COLOR_BACKGROUND_PRIMARY))
                    ) ?: ResourceUtils.getColor(R.color.color_white)
                    binding.collapsingToolbar.setContentScrimColor(scrimColor)
                    CrashLogger.log("Offset is less than 0 $fraction")
                }
                // Below 90% collapse the status bar is transparent with light icons; at 90% or
                // more, setStatusBarAppearance(null) is applied instead. Both paths require the
                // fragment to be added, the activity to be alive and the host to be a
                // ResPageV2Activity.
                if (fraction < 0.9f) {
                    val addedFragment = if (fragment.isAdded) fragment else null
                    if (addedFragment != null) {
                        val hostActivity = addedFragment.activity
                        if (hostActivity?.takeIf { !it.isFinishing and !it.isDestroyed } != null) {
                            val resPageActivity = fragment.activity as? ResPageV2Activity
                            if (resPageActivity != null) {
                                StatusBarUtils.setTransparentStatusBar(resPageActivity)
                                // A failure in setLightStatusBarIcons is logged rather than
                                // thrown, so the rest of the scroll handling is not interrupted.
                                try {
                                    com.zomato.android.zcommons.legacyViews.utils.ViewUtils.setLightStatusBarIcons(resPageActivity)
                                } catch (e: Exception) {
                                    CrashLogger.logException(e)
                                }
                            }
                        }
                    }
                } else {
                    val addedFragment = if (fragment.isAdded) fragment else null
                    if (addedFragment != null) {
                        val hostActivity = addedFragment.activity
                        if (hostActivity?.takeIf { !it.isFinishing and !it.isDestroyed } != null) {
                            val resPageActivity = fragment.activity as? ResPageV2Activity
                            resPageActivity?.setStatusBarAppearance(null)
                        }
                    }
                }
            }
            8 -> onZPayStatusOffsetChanged(layout, verticalOffset)
            9 -> {
                val activity = target as RestaurantActivity
                val totalScrollRange = layout.totalScrollRange
                val headerHeight = activity.binding?.headerContainer?.height ?: 0
                // Mode 9 collapses once the scroll passes 1/14 of the header height. For example,
                // a 700px header gives a threshold of 50, so an offset of -80 gives an overshoot
                // of 30 and a collapseFraction of 0.6, while -40 gives 0.
                val threshold = headerHeight / 14.0f
                val shifted = verticalOffset + threshold
                val overshoot = if (shifted < 0.0f) Math.abs(shifted) else 0.0f
                val collapseFraction = if (totalScrollRange == 0) 1.0f else Math.min(overshoot / threshold, 1.0f)
                val maxAlpha = 255f
                val scrolled = Math.abs(verticalOffset)
                // The toolbar alpha ramps linearly over toolbarFadeDistance pixels and is applied
                // to the literal -1 color. For example, a fade distance of 200 and a scroll of 50
                // give 0.25*255 = 63.75, which rounds to 64.
                val toolbarColor = ColorUtils.setAlphaComponent(
                    -1,
                    (Math.min(1.0f, Math.min(scrolled, activity.toolbarFadeDistance).toFloat() / activity.toolbarFadeDistance) * maxAlpha).roundToInt()
                )
                // State changes run only on a transition, and a collapse also starts
                // animationView. A fraction that is neither 0 nor positive leaves the state as it
                // is.
                if (collapseFraction == 0.0f) {
                    val expanded = AppBarStateChangeListener.State.EXPANDED
                    if (activity.appBarState != expanded) {
                        activity.appBarState = expanded
                        activity.onAppBarStateChanged()
                    }
                } else if (collapseFraction > 0.0f) {
                    val collapsed = AppBarStateChangeListener.State.COLLAPSED
                    if (activity.appBarState != collapsed) {
                        activity.appBarState = collapsed
                        activity.onAppBarStateChanged()
                        activity.binding?.animationView?.playAnimation()
                    }
                }
                val drawable = activity.binding?.toolbarContainer?.background as? ColorDrawable
                // The toolbar is repainted only when its color changes. At offset 0 the status bar
                // is reset, and at any other offset it takes the toolbar color.
                if (drawable == null || drawable.color != toolbarColor) {
                    activity.binding?.toolbarContainer?.setBackgroundColor(toolbarColor)
                    activity.binding?.statusBarBackground?.setBackgroundColor(activity.statusBarColor)
                    if (verticalOffset != 0) {
                        activity.updateStatusBar(true, toolbarColor)
                    } else {
                        activity.resetStatusBar()
                    }
                }
            }
            else -> {
                // Any mode other than 0 to 9 lands here and casts target to ReviewActivity. The
                // collapse and fade math is the same as in mode 9, but the base color comes from
                // the color_background_primary theme attribute.
                val activity = target as ReviewActivity
                val totalScrollRange = layout.totalScrollRange
                val headerHeight = activity.binding?.headerContainer?.height ?: 0
                val threshold = headerHeight / 14.0f
                val shifted = verticalOffset + threshold
                val overshoot = if (shifted < 0.0f) Math.abs(shifted) else 0.0f
                val collapseFraction = if (totalScrollRange == 0) 1.0f else Math.min(overshoot / threshold, 1.0f)
                val maxAlpha = 255f
                val scrolled = Math.abs(verticalOffset)
                val alpha = (Math.min(1.0f, Math.min(scrolled, activity.toolbarFadeDistance).toFloat() / activity.toolbarFadeDistance) * maxAlpha).roundToInt()
                val toolbarColor = ColorUtils.setAlphaComponent(
                    ThemeUtils.getColorFromAttr(R.attr.color_background_primary, activity), alpha
                )
                if (collapseFraction == 0.0f) {
                    val expanded = AppBarStateChangeListener.State.EXPANDED
                    if (activity.appBarState != expanded) {
                        activity.appBarState = expanded
                        activity.onAppBarStateChanged()
                    }
                } else if (collapseFraction > 0.0f) {
                    val collapsed = AppBarStateChangeListener.State.COLLAPSED
                    if (activity.appBarState != collapsed) {
                        activity.appBarState = collapsed
                        activity.onAppBarStateChanged()
                        activity.binding?.animationView?.playAnimation()
                    }
                }
                val drawable = activity.binding?.toolbarContainer?.background as? ColorDrawable
                // As in mode 9, the toolbar and status bar are recolored only when the computed
                // color differs from the current toolbar background.
                if (drawable == null || drawable.color != toolbarColor) {
                    activity.binding?.toolbarContainer?.setBackgroundColor(toolbarColor)
                    activity.binding?.statusBarBackground?.setBackgroundColor(activity.statusBarColor)
                    if (verticalOffset != 0) {
                        activity.updateStatusBar(true, toolbarColor)
                    } else {
                        activity.resetStatusBar()
                    }
                }
            }
        }
    }
}
