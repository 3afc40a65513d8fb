/*
 * Applies one integer to one of many targets, with kind choosing both the action and the type
 * target is cast to. Depending on kind, the integer is a list position, a status bar color, a
 * pixel size, a header height or a span count. Kinds 0 through 14 each have a branch, and every
 * other value scrolls a LinearLayoutManager. The two constructors differ only in argument order.
 * Several branches first check that the fragment is started or added and its activity is still
 * alive, so a post that fires after the screen closes does nothing.
 */
package androidx.camera.view

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.library.zomato.ordering.common.OrderingListenerHolder
import com.daldelia.quickdelivery.databinding.ProductListingCategoriesBinding
import com.daldelia.quickdelivery.ui.screens.productListing.views.CategoryPositionAction
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductListingCategoriesFragment
import com.library.zomato.ordering.db.SavedCartEntity
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.ui.atomiclib.atom.ZProgressLoader
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.commons.helpers.ListHelper as AtomicUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10Snippet
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.ResCardCarouselView11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.ZV2ResCardCarouselData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ResCardCarouselView15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ZV2ResCardCarouselData15
import com.zomato.ui.lib.utils.ImagePrefetchUtils
import com.zomato.ui.lib.utils.ViewSizeUtils
import com.zomato.zimageloader.ZImageLoader

/**
 * target is cast without checks in run(), so each kind must be paired with an object of the
 * matching type.
 */
class DeferredPositionTask : Runnable {
    // Selects which task run() performs on target with position
    val kind: Int
    val position: Int
    val target: Any?

    constructor(position: Int, target: Any?, kind: Int) {
        this.kind = kind
        this.position = position
        this.target = target
    }

    /**
     * Sets the same fields as the first constructor, with target and position swapped in the
     * argument list.
     */
    constructor(target: Any?, position: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.position = position
    }

    override fun run() {
        val position: Int = this.position
        when (this.kind) {
            // Only stores the value on the PositionHolder and has no other effect.
            0 -> {
                (this.target as PositionHolder).position = position
            }
            1 -> {
                val fragment = this.target as ProductListingCategoriesFragment
                // Runs only while the fragment is at least STARTED. Otherwise the whole branch is
                // skipped, including scheduling the category action.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    val recyclerView: RecyclerView = (fragment.getViewBinding() as ProductListingCategoriesBinding).categoriesRv
                    // Scrolls only for a position inside 0 to itemCount-1 that lies beyond the
                    // last visible item. itemCount counts as 0 without a layout manager. For
                    // example, with 20 items and item 7 last visible, position 12 scrolls and
                    // position 5 does not.
                    if (position >= 0) {
                        val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
                        if (position < (if (layoutManager != null) layoutManager.itemCount else 0)) {
                            val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                            if (linearLayoutManager != null && position > linearLayoutManager.findLastVisibleItemPosition()) {
                                recyclerView.layoutManager?.scrollToPosition(position)
                            }
                        }
                    }
                    // Cancels and drops any animator still held by the fragment before the new
                    // action is scheduled.
                    val animator: ViewPropertyAnimator? = fragment.animator
                    if (animator != null) {
                        animator.cancel()
                        fragment.animator = null
                    }
                    // The action is set and scheduled even when the position was out of range or
                    // already visible and no scroll was made.
                    fragment.actionScheduler.action = CategoryPositionAction(fragment, position)
                    fragment.actionScheduler.schedule()
                }
            }
            2 -> {
                val goldFragment = this.target as GoldFullPageFragment
                val fragment: Fragment? = if (goldFragment.isAdded) goldFragment else null
                if (fragment != null) {
                    val activity: Activity? = fragment.activity
                    // Here position is a status bar color. It is applied only while the fragment
                    // is added and its activity is neither finishing nor destroyed.
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        ActivityUtils.setStatusBarColor(fragment.activity, position)
                    }
                }
            }
            3 -> {
                val fragment = this.target as MenuTabFragment
                // Does nothing when there is no menu item at position or the view model is null.
                // Otherwise the item is added with the fixed source tag dishes_likes.
                val menuItemData: MenuItemData? = fragment.getMenuItemAt(position)
                if (menuItemData != null) {
                    val viewModel: MenuTabFragmentViewModelImpl? = fragment.viewModel
                    if (viewModel != null) {
                        viewModel.addItem(menuItemData, null, position, "dishes_likes")
                    }
                }
            }
            4 -> {
                val savedCart = this.target as SavedCartEntity
                // Passes the position and the saved cart's id to the shared ordering listener.
                // When the listener is null, nothing is called.
                OrderingListenerHolder.listener?.onSavedCartAction(position, savedCart.cartId)
            }
            5 -> {
                val activity = this.target as TvShowDetailActivity
                val headerImage: ZRoundedImageView = activity.headerImage
                // Here position is the header height, and the play button's top margin is derived
                // from it. For example, a height of 800 gives an offset of 200, so the margin is
                // half the action button width plus 200.
                ViewSizeUtils.setHeight(position, headerImage)
                val playButton: View = activity.playButton
                val layoutParams: ViewGroup.LayoutParams? = playButton.layoutParams
                // The margin is set only when the button's params are CollapsingToolbarLayout
                // params. Any other params are left unchanged.
                val toolbarParams = layoutParams as? CollapsingToolbarLayout.LayoutParams
                if (toolbarParams != null) {
                    val offset = position / 4
                    toolbarParams.setMargins(0, ResourceUtils.getDimensionPixelSize(R.dimen.video_large_action_button_width) / 2 + offset, 0, 0)
                }
            }
            6 -> {
                val sheet = this.target as GenericFormBottomSheet
                val fragment: Fragment? = if (sheet.isAdded) sheet else null
                if (fragment != null) {
                    val activity: Activity? = fragment.activity
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        val layoutManager: RecyclerView.LayoutManager? = sheet.getRecyclerView().layoutManager
                        if (layoutManager != null) {
                            // Smooth-scrolls with a null state. This runs only while the sheet is
                            // added, its activity is alive and its list has a layout manager.
                            layoutManager.smoothScrollToPosition(sheet.getRecyclerView(), null, position)
                        }
                    }
                }
            }
            7 -> {
                val addressFragment = this.target as SaveAddressFragment
                val fragment: Fragment? = if (addressFragment.isAdded) addressFragment else null
                if (fragment != null) {
                    val activity: Activity? = fragment.activity
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        val linearLayoutManager = addressFragment.binding.recyclerView.layoutManager as? LinearLayoutManager
                        if (linearLayoutManager != null) {
                            // GridLayoutManager extends LinearLayoutManager. For a grid both casts
                            // succeed and the same scroll is issued twice; for a plain linear
                            // manager it is issued once. An offset of 0 aligns the item with the
                            // start edge.
                            linearLayoutManager.scrollToPositionWithOffset(position, 0)
                        }
                        val gridLayoutManager = addressFragment.binding.recyclerView.layoutManager as? GridLayoutManager
                        if (gridLayoutManager != null) {
                            gridLayoutManager.scrollToPositionWithOffset(position, 0)
                        }
                    }
                }
            }
            8 -> {
                val loader = this.target as ZProgressLoader
                val outerView: View = loader.outerView
                // Here position is a pixel size. The outer view becomes a centered square of that
                // size, and the inner view a centered square three quarters as large, each
                // pivoting on its own middle. For example, 100 gives an outer pivot of 50, an
                // inner side of 75 and an inner pivot of 37.5. With 101, integer halving still
                // gives an outer pivot of 50. The inner side truncates 75.75 to 75, but its pivot
                // uses the unrounded 75.75, giving 37.875.
                val outerParams = FrameLayout.LayoutParams(position, position)
                outerParams.gravity = Gravity.CENTER
                outerView.layoutParams = outerParams
                val outerView2: View = loader.outerView
                val outerPivot = (position / 2).toFloat()
                outerView2.pivotX = outerPivot
                outerView2.pivotY = outerPivot
                val innerView: View = loader.innerView
                val innerSize: Double = position * 0.75
                val innerPixels: Int = innerSize.toInt()
                val innerParams = FrameLayout.LayoutParams(innerPixels, innerPixels)
                innerParams.gravity = Gravity.CENTER
                innerView.layoutParams = innerParams
                val innerPivot = (innerSize / 2).toFloat()
                innerView.pivotX = innerPivot
                innerView.pivotY = innerPivot
            }
            9 -> {
                val adapter = this.target as RecyclerView.Adapter<*>?
                if (adapter != null) {
                    // Sends a partial update carrying CompletelyVisiblePayload(false), which
                    // reaches the bound holder as a payload. A null adapter skips it.
                    adapter.notifyItemChanged(position, CompletelyVisiblePayload(false))
                }
            }
            10 -> {
                val universalAdapter = this.target as UniversalAdapter
                // The threshold defaults to 4 when no load-more listener is set. Both the
                // load-more check and the footer check use it.
                var threshold = 4
                val listener = universalAdapter.loadMoreListener
                if (listener != null) {
                    threshold = listener.loadMoreThreshold()
                }
                val loadMoreListener = universalAdapter.loadMoreListener
                // Load-more fires only near the end of the list and only when the previous request
                // has FINISHED. For example, 30 items at position 27 with a threshold of 4 gives
                // 3, which is within 4. The state is set to STARTED before onLoadMore, so a
                // repeated run fails the state check and fires no second request.
                if (loadMoreListener != null && universalAdapter.itemCount - position <= threshold && loadMoreListener.canLoadMore() &&
                    universalAdapter.loadMoreState == UniversalAdapter.LoadMoreRequestState.FINISHED
                ) {
                    universalAdapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                    loadMoreListener.onLoadMore(null)
                }
                val footerListener = universalAdapter.footerListener
                // Uses the same distance-to-end test as load-more and also requires
                // shouldShowFooter to be true.
                if (footerListener != null && universalAdapter.itemCount - position <= threshold && footerListener.shouldShowFooter() &&
                    universalAdapter.footerListener != null
                ) {
                    val count: Int = universalAdapter.itemCount
                    // An empty adapter maps to null, so getItem(-1) is never called and a footer
                    // may still be added to an empty list.
                    val itemCount: Int? = if (count > 0) count else null
                    // Adds the footer only when the last item is not already a footer
                    if ((itemCount == null || universalAdapter.getItem(itemCount - 1) !is UniversalFooterViewRenderer.FooterData) &&
                        !universalAdapter.shouldHideFooter()
                    ) {
                        val currentFooterListener = universalAdapter.footerListener
                        if (currentFooterListener != null) {
                            val footerData: UniversalFooterViewRenderer.FooterData? = currentFooterListener.getFooterData()
                            if (footerData != null) {
                                // Appends the footer at items.size, after every current item.
                                universalAdapter.insertItem(universalAdapter.items.size, footerData)
                            }
                        }
                    }
                }
            }
            11 -> {
                val holder = this.target as HorizontalListViewHolder
                val layoutManager: RecyclerView.LayoutManager? = holder.layoutManager
                val staggeredManager = layoutManager as? StaggeredGridLayoutManager
                if (staggeredManager != null) {
                    // Here position is a span count. It is applied to a staggered grid manager and
                    // recorded in rvData, and each update happens only when its object is present.
                    staggeredManager.setSpanCount(position)
                }
                val rvData: HorizontalRvData? = holder.rvData
                if (rvData != null) {
                    rvData.setTotalStaggeredGridLayoutManagerSpan(position)
                }
            }
            12 -> {
                val snippet = this.target as InfoRailType10Snippet
                val viewPager: ViewPager? = snippet.viewPager
                if (viewPager != null) {
                    // Jumps straight to the page without a smooth-scroll animation.
                    viewPager.setCurrentItem(position, false)
                }
            }
            13 -> {
                val carouselView = this.target as ResCardCarouselView11
                // Looks only at the two neighbours of position; for example, 3 checks 2 and 4.
                // Each index is mapped through getActualPosition before lookup, and a null result
                // from getSafely skips that neighbour.
                for (index in listOf(position - 1, position + 1)) {
                    val carouselData: ZV2ResCardCarouselData11? = carouselView.carouselData
                    if (carouselData != null) {
                        val mediaCarousel: List<MediaSnippetType1Data>? = carouselData.mediaCarousel
                        if (mediaCarousel != null) {
                            val mediaItem = AtomicUtils.getSafely(carouselView.getActualPosition(index), mediaCarousel) as MediaSnippetType1Data?
                            if (mediaItem != null) {
                                val content: Media? = mediaItem.mediaContent
                                val mediaData: Any? = if (content != null) content.mediaData else null
                                val imageData: ImageData? = mediaData as? ImageData
                                if (imageData != null) {
                                    // Only ImageData media are prefetched, using the fixed
                                    // arguments shown. Other media types are skipped.
                                    ZImageLoader.prefetch(imageData.url, 7, ImageView.ScaleType.FIT_CENTER, null)
                                }
                            }
                        }
                    }
                }
            }
            14 -> {
                val carouselView = this.target as ResCardCarouselView15
                // Uses the same neighbour walk as kind 13, but for this carousel type and with a
                // different prefetch.
                for (index in listOf(position - 1, position + 1)) {
                    val carouselData: ZV2ResCardCarouselData15? = carouselView.carouselData
                    if (carouselData != null) {
                        val mediaCarousel: List<MediaSnippetType1Data>? = carouselData.mediaCarousel
                        if (mediaCarousel != null) {
                            val mediaItem = AtomicUtils.getSafely(carouselView.getActualPosition(index), mediaCarousel) as MediaSnippetType1Data?
                            if (mediaItem != null) {
                                val content: Media? = mediaItem.mediaContent
                                val mediaData: Any? = if (content != null) content.mediaData else null
                                val imageData: ImageData? = mediaData as? ImageData
                                if (imageData != null) {
                                    val snippetData: BaseSnippetData? = carouselView.carouselData
                                    val visibleCards: Float? = snippetData?.visibleCards
                                    // visibleCards falls back to 1.0 when the data has none. The
                                    // image is then prefetched once for that card count and once
                                    // more directly.
                                    val cards: Float = visibleCards ?: 1.0f
                                    ImagePrefetchUtils.prefetchForVisibleCards(imageData, cards, null)
                                    ImagePrefetchUtils.prefetch(imageData)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val layoutManager = this.target as LinearLayoutManager?
                if (layoutManager != null) {
                    // Every kind not handled above lands here, including negative ones. It scrolls
                    // so the item sits at an offset of -1 pixel from the start edge, and a null
                    // manager skips it.
                    layoutManager.scrollToPositionWithOffset(position, -1)
                }
            }
        }
    }
}
