package com.application.zomato.tabbed.home

import android.animation.ObjectAnimator
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.app.AppFeatureFlags
import com.application.zomato.app.CommonLib
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.application.zomato.databinding.HomeActivityBinding
import com.application.zomato.main.MainActivityCommunicator
import com.application.zomato.tabbed.data.HomeData
import com.library.zomato.commonskit.sharedpref.ZBasePreferencesManager
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.foodRescue.fragment.ZomatoFoodRescueBottomSheet
import com.library.zomato.ordering.foodRescue.mqtt.FoodRescueHandlerImpl
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchListener
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcher
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.zcommons.aerobar.AeroBarListener
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseClasses.ChildFragmentCommunicator
import com.zomato.android.zcommons.baseClasses.ChildFragmentHost
import com.zomato.android.zcommons.baseinterface.NavigationBarConfig
import com.zomato.android.zcommons.baseinterface.NavigationBarConfigProvider
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.RefreshActionHelper
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarHelper
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationTabProvider
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivityWithAeroBar
import com.zomato.android.zcommons.uploadManager.UploadManagerListener
import com.zomato.android.zcommons.utils.DeferredDeeplinkBroadcastReceiver
import com.zomato.appupdate.utils.AppUpdateListener
import com.zomato.commons.common.PullToRefreshAudioHelperImpl
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListHelper
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.library.locations.LocationsManager
import com.zomato.library.locations.fragment.ConsumerLocationFragment
import com.zomato.mqtt.MqttListener
import com.zomato.notifications.permission.NotificationPermissionHelper
import com.zomato.performance.monitoring.MonitorPerformance
import com.zomato.ui.atomiclib.data.StatusBarConfig
import com.zomato.ui.atomiclib.data.action.ActionItemClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.lib.data.action.ActionHandler
import com.zomato.ui.lib.data.action.BlockerConfigData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.OrpRefreshPageListener
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.utils.BottomSheetStateCallback
import com.zomato.ui.lib.utils.CentreFloatingViewProvider
import com.zomato.ui.lib.utils.PullToRefreshListener
import com.zomato.ui.lib.utils.ViewUtils2
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener

@MonitorPerformance(reportJank = true)
class HomeActivity :
    ZToolBarActivityWithAeroBar(),
    LocationFetchListener,
    MainActivityCommunicator,
    HomeNavigationContract,
    AeroBarListener,
    NavigationBarConfigProvider,
    ChildFragmentHost,
    DeferredDeeplinkBroadcastReceiver.Listener,
    UploadManagerListener,
    ActionHandler,
    SharedPreferences.OnSharedPreferenceChangeListener,
    androidx.lifecycle.o,
    BottomNavigationBarHelper.Listener,
    OrpRefreshPageListener,
    RefreshActionHelper.Listener,
    AutoScrollListener,
    AppUpdateListener,
    PullToRefreshListener,
    GenericFormBottomSheet.Listener,
    BottomNavigationTabProvider,
    MqttListener,
    ActionItemClickListener,
    CentreFloatingViewProvider {

    companion object {

        @JvmStatic
        fun detectLocation(activity: HomeActivity) {
            activity.checkLocationAndLoad(false, false, true)
        }

        @JvmStatic
        fun createTranslationYAnimator(itemView: View, from: Float?, to: Float): ObjectAnimator? {
            try {
                if (from == null) {
                    val animator = ObjectAnimator.ofFloat(itemView, View.TRANSLATION_Y, to)
                    animator.duration = 300L
                    return animator
                }
                val animator = ObjectAnimator.ofFloat(itemView, View.TRANSLATION_Y, from, to)
                animator.duration = 300L
                return animator
            } catch (e: Exception) {
                CrashLogger.logException(e)
                return null
            }
        }

        // Expands or collapses the header depending on scroll direction and how far it has moved
        @JvmStatic
        fun onHeaderScroll(activity: HomeActivity, isScrollingUp: Boolean, offset: Float) {
            // A threshold of 0 disables header tracking. Example: threshold 100 and translationY
            // -40 gives abs 40, so scrolling up expands while scrolling down does nothing until
            // abs passes 100.
            if (activity.viewModel.headerScrollThreshold != 0f) {
                try {
                    val abs = Math.abs(activity.binding.topContainer.translationY)
                    if (isScrollingUp && abs <= activity.viewModel.headerScrollThreshold) {
                        // Running animators are cancelled first so they do not fight the offset
                        // being applied.
                        activity.fabAnimator?.cancel()
                        activity.floatingViewAnimator?.cancel()
                        activity.expandHeader(offset)
                    } else if (!isScrollingUp && abs > activity.viewModel.headerScrollThreshold) {
                        activity.fabAnimator?.cancel()
                        activity.floatingViewAnimator?.cancel()
                        activity.collapseHeader(offset)
                    }
                } catch (e: Exception) {
                    CrashLogger.logException(e)
                }
            }
        }
    }

    var calvizoDeeplink: String? = null
    var initialSubTabTrackId: String? = null
    var extraParams: HashMap<String, String>? = null
    var goldToggleHelper: GoldToggleView? = null
    var toggleData: ToggleData? = null
    var cachedFlag: Boolean? = null
    val pullToRefreshAudioHelper = PullToRefreshAudioHelperImpl()
    val foodRescueHandler = FoodRescueHandlerImpl()

    var isTabsLoaded = false
    var pageType: PageTypeEnum? = null

    var foodRescueBottomSheet: ZomatoFoodRescueBottomSheet? = null
    var pendingFlag = false
    var aeroBarOffset = 0

    override fun onUploadsCompleted() {}
    override fun onMqttConnect() {
        foodRescueHandler.onMqttConnect()
    }

    /**
     * The toggle view is reset before the state is refreshed, and observers of goldStateLD are
     * told false last.
     */
    override fun resetGoldToggle() {
        goldToggleHelper?.reset()
        refreshGoldState()
        viewModel.goldStateLD.value = false
    }

    val backPressListener = HomeIndexedObserver(this, 6)

    val appEventListener = HomeCallbackObserver(this, 6)


    override fun onAppUpdateAvailable() {}

    val walletEventListener = HomeRunnableObserver(this, 7)

    val homeDataObserver = HomeIndexedObserver(this, 7)

    override fun removeCentreFloatingView() {
        viewModel.onCentreFloatingViewRemoved()
        binding.centreFloatingViewContainer.let {
            ViewUtils2.clearViewState(it)
            it.removeAllViews()
        }
    }

    override fun isAeroBarEnabled(): Boolean = hasAeroBar

    override fun getCentreFloatingViewContainer(): FrameLayout = binding.centreFloatingViewContainer

    override fun playPullToRefreshSound() {
        pullToRefreshAudioHelper.play()
    }

    override fun onMqttReconnect() {
        foodRescueHandler.onMqttReconnect()
    }

    override fun onMqttTopicsUpdate(topic: Array<String>) {
        foodRescueHandler.onMqttTopicsUpdate(topic)
    }

    override fun onMqttConnectionLost() {
        foodRescueHandler.onMqttConnectionLost()
    }

    override fun onMqttDisconnect() {
        foodRescueHandler.onMqttDisconnect()
    }

    override fun onRefreshRequested() {
        refreshHomePage()
    }

    var bottomSheetCallback: BottomSheetStateCallback? = null

    var isTabSelected = false

    var locationFetcher: DeviceLocationFetcher? = null

    fun handleBlockersAndLocationPrompt() {
        val homeData: HomeData? = viewModel.repo.homeDataLD.value?.data
        val blockerItems: List<BlockerItemData>? = homeData?.blockerItems
        // handledBlockers is null only when there are no blocker items or the location flow is
        // active. Any non-null list, even an empty one, makes this Unit, so the location prompt
        // branch below is skipped.
        val handledBlockers = blockerItems?.takeIf { !LocationsManager.isLocationFlowActive }?.let { blockerItemDataList ->
            val model = viewModel
            for (data in blockerItemDataList) {
                // Each blocker is marked shown right after its impression is tracked, so the next
                // shouldShowBlocker check sees it.
                if (ZBasePreferencesManager.shouldShowBlocker(data.blockerConfig)) {
                    val blockerConfig: BlockerConfigData? = data.blockerConfig
                    if (blockerConfig?.type == "click_action") {
                        // Only "click_action" blockers publish data, and blockerData that is not
                        // ActionItemData publishes null.
                        model.clickActionLD.value = data.blockerData as? ActionItemData
                    }
                    UiKitTracker.trackBlockerEvent(data, "impression", null, null, null)
                    ZBasePreferencesManager.markBlockerShown(data.blockerConfig)
                }
            }
        }
        // This runs until one prompt has actually been displayed, because isTabsLoaded only
        // becomes true when promptShown is true.
        if (handledBlockers == null && !isTabsLoaded) {
            val model = viewModel
            val locationPrompt: ZomatoLocation.LocationPrompt? =
                model.repo.homeDataLD.value?.data?.location?.locationPrompt?.also {
                    model.isLocationPromptShown = true
                }
            val isGpsOffPrompt = locationPrompt?.type == "home_gps_off_prompt"
            var promptShown = false
            // A prompt can only be shown when the server sent one and locationFlowPending is still
            // true. fetchSavedLocationOrAsk clears that flag while the location fragment is open.
            if ((!isGpsOffPrompt || gpsOffPromptPending || locationPrompt?.type != "LOCATION_UPDATION_PROMPT" || isDataLoaded ||
                    locationPrompt.type != "home_precise_location_denied_prompt" || isActivityStarted) &&
                locationPrompt != null && locationPrompt.takeIf { locationFlowPending } != null
            ) {
                // Prompts are only shown on a ConsumerLocationFragment page. On any other tab
                // promptShown stays false and the flow is re-armed below.
                val currentFragment: Fragment? = pagerAdapter?.getFragment(binding.viewPager.currentItem)
                val fragment = currentFragment as? ConsumerLocationFragment
                if (fragment != null) {
                    if (locationPrompt.type == "home_gps_off_prompt") {
                        // Each typed prompt has a one-shot flag that starts true and is cleared
                        // before showing. So each type is shown at most once per activity
                        // instance, even if showLocationPrompt returns false.
                        if (gpsOffPromptPending) {
                            gpsOffPromptPending = false
                            promptShown = fragment.showLocationPrompt(locationPrompt)
                        }
                    } else if (locationPrompt.type == "LOCATION_UPDATION_PROMPT") {
                        if (isDataLoaded) {
                            isDataLoaded = false
                            promptShown = fragment.showLocationPrompt(locationPrompt)
                        }
                    } else if (locationPrompt.type == "home_precise_location_denied_prompt") {
                        if (isActivityStarted) {
                            isActivityStarted = false
                            promptShown = fragment.showLocationPrompt(locationPrompt)
                        }
                    } else {
                        promptShown = fragment.showLocationPrompt(locationPrompt)
                    }
                }
            }
            // When nothing is displayed, locationFlowPending is set back to true so a later call
            // can try again.
            if (!promptShown) {
                if (!locationFlowPending) {
                    locationFlowPending = true
                }
                viewModel.onNoLocationPromptShown()
            } else {
                isTabsLoaded = true
            }
        }
    }

    override fun getCurrentTabId(): TabEnum? {
        pagerAdapter?.tabs?.let { tabs ->
            val tab = ListHelper.getItemSafely(binding.viewPager.currentItem, tabs) as Tab?
            if (tab != null) {
                return tab.id
            }
        }
        return null
    }

    override fun startLoginForResult(onPostLogin: (Context) -> Unit, pendingResult: Boolean?) {
        // The callback and result flag are kept on the activity while login runs.
        pendingAction = onPostLogin
        this.pendingResult = pendingResult
        CommonLib.startLogin(true, this, "HomePage", null)
    }

    fun fetchSavedLocationOrAsk(trackPerf: Boolean) {
        if (LocationKit.getCachedLocation() != null) {
            if (trackPerf) {
                PerfTracker.start("LOCATION_DETECTION_MANUAL")
                JumboPerfTrace.start("LOCATION_DETECTION_MANUAL")
            }
            viewModel.onLocationReceived(LocationKit.getCachedLocation())
        } else {
            // commitNow attaches the fragment before this method returns, so the caller's
            // afterLocationDetection runs with it in place.
            supportFragmentManager.beginTransaction()
                .add(R.id.full_container, HomeLocationFragment(), "home_location_fragment")
                .commitNow()
            // Clearing this stops handleBlockersAndLocationPrompt from showing a prompt while this
            // fragment handles location.
            locationFlowPending = false
        }
    }

    fun startLocationFetch() {
        val model = viewModel
        // The start time and loading state are set before the listener is attached, so observers
        // see loading before any result.
        model.locationFetchStartTime = System.currentTimeMillis()
        model.locationStateLD.value = Resource.loading()
        LocationKit.getLocationFetcher().addListener(model)
        LocationKit.getLocationFetcher().fetchLocation(this, false)
    }

    fun checkLocationAndLoad(trackPerf: Boolean, forceRefresh: Boolean, useDeviceLocation: Boolean?) {
        lastBackPressTime = System.currentTimeMillis()
        // A null useDeviceLocation counts as true. Only an explicit false forces the
        // saved-location path.
        if (LocationKit.isLocationPermissionGranted() && LocationKit.isGpsEnabled() && useDeviceLocation != false) {
            if (trackPerf) {
                PerfTracker.start("LOCATION_DETECTION_AUTO")
                JumboPerfTrace.start("LOCATION_DETECTION_AUTO")
            }
            // This trace starts whether or not trackPerf is set, unlike the AUTO trace above.
            PerfTracker.start("LOCATION_DETECTION_WITH_DATA")
            JumboPerfTrace.start("LOCATION_DETECTION_WITH_DATA")
            // A missing intent gives null, which the == true check treats like false.
            val showPermissionScreen = intent?.getBooleanExtra("should_show_notification_permission_screen", false)
            val canAskPermission = NotificationPermissionHelper.canAskPermission()
            val featureFlags: AppFeatureFlags = ZomatoApp.featureFlags
            val isScreenEnabled = featureFlags.showNotificationPermissionScreen
            val isPermissionMissing = !NotificationPermissionHelper.isPermissionGranted()
            // All four conditions must hold. When the permission screen is added, this method
            // neither loads home data nor calls afterLocationDetection.
            if (showPermissionScreen == true && canAskPermission && isScreenEnabled && isPermissionMissing) {
                val fragment = NotificationPermissionsFragment()
                fragment.notificationTracker = NotificationKitTrackerImpl()
                // Plain commit is asynchronous, unlike the commitNow used for the location
                // fragment.
                supportFragmentManager.beginTransaction()
                    .add(R.id.full_container, fragment, "notification_permission_fragment")
                    .commit()
            } else {
                viewModel.loadHomeData(forceRefresh, false, false)
                afterLocationDetection()
            }
        } else {
            // afterLocationDetection runs on this path whether the cached location was used or the
            // location fragment was added.
            fetchSavedLocationOrAsk(trackPerf)
            afterLocationDetection()
        }
    }

    override fun handleActionClick(data: ActionItemData?) {
        viewModel.handleClickAction(data)
    }

    override fun onOrpRefreshPage(data: ORPRefreshPageData?) {}

    override fun provideNavigationBarConfig(): NavigationBarConfig {
        val fragment = supportFragmentManager.findFragmentByTag("DrawerFragment")
        // The drawer config is used only when the drawer fragment is added and a drawer config
        // exists. Otherwise this falls through to the current page.
        if (fragment?.takeIf { it.isAdded } != null) {
            NavigationBarConfig.drawerNavigationBarConfig?.let { return it }
        }
        val currentFragment = pagerAdapter?.getFragment(binding.viewPager.currentItem) as? BaseFragment
        return if (currentFragment != null) {
            currentFragment.getNavigationBarConfig()
        } else {
            // Used when there is no adapter or the current page is not a BaseFragment.
            super.provideNavigationBarConfig()
        }
    }

    override fun onProfileRefresh(data: RefreshProfileData?) {}

    fun getTabsShimmerView(): ViewGroup? {
        val featureFlags: AppFeatureFlags = ZomatoApp.featureFlags
        // With the flag on, a dedicated shimmer root is returned for priority or regular tabs.
        // Otherwise the shared ShimmerView is used.
        if (featureFlags.useTabsShimmerLayout) {
            return if (BasePreferencesManager.getBoolean("show_priority_bottom_tabs", false)) {
                binding.priorityTabsShimmer.shimmerRoot
            } else {
                binding.tabsShimmer.shimmerRoot
            }
        }
        if (BasePreferencesManager.getBoolean("show_priority_bottom_tabs", false)) {
            // The priority layout is applied only when that preference is true. Otherwise the view
            // keeps the layout it already has.
            val view: ShimmerView? = binding.shimmerLayout.findViewById(R.id.shimmerView)
            view?.setShimmerLayout(R.layout.shimmer_home_priority_tabs)
        }
        val view: ShimmerView? = binding.shimmerLayout.findViewById(R.id.shimmerView)
        return view
    }

    override fun getGoldStateLiveData(): MutableLiveData<Boolean> = viewModel.goldStateLD

    override fun getCurrentChildFragment(): ChildFragmentCommunicator? {
        val currentItem = binding.viewPager.currentItem
        val fragment = pagerAdapter?.takeIf { it.h() > currentItem }?.getFragment(currentItem)
        return fragment as? ChildFragmentCommunicator
    }

    var fabAnimator: ObjectAnimator? = null
    var floatingViewAnimator: ObjectAnimator? = null

    /**
     * Always true, so isAeroBarEnabled always returns true.
     */
    val hasAeroBar = true
    var lastBackPressTime: Long? = null
    lateinit var binding: HomeActivityBinding

    var pagerAdapter: HomeFragmentPagerAdapter? = null
    var pendingAction: ((Context) -> Unit)? = null
    var pendingResult: Boolean? = null
    var statusBarConfig: StatusBarConfig? = null
    /**
     * ViewModelProvider returns the same instance for this activity across configuration changes.
     * The repo and factory are only used when it is first created.
     */
    val viewModel: HomeViewModel by lazy {
        val repo = HomeRepoProvider.provideHomeRepo()
        val factory = HomeViewModel.Factory(repo)
        ViewModelProvider(this, factory).get(HomeViewModel::class.java)
    }

    val pipObserver by lazy {
        HomePipLifecycleObserver(this, viewModel)
    }

    val nitroOverlayData = NitroOverlayData()

    /**
     * These start true and are consumed in handleBlockersAndLocationPrompt. locationFlowPending is
     * also re-armed there and cleared by fetchSavedLocationOrAsk.
     */
    var locationFlowPending = true
    var gpsOffPromptPending = true

    var isActivityStarted = true

    var isDataLoaded = true

    var selectedTab: TabEnum? = null

    val goldFabTour by lazy {
        MutableLiveData<Boolean>()
    }
    /**
     * Posted work runs on the main thread whatever thread posts it.
     */
    val handler by lazy {
        Handler(Looper.getMainLooper())
    }

}
