package com.application.zomato.tabbed.home

import android.content.SharedPreferences
import android.os.Build
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import com.application.zomato.R
import com.application.zomato.appicon.ClickActionDispatcher
import com.application.zomato.data.UpdateProfileActionData
import com.application.zomato.login.ClickActionListener
import com.application.zomato.main.MainActivityCommunicator
import com.application.zomato.tabbed.data.TabbedPageData
import com.library.zomato.ordering.foodRescue.mqtt.FoodRescueCountDownTimer
import com.library.zomato.ordering.foodRescue.mqtt.FoodRescueHandlerImpl
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.zcommons.aerobar.AeroBarCommunicator
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.baseClasses.InterfaceProvider
import com.zomato.android.zcommons.baseinterface.BaseActivityInterface
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.refreshAction.GenericRefreshAction
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarController
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarProvider
import com.zomato.android.zcommons.tabbed.data.Position
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivityWithAeroBar
import com.zomato.android.zcommons.uploadManager.UploadManagerListener
import com.zomato.android.zcommons.utils.DeferredDeeplinkBroadcastReceiver
import com.zomato.appupdate.utils.AppUpdateListener
import com.zomato.commons.helpers.ListHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.mqtt.MqttEventListener
import com.zomato.performance.monitoring.PerformanceMonitoring
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.action.AtomicActionHandler
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackableData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.HomeFragmentStateListener
import com.zomato.ui.lib.data.action.NavigationBarColorHandler
import com.zomato.ui.lib.data.action.UpdateActionHandler
import com.zomato.ui.lib.data.tab.SubTabProvider
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.HomeTabSnippet
import com.zomato.ui.lib.utils.SlideOffsetListener
import com.zomato.ui.lib.utils.UiEventCallback
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener

@PerformanceMonitoring(reportJank = true)
class HomeActivity :
    ZToolBarActivityWithAeroBar(),
    LocationFetcherCommunicator, MainActivityCommunicator, HomeNavigationContract,
    AeroBarCommunicator, BaseActivityInterface, InterfaceProvider, DeferredDeeplinkBroadcastReceiver.Listener,
    UploadManagerListener, UpdateActionHandler, SharedPreferences.OnSharedPreferenceChangeListener, androidx.lifecycle.o,
    BottomNavigationBarController.Listener,
    NavigationBarColorHandler,
    GenericRefreshAction.Listener,
    AutoScrollListener,
    AppUpdateListener,
    SlideOffsetListener,
    GenericFormBottomSheet.Listener,
    BottomNavigationBarProvider,
    MqttEventListener,
    AtomicActionHandler,
    UiEventCallback {

    var initialSubTabTrackId: String? = null

    var goldToggleView: GoldToggleView? = null

    var toggleData: ToggleData? = null

    var isFloatingViewShifted: Boolean = false

    var aeroBarBottomOffset: Int = 0

    var isFlagSet: Boolean = false

    var pagerAdapter: HomeFragmentPagerAdapter? = null

    var selectedTab: TabEnum? = null

    val foodRescueHandler = FoodRescueHandlerImpl()

    val homeObserver = HomeRunnableObserver(this, 7)

    val lazyValue: Lazy<*>

    companion object

    fun setupFloatingView(parentContainer: FrameLayout, tabFloatingViewData: TabFloatingViewData?) {
        // Clears and hides the container (8 is View.GONE) on every call. It stays hidden for
        // ToggleData, which renders into goldToggleLayout, and for any other data type.
        parentContainer.removeAllViews()
        parentContainer.setVisibility(8)
        val floatingViewData = tabFloatingViewData?.floatingViewData
        if (floatingViewData is ToggleData) {
            toggleData = floatingViewData
            val root = getBinding().goldToggleLayout.root
            val toggleView = GoldToggleView(root)
            goldToggleView = toggleView
            toggleView.setData(floatingViewData, GoldToggleActionListener(floatingViewData, this))
            LifecycleObserverUtils.observe(getViewModel().slideStateLiveData, this, HomeRunnableObserver(this, 0))
        } else if (floatingViewData is ButtonData) {
            // 0 is View.VISIBLE. The -2 in the layout params below is WRAP_CONTENT.
            parentContainer.setVisibility(0)
            val button = ZButton(this)
            button.layoutParams = FrameLayout.LayoutParams(-2, -2)
            button.setButtonData(floatingViewData, R.dimen.dimen_0)
            button.setOnClickListener(ClickActionListener(5, this, floatingViewData))
            parentContainer.addView(button)
        } else if (floatingViewData is ImageData) {
            var isLottie = false
            parentContainer.setVisibility(0)
            val animationData = floatingViewData.animationData
            if (animationData != null) {
                val lottieView = ZLottieAnimationView(this)
                lottieView.layoutParams = FrameLayout.LayoutParams(-2, -2)
                UiUtils.setLottieDimensions(lottieView, floatingViewData, 2.15f, R.dimen.size_52)
                lottieView.setAnimationData(animationData)
                // In the Lottie path the click goes on the container, not the animation view,
                // unlike the static image path.
                parentContainer.setOnClickListener(ClickActionDispatcher(floatingViewData, 1, lottieView, this))
                val config = tabFloatingViewData?.config
                if (config?.shouldAllowSwipeToDismiss == true) {
                    // Swipe-to-dismiss is only wired for the Lottie path.
                    setUpSwipeToDimiss(parentContainer)
                }
                if (floatingViewData.type?.name == "ROUNDED") {
                    UiUtils.setRoundedCorners(ResourceUtils.getDimen(R.dimen.sushi_spacing_extra), 0, lottieView)
                    lottieView.elevation = ResourceUtils.getDimen(R.dimen.sushi_spacing_macro)
                }
                // View.setForeground exists on plain views only from API 23, so older devices get
                // no ripple overlay.
                if (Build.VERSION.SDK_INT >= 23) {
                    lottieView.foreground = AppCompatResources.getDrawable(lottieView.context, R.drawable.feedback_ripple_white_overlay)
                }
                val visibilityDuration = tabFloatingViewData?.config?.visibilityDuration
                // Restart the food rescue timer that hides the floating view after its visibility duration
                foodRescueHandler.countDownTimer?.cancel()
                foodRescueHandler.countDownTimer = null
                if (visibilityDuration != null) {
                    // The timer starts only while the handler's lifecycle is at least RESUMED. A
                    // view set up in the background gets no timer from this call.
                    val handlerLifecycle = foodRescueHandler.lifecycle
                    if (handlerLifecycle != null &&
                        handlerLifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                        foodRescueHandler.countDownTimer == null
                    ) {
                        // The duration is taken as seconds and the timer gets milliseconds, so a
                        // duration of 5 gives 5000.
                        val durationMillis = visibilityDuration * 1000
                        foodRescueHandler.countDownTimer = FoodRescueCountDownTimer(foodRescueHandler, durationMillis).start()
                    }
                }
                parentContainer.addView(lottieView)
                isLottie = true
            }
            // Falls back to a static image when the ImageData has no animation data.
            if (!isLottie) {
                val imageView = ZRoundedImageView(this)
                imageView.layoutParams = FrameLayout.LayoutParams(-2, -2)
                UiUtils.setImageDimensions(imageView, floatingViewData, 2.15f, R.dimen.size_52)
                UiUtils.setImage(imageView, floatingViewData, null)
                imageView.setOnClickListener(FloatingImageClickListener(floatingViewData, this, 0))
                if (floatingViewData.type?.name == "ROUNDED") {
                    UiUtils.setRoundedCorners(ResourceUtils.getDimen(R.dimen.sushi_spacing_extra), 0, imageView)
                    imageView.elevation = ResourceUtils.getDimen(R.dimen.sushi_spacing_macro)
                }
                if (Build.VERSION.SDK_INT >= 23) {
                    imageView.foreground = AppCompatResources.getDrawable(imageView.context, R.drawable.feedback_ripple_white_overlay)
                }
                parentContainer.addView(imageView)
            }
            // Impressions are tracked only for ImageData, and only when this provider is non-null.
            val atomicLibraryInitProvider = com.google.gson.internal.a_2.i
            if (atomicLibraryInitProvider != null) {
                atomicLibraryInitProvider.getActionHandler().trackImpression(floatingViewData as TrackableData)
            }
        }
        val position = tabFloatingViewData?.config?.position
        if (position != null) {
            // BOTTOM_CENTER centres the container horizontally (rule 14, CENTER_HORIZONTAL). Any
            // other value, or none, aligns it to the parent's end (rule 21, ALIGN_PARENT_END). The
            // opposite rule is removed each time, so reused params never carry both.
            if (tabFloatingViewData?.config?.position == Position.BOTTOM_CENTER.type) {
                val layoutParams = parentContainer.layoutParams as? RelativeLayout.LayoutParams
                layoutParams?.removeRule(21)
                layoutParams?.addRule(14)
                parentContainer.layoutParams = layoutParams
            } else {
                val layoutParams = parentContainer.layoutParams as? RelativeLayout.LayoutParams
                layoutParams?.addRule(21)
                layoutParams?.removeRule(14)
                parentContainer.layoutParams = layoutParams
            }
        } else {
            val layoutParams = parentContainer.layoutParams as? RelativeLayout.LayoutParams
            layoutParams?.addRule(21)
            layoutParams?.removeRule(14)
            parentContainer.layoutParams = layoutParams
        }
    }

    override fun getTabData(): LiveData<TabbedPageData> {
        return getViewModel().tabbedPageData
    }

    override fun getAeroBarOffset(): Int {
        return aeroBarBottomOffset
    }

    override fun shouldShowAeroBar(): Boolean {
        // The aero bar is never shown by this activity's own decision.
        return false
    }

    override fun refreshAeroBar() {
        AeroBarHelper.refresh(this)
    }

    /**
     * Selects the tab that contains a subtab with the pending track id, keeping the current one otherwise.
     */
    fun resolveSelectedTab() {
        val trackId = initialSubTabTrackId
        // Does nothing while there is no pending track id or the tabs resource has no value yet.
        if (trackId != null) {
            val resource = getViewModel().tabsResource.value
            if (resource != null) {
                val tabs = resource.data
                selectedTab = if (tabs != null) {
                    // Each tab is checked in a fixed order: legacy subtabs when non-empty, then
                    // HomeTabSnippet items, then BaseTabSnippet items through SubTabProvider. Once
                    // a source is present, later sources are never checked, even if it holds no
                    // match.
                    val matchingTab = tabs.firstOrNull { tab ->
                        val subtabs = tab.subtabs?.takeIf { it.isNotEmpty() }
                        if (subtabs != null) {
                            return@firstOrNull subtabs.any { it.extraData?.trackId == trackId }
                        }
                        val homeTabSnippet = tab.subTabsV2?.data as? HomeTabSnippet
                        val homeTabItems = homeTabSnippet?.items
                        if (homeTabItems != null) {
                            return@firstOrNull homeTabItems.any { it.extraData?.trackId == trackId }
                        }
                        val baseTabSnippet = tab.subTabsV2?.data as? BaseTabSnippet
                        val baseTabItems = baseTabSnippet?.items ?: return@firstOrNull false
                        baseTabItems.any { item ->
                            val provider = item?.tabData?.data as? SubTabProvider
                            provider?.extraData?.trackId == trackId
                        }
                    }
                    // With no match, the current selection is kept rather than cleared.
                    // initialSubTabTrackId is not reset here.
                    matchingTab?.id ?: selectedTab
                } else {
                    selectedTab
                }
            }
        }
    }

    override fun handleFoodRescueEvent(eventType: String?, message: String?) {
        foodRescueHandler.handleFoodRescueEvent(eventType, message)
    }

    fun isCurrentTab(tabEnum: TabEnum?): Boolean {
        val viewPager = getBinding().viewPager
        val currentItem = viewPager.currentItem
        val tabs = pagerAdapter?.tabs
        // With no adapter, tab is null, so this returns true exactly when tabEnum is null.
        val tab = if (tabs != null) ListHelper.get(currentItem, tabs) as Tab? else null
        return tab?.id == tabEnum
    }

    fun resetFloatingViews() {
        if (isFloatingViewShifted) {
            isFloatingViewShifted = false
            val floatingPipContainer = getBinding().floatingPipContainer
            UiUtils.resetTranslation(floatingPipContainer)
            val floatingViewContainer = getBinding().floatingViewContainer
            UiUtils.resetTranslation(floatingViewContainer)
            val centreFloatingViewContainer = getBinding().centreFloatingViewContainer
            UiUtils.resetTranslation(centreFloatingViewContainer)
        }
    }

    override fun onMenuPageRefresh(menuRefreshPageData: MenuRefreshPageData?) {
    }

    fun shiftFloatingViews(offset: Float) {
        // The flag keeps repeated calls from stacking translations. Only resetFloatingViews or
        // onSlideOffset clears it.
        if (!isFloatingViewShifted) {
            isFloatingViewShifted = true
            // A zero offset falls back to the size_48 dimension, so a caller with no measured
            // offset still moves the views.
            val shift = if (offset == 0.0f) ResourceUtils.getDimen(R.dimen.size_48) else offset
            val floatingPipContainer = getBinding().floatingPipContainer
            UiUtils.translateUp(floatingPipContainer, shift)
            val floatingViewContainer = getBinding().floatingViewContainer
            UiUtils.translateUp(floatingViewContainer, shift)
            val centreFloatingViewContainer = getBinding().centreFloatingViewContainer
            UiUtils.translateUp(centreFloatingViewContainer, shift)
        }
    }

    override fun onSlideOffset(slideOffset: Float) {
        val viewModel = getViewModel()
        viewModel.slideStateLiveData.value = true
        viewModel.slideOffset = slideOffset
        if (slideOffset > 0.0f) {
            // The flag is cleared first so the guard in shiftFloatingViews lets each positive
            // offset through, even while the views are already shifted. Zero or negative offsets
            // leave the views where they are.
            isFloatingViewShifted = false
            shiftFloatingViews(slideOffset)
        }
    }

    fun dispatchStateToFragments(flag: Boolean) {
        // Only fragments attached directly to this FragmentManager are notified; nested child
        // fragments are not reached.
        val list = supportFragmentManager.fragments
        for (fragment in list) {
            val listener = fragment as? HomeFragmentStateListener
            listener?.onStateChanged(flag)
        }
    }

    override fun onCartRefresh(refreshGenericCartData: RefreshGenericCartData?) {
    }

    override fun applyProfileImage(updateProfileActionData: UpdateProfileActionData?) {
        val viewModel = getViewModel()
        if (updateProfileActionData != null) {
            val image = updateProfileActionData.image
            if (image != null) {
                // The header data is changed in place. This method posts no new LiveData value
                // itself.
                val resource = viewModel.repository.homeDataLiveData.value
                val searchSnippetHeaderData = resource?.data?.searchSnippetHeaderData
                searchSnippetHeaderData?.setImage(image)
            }
        }
    }

    override fun <T> get(clazz: Class<T>, obj: Any?): T? {
        // Always returns null after the check, so this activity provides no interfaces by lookup.
        InterfaceProvider.Defaults.check(clazz)
        return null
    }

    override fun getHeaderData(): LiveData<SearchSnippetHeaderData> {
        return getViewModel().headerData
    }

    override fun refreshFragments(genericRefreshData: GenericRefreshData?) {
        // Like dispatchStateToFragments, this reaches only top-level fragments.
        val list = supportFragmentManager.fragments
        for (fragment in list) {
            val listener = fragment as? GenericRefreshAction.Listener
            listener?.refreshFragments(genericRefreshData)
        }
    }

    override fun setNavBarColor(color: Int) {
        // Window.setNavigationBarColor requires API 21.
        window.navigationBarColor = color
    }

    override fun updateAeroBarState() {
        AeroBarHelper.updateAeroBar(this, false, true)
    }
}
