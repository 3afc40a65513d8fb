package com.application.zomato.tabbed.home

import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.main.MainCommunicator
import com.application.zomato.user.drawer.DrawerFragment
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.foodRescue.mqtt.FoodRescueHandlerImpl
import com.library.zomato.ordering.home.HomeTabStateStore
import com.library.zomato.ordering.utils.GenericBottomSheetEventType
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.aerobar.AerobarContainerProvider
import com.zomato.android.zcommons.baseClasses.BaseActivityCallback
import com.zomato.android.zcommons.baseinterface.ActivityCommunicator
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.refreshAction.RefreshActionManager
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshMapsPageData
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarCallback
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarHelper
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivityWithAeroBar
import com.zomato.android.zcommons.tabbed.widget.HomeViewPager
import com.zomato.android.zcommons.uploadManager.UploadManagerCallback
import com.zomato.android.zcommons.utils.DeferredDeeplinkBroadcastReceiver
import com.zomato.appupdate.utils.AppUpdateCallback
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.EventObserver
import com.zomato.commons.events.EventManager
import com.zomato.commons.events.EventWrapper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.mqtt.MqttListener
import com.zomato.performance.monitoring.PerformanceMonitor
import com.zomato.ui.android.tour.models.NextTouch
import com.zomato.ui.android.utils.DialogHelper
import com.zomato.ui.atomiclib.data.SystemBarTheme
import com.zomato.ui.atomiclib.data.action.ActionItemHandler
import com.zomato.ui.atomiclib.utils.DarkModeUtils
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionHandler
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionHandler
import com.zomato.ui.lib.data.bottomsheet.DateTimePickerBottomSheetData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.utils.BottomSheetCallbackHandler
import com.zomato.ui.lib.utils.PageActionListener
import com.zomato.ui.lib.utils.UiEventListener
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback
import okhttp3.MultipartBody

@PerformanceMonitor(reportJank = true)
class HomeActivity :
    ZToolBarActivityWithAeroBar(),
    LocationFetcherCommunicator,
    MainCommunicator,
    HomeNavigationContract,
    AerobarContainerProvider,
    ActivityCommunicator,
    BaseActivityCallback,
    DeferredDeeplinkBroadcastReceiver.Listener,
    UploadManagerCallback,
    RemoveSnippetItemActionHandler,
    SharedPreferences.OnSharedPreferenceChangeListener,
    androidx.lifecycle.o,
    BottomNavigationBarHelper.TabInteractionListener,
    UpdateSnippetActionHandler,
    RefreshActionManager.RefreshListener,
    AutoScrollCallback,
    AppUpdateCallback,
    PageActionListener,
    GenericFormBottomSheet.FormCallback,
    BottomNavigationBarCallback,
    MqttListener,
    ActionItemHandler,
    UiEventListener {
    var calvizoDeeplink: String? = null
    var initialSubTabTrackId: String? = null
    var extraParams: HashMap<String, String>? = null

    var goldToggleHelper: GoldToggleView? = null

    var bottomSheetCallback: BottomSheetCallbackHandler? = null

    var isTabSelected = false
    var selectedTab: TabEnum? = null

    val foodRescueHandler = FoodRescueHandlerImpl()
    val walletEventListener = HomeRunnableObserver(this, 7)

    val lazyDependency: Lazy<*>
    val pipLifecycleObserverLazy: Lazy<HomePipLifecycleObserver>
    val goldFabTour: Lazy<HomeGoldFabTour>
    val lazyComponent: Lazy<*>

    companion object {
    }

    /**
     * Every attached fragment implementing the handler gets the update; other fragments are
     * skipped.
     */
    override fun updateSnippetInFragments(updateSnippetActionData: UpdateSnippetActionData) {
        for (fragment in supportFragmentManager.fragments) {
            (fragment as? UpdateSnippetActionHandler)?.updateSnippetInFragments(updateSnippetActionData)
        }
    }

    /**
     * Select the TAB_TYPE_CALVIZO tab if the loaded tabs contain it. Otherwise open
     * calvizoDeeplink directly and clear it. With no tabs loaded yet, the direct-open path is
     * taken.
     */
    fun handleCalvizoDeeplink(intent: Intent?) {
        val deeplink = calvizoDeeplink
        if (deeplink == null) return
        val tabData = viewModel.tabsLiveData.value?.data
        if (tabData != null) {
            tabData.forEachIndexed { index, tab ->
                if (tab.id == TabEnum.TAB_TYPE_CALVIZO) {
                    // Posted to homeContainer, so the tab switch runs after the current
                    // main-thread work instead of inside the loop.
                    binding.homeContainer.post { viewModel.selectTab(index, tab.id.id) }
                    // Non-local return out of the inline forEachIndexed. The field and the
                    // "calvizo_deeplink" extra are left set on this path.
                    return
                }
            }
        }

        QuickDeliveryInit.openDeeplink(this@HomeActivity, null, deeplink)
        // Cleared together with the extra, so handling the same intent again finds no deeplink to
        // reopen.
        calvizoDeeplink = null
        intent?.removeExtra("calvizo_deeplink")
    }

    override fun getTabById(tabId: String): Tab? {
        return viewModel.findTab(tabId)
    }

    override fun refreshMaps(data: RefreshMapsPageData) {
    }

    override fun removeSnippetItemInFragments(removeSnippetItemActionData: RemoveSnippetItemActionData) {
        for (fragment in supportFragmentManager.fragments) {
            (fragment as? RemoveSnippetItemActionHandler)?.removeSnippetItemInFragments(removeSnippetItemActionData)
        }
    }

    override fun showDateTimePicker(data: DateTimePickerBottomSheetData?) {
    }

    override fun handleActivityEvent(requestCode: Int, resultCode: Int, data: Any?) {
    }

    override fun refreshSearchInFragment(data: SearchRefreshData?) {
        // Only the first fragment implementing RefreshListener receives the refresh, unlike the
        // snippet update and remove handlers, which reach every fragment.
        supportFragmentManager.fragments
            .firstOrNull { it is RefreshActionManager.RefreshListener }
            .let { ((it as? RefreshActionManager.RefreshListener)?.refreshSearchInFragment(data)) }
    }

    override fun openSideMenu() {
        // Only records the request on the intent; nothing here opens the menu.
        intent.putExtra("is_side_menu_open", true)
    }

    override fun shouldHideTab(
        trackId: String?,
        subTrackId: String?,
    ): Boolean {
        // An unset or null tabStates counts as not hidden. Example: subTrackId "x" with tabStates
        // null returns true; an empty subTrackId always returns false.
        val isTabHidden = HomeTabStateStore.tabStates?.get(trackId) == true
        return !TextUtils.isEmpty(subTrackId) && !isTabHidden
    }

    override fun showGenericBottomSheet(data: GenericBottomSheetData?) {
        EventManager.post(EventWrapper(GenericBottomSheetEventType, data))
    }

    override fun refreshHomeData() {
        HomeRepoProvider.getHomeRepo().fetchHomeData(
            viewModel.pageSource,
            LocationKitUtils.getCurrentLocation(),
            viewModel.viewModelScope,
        )
    }

    override fun updateDrawerItem(isOldDine: Boolean) {
        (supportFragmentManager.findFragmentByTag("DrawerFragment") as? DrawerFragment)?.nitroOverlay?.setItem(
            if (isOldDine) {
                DineUtils.getOldDineOverlayData()
            } else {
                DineUtils.getNewDineOverlayData()
            },
        )
    }

    override fun getAerobarContainerId(): Int = R.id.aerobar_container

    override fun refreshCart(data: CartRefreshPageData?) {
    }

    override fun updateGoldToggle(
        pageType: String?,
        currentSubTabPageType: String,
    ) {
        goldToggleHelper?.updateToggle(pageType, currentSubTabPageType)
    }

    override fun getContentView(): View? {
        return null
    }

    /**
     * Returns true only for "home" with both entity keys, or for "force_refresh". A null intent or
     * missing extras returns false.
     */
    fun handleDeeplinkIntent(intent: Intent?): Boolean {
        intent?.extras?.let {
            if (it.getBoolean("should_show_unsupported_deeplink_dialog", false)) {
                // Marks a tab as handled so the unsupported-deeplink dialog is shown instead of a
                // tab switch.
                isTabSelected = true
                DialogHelper.showDialog(
                    this@HomeActivity,
                    ResourceUtils.getString(R.string.please_download_the_latest_app_version_from_the_play_store),
                    ResourceUtils.getString(R.string.update),
                    ResourceUtils.getString(R.string.dismiss),
                    HomeUpdateDialogListener(this),
                    HomeDismissDialogListener(this),
                )
            } else if (it.getBoolean("home", false)) {
                if (it.containsKey("entity_type") &&
                    it.containsKey("entity_id")
                ) {
                    val zloc = ZomatoLocation()
                    // Bundle.getInt gives 0 if the value is not an int.
                    zloc.setEntityId(it.getInt("entity_id"))
                    zloc.setEntityType(it.getString("entity_type"))

                    viewModel.onLocationSelected(zloc)
                    // Returns before the tab and query-param extras below are read.
                    return true
                }
            } else if (it.getBoolean("purchase_success", false)) {
                // Reloads like force_refresh but returns false, so the tab handling below still
                // runs.
                checkLocationAndLoad(isLowAccuracyNeeded = false, forceUpdate = false, shouldRefreshScreen = true)
            } else if (it.getBoolean("force_refresh")) {
                checkLocationAndLoad(isLowAccuracyNeeded = false, forceUpdate = false, shouldRefreshScreen = true)
                return true
            } else {
                if (it.getBoolean("choose_language", false)) {
                    // open language selection ui in case there is an incoming deeplink
                    // which points towards choosing a language
                    if (viewModel.homeData.value?.showLangOptions == true) {
                        // Hides the notification dot once the language sheet is opened from the
                        // deeplink.
                        findViewById<View?>(R.id.lang_notification_dot)?.visibility =
                            View.GONE
                        val bottomSheet = LanguageBottomSheet.newInstance(
                            null,
                            isLinearBottomSheet = false,
                            animationDuration = 500L,
                        )
                        bottomSheet.show(supportFragmentManager, "LanguageBottomSheet")
                    }
                } else if (it.getBoolean("nu_referral", false)) {
                    // Posts the referral game request as a multipart form
                    val repo = viewModel.repo
                    val gameRequestHelper = repo.gameRequestHelper
                    val callBack = repo.referralCallback
                    // Defaults apply when the extra is missing: type "collect_rewards", game "-1",
                    // login "1".
                    val type = it.getString("type", "collect_rewards")
                    val gameIdentifier = it.getString("game_identifier", "-1")
                    val requiresLogin = it.getString("requires_login", "1")
                    val map = mapOf(
                        "requires_login" to requiresLogin,
                        "type" to type,
                        "game_identifier" to gameIdentifier,
                        "country_id" to BasePreferencesManager.getInt("app_start_countryId", 1).toString(),
                        "city_id" to BasePreferencesManager.getInt("city_id", -1).toString(),
                    )
                    val builder = MultipartBody.Builder()
                    builder.setType(MultipartBody.FORM)
                    for (key in map.keys) {
                        builder.addFormDataPart(key, map[key].toString())
                    }
                    gameRequestHelper.service.submitGameRequest(builder.build(), callBack)

                    // A new observer is attached each time a "nu_referral" intent is handled.
                    LifecycleObserverUtils.observe(
                        viewModel.npYesNoDialogClick,
                        this@HomeActivity,
                        EventObserver(::showPopUp),
                    )
                } else if (it.getBoolean("zomato://grocery/install_bottom_sheet", false)) {
                    calvizoDeeplink = it.getString("calvizo_deeplink")
                    handleCalvizoDeeplink(intent)
                }
            }
            // intent.extras returns a fresh copy, so an extra removed above reads as absent here.
            // These fields are overwritten from the bundle, including with null.
            intent?.extras?.let { bundle ->
                selectedTab = bundle.getSerializable("initial_tab_enum") as? TabEnum
                calvizoDeeplink = bundle.getString("calvizo_deeplink")
                initialSubTabTrackId = bundle.getString("initial_sub_tab_track_id")
                // The as? cast checks only HashMap at runtime, not the String key and value types.
                extraParams = bundle.getSerializable("query_params") as? HashMap<String, String>
            }

            // Query params apply only when no initial tab was requested. A reload happens only if
            // home data is already present.
            if (extraParams != null && selectedTab == null) {
                viewModel.repo.queryParams = extraParams!!
                if (viewModel.homeData.value != null) {
                    checkLocationAndLoad(false, false, true)
                }
            }

            this.intent
                ?.getParcelableExtra<ZLatLng>("geo_intent_latitude_longitude")
                ?.let { zLatLng -> viewModel.repo.geoLatLng = zLatLng }

            updateSelectedTabFromTrackId()

            // Snapshot taken because the loop below nulls selectedTab on a match. The sub-tab step
            // still needs the requested tab.
            val tabFromDeeplink = selectedTab
            tabFromDeeplink?.let {
                viewModel.tabsLiveData.value?.data?.let { tabs ->
                    tabs.forEachIndexed { index, tab ->
                        if (tab.id == this@HomeActivity.selectedTab) {
                            viewModel.selectTab(index, tab.id.id)
                            this@HomeActivity.selectedTab = null
                        }
                    }
                }
            }

            // The sub-tab opens only when an initial tab came with the intent. Otherwise
            // initialSubTabTrackId stays set.
            initialSubTabTrackId?.let { subTrackId ->
                tabFromDeeplink?.let { selectedTab ->
                    openSubTab(selectedTab, subTrackId)
                    initialSubTabTrackId = null
                }
            }
        }
        return false
    }

    /**
     * Order decides who consumes back: PiP collapse, drawer, food-rescue sheet, gold FAB tour,
     * super, then pager reset. True means consumed.
     */
    override fun handleBackPress(): Boolean {
        pipLifecycleObserverLazy.value.run {
            // Only an expanded PiP snippet in PiP mode consumes back. The collapsePip result is
            // returned; null falls through to the next check.
            if (mode && !isSnippetCollapsed) {
                collapsePip(HomePipLifecycleObserver.PIPCollapseStatus.BACK_BUTTON)
            } else {
                null
            }
        }?.let { return it }

        supportFragmentManager.findFragmentByTag("DrawerFragment")?.let { drawerFragment ->
            if (drawerFragment.isAdded == true) {
                supportFragmentManager.beginTransaction().remove(drawerFragment).commit()
                // Flushes the removal so the drawer is gone before system bars, navigation bar,
                // PiP and floating view are restored.
                supportFragmentManager.executePendingTransactions()
                SystemBarTheme.apply(this, DarkModeUtils.getAlternateColorSet(this), 1)
                configureNavigationBar(getNavigationBarConfig())
                pipLifecycleObserverLazy.value.setPipVisible(true)
                setupFloatingView(
                    binding.centreFloatingViewContainer,
                    viewModel.foodRescueData.value?.tabFloatingViewData,
                )
                propagateToFragments(false)
                return true
            }
        }

        supportFragmentManager.findFragmentByTag("ZomatoFoodRescueBottomSheet")
            ?.let { bottomSheet ->
                if (bottomSheet.isAdded == true) {
                    // Back is swallowed while this sheet is added; the sheet is not dismissed
                    // here.
                    return true
                }
            }

        if (HomeGoldFabTour.isTourShowing) {
            val tour = goldFabTour.value
            // The flag is rechecked after goldFabTour is resolved. Back is consumed whether or not
            // the spotlight is hidden.
            if (HomeGoldFabTour.isTourShowing) {
                HomeGoldFabTour.isTourShowing = false
                tour.tourManager?.spotlightView?.hide(true, NextTouch.BUTTON)
            }
            return true
        }

        if (super.handleBackPress()) {
            return true
        }

        val viewPager: HomeViewPager = binding.viewPager
        // Off the first page, back returns to page 0 instead of leaving the screen.
        if (viewPager.currentItem != 0) {
            viewPager.currentItem = 0
            return true
        }

        return false
    }

}
