package com.application.zomato.tabbed.home

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.GestureDetector
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.app.RequestWrapper
import com.application.zomato.app.ZomatoApp
import com.application.zomato.main.MainCommunicator
import com.application.zomato.npsreview.view.MultiTouchListener
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.utils.HomeEvent
import com.library.zomato.commonskit.commons.CleverTapHelper
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.GenericEventTable
import com.library.zomato.ordering.foodRescue.fragment.ZomatoFoodRescueBottomSheet
import com.library.zomato.ordering.foodRescue.mqtt.FoodRescueHandlerImpl
import com.library.zomato.ordering.utils.CartEvent
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCallback
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcher
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.zcommons.aerobar.AeroBarCommunicator
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.aerobar.AeroBarManager
import com.zomato.android.zcommons.baseClasses.ActivityCommunicator
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.baseinterface.NavigationBarConfig
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallBackListener
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallback
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.permissions.PermissionData
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.refreshAction.RefreshActionHandler
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarCommunicator
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivityWithAeroBar
import com.zomato.android.zcommons.uploadManager.UploadManagerCallback
import com.zomato.android.zcommons.utils.DeferredDeeplinkBroadcastReceiver
import com.zomato.appupdate.utils.AppUpdateListener
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.UiEventLogger
import com.zomato.crystal.data.CrystalEvent
import com.zomato.mqtt.MqttConnectionListener
import com.zomato.performance.monitoring.MonitoredScreen
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.data.StatusBarConfig
import com.zomato.ui.atomiclib.data.action.ActionItemCommunicator
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.SnippetCache
import com.zomato.ui.atomiclib.utils.ThemeUtils
import com.zomato.ui.lib.data.action.ActionClickHandler
import com.zomato.ui.lib.data.action.ActionHandlerProvider
import com.zomato.ui.lib.utils.CustomFlingGestureListener
import com.zomato.ui.lib.utils.DisposableHelper
import com.zomato.ui.lib.utils.ScreenInteractionListener
import com.zomato.ui.lib.utils.UiCommunicator
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import com.zomato.walletkit.wallet.utils.WalletEvent

@MonitoredScreen(reportJank = true)
class HomeActivity :
    ZToolBarActivityWithAeroBar(),
    LocationFetcherCallback,
    MainCommunicator,
    HomeCommunicator,
    AeroBarCommunicator,
    UserLoggedInCallback,
    ActivityCommunicator,
    DeferredDeeplinkBroadcastReceiver.DeferredDeeplinkListener,
    UploadManagerCallback,
    ActionClickHandler,
    SharedPreferences.OnSharedPreferenceChangeListener,
    androidx.lifecycle.o,
    BottomNavigationBar.Listener,
    ActionHandlerProvider,
    RefreshActionHandler.Callback,
    AutoScrollListener,
    AppUpdateListener,
    ScreenInteractionListener,
    GenericFormBottomSheet.Communicator,
    BottomNavigationBarCommunicator,
    MqttConnectionListener,
    ActionItemCommunicator,
    UiCommunicator {

    // Lazy Variables
    val viewModelLazy: Lazy<HomeViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        // NONE mode does no locking, so this must only be read from the main thread. The provider
        // scopes the view model to this activity.
        ViewModelProvider(this)[HomeViewModel::class.java]
    }
    val pipLifecycleObserverLazy: Lazy<HomePipLifecycleObserver> = lazy { HomePipLifecycleObserver(this) }

    var goldToggleHelper: GoldToggleView? = null
    var toggleData: ToggleData? = null
    var cachedFlag: Boolean? = null
    var foodRescueBottomSheet: ZomatoFoodRescueBottomSheet? = null

    val foodRescueHandler = FoodRescueHandlerImpl()
    val backPressListener = HomeIndexedObserver(this, 6)
    val appEventListener = HomeCallbackObserver(this, 6)
    val walletEventListener = HomeRunnableObserver(this, 7)
    val cartEventListener = HomeIndexedObserver(this, 7)
    var bottomSheetCallback: DisposableHelper? = null
    val handlerLazy: Lazy<Handler?> = lazy { Handler(Looper.getMainLooper()) }
    var locationFetcher: DeviceLocationFetcher? = null

    companion object {
        private const val FRAGMENT_TAG_LOCATION = "home_location_fragment"
        /**
         * 15 * 60 * 1000 = 900,000 ms, which is fifteen minutes.
         */
        private const val THRESHOLD_TIME_MILLISECONDS: Long = 15 * 60 * 1000
        private const val DRAWER_FRAGMENT_TAG = "DrawerFragment"
        private const val REQUEST_ACCESS_FINE_LOCATION = 3
        private const val REQUEST_PERMISSION_FOR_VOICE_SEARCH = 7
    }

    var lastBackPressTime: Long? = null
    var pagerAdapter: HomeFragmentPagerAdapter? = null

    override fun onDestroy() {
        LocationKit.getInstance().removeLocationListener(this)
        intent?.removeExtra("should_show_notification_permission_screen")

        super.onDestroy()
        // These fields are cleared after super so the handler keeps no reference to this activity
        // or its lifecycle. The timer is cancelled so it cannot tick into a destroyed screen.
        foodRescueHandler.context = null
        foodRescueHandler.lifecycle = null
        foodRescueHandler.listener = null
        foodRescueHandler.countDownTimer?.cancel()
        foodRescueHandler.countDownTimer = null
        // When the aero bar is lifecycle-bound, onStart and onStop add and remove the observer.
        // Otherwise it stays registered until here.
        if (!ZomatoApp.aeroBarConfig.isLifecycleBound()) {
            AeroBarManager.removeObserver(this)
        }
        UserLoggedInCallBackListener.removeListener(this)
        BasePreferencesManager.preferences.unregisterOnSharedPreferenceChangeListener(this)
        UploadManager.getInstance().removeCallback(this)
        RequestWrapper.clearCache()
        RequestWrapper.diskCache.close()
        bottomSheetCallback?.dispose()
        val eventBus = EventBus
        // Each unregister matches one listener field above. A listener left registered would keep
        // this activity reachable from the bus.
        eventBus.unregister(CrystalEvent, backPressListener)
        eventBus.unregister(HomeEvent, appEventListener)
        eventBus.unregister(WalletEvent, walletEventListener)
        eventBus.unregister(CartEvent, cartEventListener)

        SnippetCache.clear()
        // A null token removes every pending callback and message on the main-looper handler.
        handlerLazy.value?.removeCallbacksAndMessages(null)
        locationFetcher?.callback = null
        locationFetcher = null
        toggleData = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleDeeplinkIntent(intent)
        // A sub-tab target in the new intent closes the drawer so the requested tab is visible.
        if (intent
                ?.extras
                ?.getString("initial_sub_tab_track_id") != null
        ) {
            setDrawerFragmentVisible(false)
        }
    }

    override fun onPause() {
        super.onPause()
        val aeroBarContainer = AeroBarHelper.getAeroBarContainer(this)
        // The aero bar view for this activity is tagged with its hashCode, so only this screen's
        // view is removed on pause.
        val preExistingView = aeroBarContainer?.findViewWithTag<View>(hashCode())
        if (preExistingView != null) {
            AeroBarHelper.removeAeroBarView(preExistingView)
        }

        BasePreferencesManager.putBoolean("is_tab_default_selected", true)
        InstantCartManagerImpl.handler.post(IndexedRunnable(1))
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        LocationKit.getInstance().addLocationListener(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_ACCESS_FINE_LOCATION -> {
                // UPDATING LOCATION IN HomeLocationFragment
                val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_LOCATION)
                // When the location fragment is present, it handles the result. Otherwise the
                // update flow is restarted here.
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
                } else {
                    // Activate update location flow again
                    if (grantResults.isNotEmpty() && PermissionChecks.hasLocationPermission(this)) {
                        CleverTapHelper.pushEvent(
                            TrackerHelper.getClevertapEventWithDefaultProperties("Location_Permission_Given"),
                        )
                        requestLocationUpdates()
                    } else {
                        if (permissions.isNotEmpty()) {
                            PermissionDialogHelper.showPermissionDeniedDialog(
                                PermissionData(permissions[0], this),
                                this, requestCode, true, null,
                            )
                        } else {
                            viewModel.onLocationPermissionDenied()
                        }
                    }
                }
            }
            REQUEST_PERMISSION_FOR_VOICE_SEARCH -> {
                // If the permission is still not granted, the denial dialog is shown. Otherwise
                // the result goes to the current tab's fragment, if it is a TabsFragment.
                if (permissions.isNotEmpty() &&
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.RECORD_AUDIO,
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    PermissionDialogHelper.showPermissionDeniedDialog(
                        PermissionData(permissions[0], this),
                        this, requestCode, true, null,
                    )
                } else {
                    (
                        pagerAdapter
                            ?.getFragment(binding.viewPager.currentItem) as? TabsFragment
                        )?.onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            }
        }
    }

    override fun onResume() {
        UiEventLogger.log("HOME", UI_TYPE.APPLICATION, UI_EVENT_TYPE.ON_RESUME_REACHED)
        super.onResume()

        handleDeeplinkLaunch()
        viewModel.updateCurrentTab(binding.viewPager.currentItem, false, true)
        // With an empty or missing pager adapter there are no tabs yet, so no timed refresh is
        // done.
        if ((pagerAdapter?.count ?: 0) != 0) {
            val refreshTime = lastBackPressTime
            // Location is refreshed only once the previous refresh is older than the threshold
            if (refreshTime != null && System.currentTimeMillis() - refreshTime > THRESHOLD_TIME_MILLISECONDS) {
                // The old value is read before the overwrite so the view model receives both the
                // previous and the new refresh time.
                val oldTime = lastBackPressTime
                // The timestamp is moved forward even when location permission is off or disabled,
                // so the next attempt waits another full threshold.
                lastBackPressTime = System.currentTimeMillis()
                viewModel.previousRefreshTime = oldTime ?: 0L
                viewModel.lastRefreshTime = lastBackPressTime ?: 0L
                if (LocationKit.isLocationPermissionGranted() && LocationKit.isLocationEnabled()) {
                    // jumbo
                    Jumbo.sendEvent(
                        GenericEventTable.Builder().apply {
                            eventId = "location_refreshed_after_timeout"
                            actionType = oldTime.toString()
                            additionalInfo = lastBackPressTime.toString()
                            latitude = LocationKit.getInstance().currentLatLng.latitude.toString()
                            longitude = LocationKit.getInstance().currentLatLng.longitude.toString()
                        }.build(),
                    )
                    viewModel.refreshLocation(false, true, true)
                }
            }
        }

        // This is true from resume until onStop sets it back to false.
        cachedFlag = true
        val fragmentByTag = supportFragmentManager.findFragmentByTag(DRAWER_FRAGMENT_TAG)
        val currentItem = binding.viewPager.currentItem
        val tabType = (binding.viewPager.adapter as? HomeFragmentPagerAdapter)
            ?.tabs
            ?.let { tabs -> ListUtils.getItemAt(currentItem, tabs) }
            ?.id

        // The drawer takes priority over the tab when choosing the status bar. The events tab gets
        // a black bar with dark-bar settings, and every other case uses the theme.
        if (fragmentByTag != null && fragmentByTag.isAdded) {
            window?.statusBarColor = ResourceUtils.getColor(R.color.color_transparent)
        } else if (tabType == "TAB_TYPE_EVENTS_V2") {
            window?.statusBarColor = ResourceUtils.getColor(R.color.sushi_black)
            StatusBarUtils.setDarkStatusBar(this)
        } else {
            StatusBarConfig.applyTo(this, ThemeUtils.getStatusBarTheme(this), 1)
        }
        AeroBarHelper.pendingData = null
    }

    override fun onRightButtonClicked(alpha: ActionItemData?) {
        viewModel.handleClickAction(alpha)
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?,
    ) {
        if (key == "gold_mode_status") {
            goldToggleHelper?.let { toggle ->
                val isChecked = sharedPreferences?.getBoolean(key, false) ?: false
                val toggleSwitch = toggle.toggleSwitch
                // The programmatic flag is raised only when the switch actually changes, right
                // before the assignment, so the toggle can tell this from a user tap.
                if (isChecked != toggleSwitch.isChecked) {
                    toggle.isUpdatingProgrammatically = true
                    toggleSwitch.isChecked = isChecked
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (ZomatoApp.aeroBarConfig.isLifecycleBound()) {
            AeroBarManager.addObserver(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (ZomatoApp.aeroBarConfig.isLifecycleBound()) {
            AeroBarManager.removeObserver(this)
        }
        cachedFlag = false
    }

    override fun getCartLocationData(data: BottomStickySnippetData): CartLocationData? {
        // The super result is discarded, and this always returns null.
        super<GenericFormBottomSheet.Communicator>.getCartLocationData(data)
        return null
    }

    override fun showDrawer() {
        // Picture-in-picture is turned off and the food rescue sheet dismissed before the drawer
        // covers the screen. The isAdded check skips a sheet that is not attached.
        pipLifecycleObserverLazy.value.setPipEnabled(false)
        if (foodRescueBottomSheet?.isAdded == true) {
            foodRescueBottomSheet?.dismiss()
        }

        setDrawerFragmentVisible(true)
        propagateToFragments(true)
    }

    override fun isDrawerHidden(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag(DRAWER_FRAGMENT_TAG)
        // This is true both when no drawer fragment exists and when one exists but is not added.
        return fragment == null || !fragment.isAdded
    }

    fun setDrawerFragmentVisible(drawerFragmentVisible: Boolean) {
        if (drawerFragmentVisible) {
            StatusBarUtils.setLightStatusBar(this)
            window?.statusBarColor = ResourceUtils.getColor(R.color.color_transparent)
            configureNavigationBar(NavigationBarConfig.DEFAULT)
            supportFragmentManager.commit(allowStateLoss = true) {
                val drawerFragment = DrawerFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("ShouldShowToolbar", true)
                    }
                }
                add(R.id.full_container, drawerFragment, DRAWER_FRAGMENT_TAG)
                // The drawer is put on the back stack so back pops it off the full container.
                addToBackStack(DRAWER_FRAGMENT_TAG)
            }
        } else {
            window?.statusBarColor = ResourceUtils.getColor(R.color.status_bar_color)

            val drawerFragment = supportFragmentManager.findFragmentByTag(DRAWER_FRAGMENT_TAG)
            if (drawerFragment != null) {
                // A plain commit throws if state is already saved, so closing must happen before
                // onSaveInstanceState. Opening uses allowStateLoss and has no such limit.
                supportFragmentManager.commit(allowStateLoss = false) {
                    remove(drawerFragment)
                }
            }
            configureNavigationBar(getNavigationBarConfig())
        }
    }

    override fun refreshTrBookingPage(refreshActionData: RefreshTrBookingPageActionData?) {
    }

    override fun getBottomOffset(): Int? {
        val aeroBarSheet: View? = binding.rootLayout.findViewById(R.id.aero_bar_bottom_sheet)
        val aerobarRadius = ResourceUtils.getDimensionPixelOffset(R.dimen.size_20)
        val bottomHeight = binding.bottomContainer.measuredHeight
        // The bottom container height, plus the aero bar sheet height minus the size_20 offset
        // when the sheet exists. For example, 150 + (200 − 40) = 310 px.
        return bottomHeight + (if (aeroBarSheet != null) aeroBarSheet.measuredHeight - aerobarRadius else 0)
    }

    override fun getAeroBarData(): MutableLiveData<AeroBarData> {
        viewModel
        return InstantCartManagerImpl.aeroBarData
    }

    override fun closeSideDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.END)
    }

    fun handleDeeplinkLaunch() {
        val deeplinkToLaunch = BasePreferencesManager.getString("DEEPLINK_URL_KEY", "")
        val launchProbability = BasePreferencesManager.getInt("deeplink_launch_counter", -1)
        val trackingUrl = BasePreferencesManager.getString("DEEPLINK_TRACKING_URL_KEY", "")
        // Returning here leaves the stored keys untouched, so the deeplink waits until a location
        // is selected and is retried on a later resume.
        if (TextUtils.isEmpty(deeplinkToLaunch) || LocationKit.getSelectedLocation() == null) {
            // Invalid Deeplink Data
            return
        }

        val shouldLaunch = launchProbability == 0
        // The counter wraps at 10,000, and the deeplink is tracked as a launch only when the
        // stored value was 0. The default of -1 stores 0 and tracks false; a stored 9,999 stores 0
        // again. The value is passed only to the tracking call, and the router below is started
        // whichever way it comes out.
        BasePreferencesManager.putInt((launchProbability + 1) % 10_000, "deeplink_launch_counter")
        if (!TextUtils.isEmpty(trackingUrl)) {
            Uri.parse(trackingUrl)?.let { ZTracker.trackDeeplink(it, shouldLaunch) }
        }
        // Both keys are cleared before the router starts, because onResume runs this check again
        // on return and would otherwise reopen the same deeplink.
        BasePreferencesManager.putString("DEEPLINK_TRACKING_URL_KEY", "")
        BasePreferencesManager.remove("DEEPLINK_TRACKING_URL_KEY")
        BasePreferencesManager.putString("DEEPLINK_URL_KEY", "")
        BasePreferencesManager.remove("DEEPLINK_URL_KEY")
        startActivity(Intent(this, DeepLinkRouter::class.java).apply {
            putExtra("isSourceInApp", true)
            putExtra("uri", deeplinkToLaunch)
        })
    }

    override fun getHomeData(): LiveData<HomeData> = viewModel.homeDataLiveData

    override fun isSubTabVisible(subTabPageType: String): Boolean {
        // With no toggle data, every sub-tab counts as not visible.
        return toggleData?.subTabVisibilityList?.contains(subTabPageType) ?: false
    }

    fun setUpSwipeToDimiss(view: View?) {
        // Swipe handling is set up only while the food rescue lifecycle is at least RESUMED. The
        // gesture detector is created once and reused.
        if (foodRescueHandler.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
            if (foodRescueHandler.gestureDetector == null) {
                foodRescueHandler.gestureDetector =
                    GestureDetector(foodRescueHandler.context, CustomFlingGestureListener(foodRescueHandler))
            }
            view?.setOnTouchListener(MultiTouchListener(foodRescueHandler, 2))
        }
    }
}
