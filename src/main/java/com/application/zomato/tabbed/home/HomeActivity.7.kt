package com.application.zomato.tabbed.home

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.application.zomato.location.locationFragment.LocationFragmentCommunicatorHelper
import com.application.zomato.main.MainActivityCommunicator
import com.application.zomato.main.MainActivityHelper
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.foodRescue.mqtt.FoodRescueHandlerImpl
import com.library.zomato.ordering.preferences.data.PreferencesApiService
import com.library.zomato.ordering.preferences.data.UserPreferenceRepoImpl
import com.library.zomato.ordering.preferences.domain.PreferenceSheetTracker
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.zcommons.aerobar.AeroBarCommunicator
import com.zomato.android.zcommons.baseClasses.BaseActivityCommunicator
import com.zomato.android.zcommons.baseinterface.ComponentProvider
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.refreshAction.RefreshActionHelper
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.android.zcommons.tabbed.SubTabSelectable
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarListener
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationItem
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivityWithAeroBar
import com.zomato.android.zcommons.uploadManager.UploadManagerCallback
import com.zomato.android.zcommons.utils.DeferredDeeplinkBroadcastReceiver
import com.zomato.appupdate.utils.AppUpdateListener
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.locations.fragment.ConsumerLocationFragment
import com.zomato.mqtt.MqttEventListener
import com.zomato.performance.monitoring.PerformanceMonitored
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemListener
import com.zomato.ui.atomiclib.utils.UiConfig
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.data.action.ActionHandler
import com.zomato.ui.lib.data.action.ActionListener
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.utils.UiEventListener
import com.zomato.ui.lib.utils.UiStateListener
import com.zomato.ui.lib.utils.autoscroll.AutoScrollable
import java.util.HashMap

@PerformanceMonitored(reportJank = true)
class HomeActivity :
    ZToolBarActivityWithAeroBar(),
    LocationFetcherCommunicator,
    MainActivityCommunicator,
    HomeNavigationContract,
    AeroBarCommunicator,
    ComponentProvider,
    BaseActivityCommunicator,
    DeferredDeeplinkBroadcastReceiver.DeeplinkListener,
    UploadManagerCallback,
    ActionHandler,
    SharedPreferences.OnSharedPreferenceChangeListener,
    androidx.lifecycle.o,
    BottomNavigationItem.Listener,
    ActionListener,
    RefreshActionHelper.Callback,
    AutoScrollable,
    AppUpdateListener,
    UiEventListener,
    GenericFormBottomSheet.Listener,
    BottomNavigationBarListener,
    MqttEventListener,
    ActionItemListener,
    UiStateListener {

    var extraParams: HashMap<String, String>? = null
    var aeroBarOffset: Int = 0
    var pagerAdapter: HomeFragmentPagerAdapter? = null
    var isTabSelected: Boolean = false
    val foodRescueHandler = FoodRescueHandlerImpl()
    val locationManagerFragmentCommunicatorHelper:
        LocationFragmentCommunicatorHelper by lazy { LocationFragmentCommunicatorHelper() }
    val walletEventListener = Observer<Any?> { }

    fun applyTabTheme(position: Int) {
        val tabData = pagerAdapter?.getTabData(position)
        val tabThemeData = tabData?.themeId?.let { pagerAdapter?.getTabTheme(it) }

        // Returns before recoloring anything when the bar already shows this theme. This includes
        // the case where both themes are null, so repeated calls for the same tab do no work.
        if (binding.bottomNavigationBar.currentTabTheme == tabThemeData) return

        // Falls back to the primary background token when the tab has no theme or its color data
        // does not resolve.
        val defaultBackgroundColor = UiUtils.getColorFromData(this, tabThemeData?.tabBackgroundColor)
            ?: UiUtils.getColorFromToken(binding.viewPager.context, ColorToken.COLOR_BACKGROUND_PRIMARY)

        // With borders enabled, the separator takes the border color so it stands out. Otherwise
        // it matches the container and blends in.
        val navigationBarAndToolbarBackground =
            if (UiConfig.isBorderEnabled()) {
                UiUtils.getColorFromToken(binding.navigationBarSeparator.context, ColorToken.COLOR_BORDER_MODERATE)
            } else {
                defaultBackgroundColor
            }

        binding.navigationBarSeparator.setBackgroundColor(navigationBarAndToolbarBackground)
        binding.navigationBarContainer.setBackgroundColor(defaultBackgroundColor)
        binding.bottomNavigationBar.setTabTheme(tabThemeData)
    }

    fun isHomeTab(tab: Tab?): Boolean {
        // A null tab counts as not home.
        return (tab?.tabType == TabEnum.TAB_TYPE_HOME)
    }

    override fun userHasLoggedIn() {
        // The location check starts before the login work. That work runs on a task runner from a
        // helper created on each call.
        checkLocationAndLoad(false, false, true)
        val mainActivityHelper = MainActivityHelper(this)
        mainActivityHelper.taskRunner.execute { mainActivityHelper.onUserLoggedIn() }
    }

    override fun onLocationReceived(zomatoLocation: ZomatoLocation) {
        // The home location fragment takes precedence. The notification sheet is handled, and the
        // preference sheet considered, only when that fragment is absent.
        val fragment: Fragment? = supportFragmentManager.E("home_location_fragment")
        val sheet: NotificationPermissionsFragment? =
            supportFragmentManager.E("notification_permission_fragment") as? NotificationPermissionsFragment
        if (fragment != null) {
            val transaction = androidx.fragment.app.a_2(supportFragmentManager)
            transaction.i(fragment)
            transaction.n(true)
        } else sheet?.also { sheet ->
            sheet.setDismissFragment(dismissFragment = false)
            sheet.setConsumed(isConsumed = false)
            val transaction = androidx.fragment.app.a_2(supportFragmentManager)
            transaction.i(sheet)
            transaction.n(true)
            maybeShowPreferenceSheet()
        }
        // Fetch user preferences when the preference sheet is enabled and not yet handled
        if (BasePreferencesManager.getBoolean("show_preference_bottomsheet", false) &&
            !PreferenceSheetTracker.isShown
        ) {
            // The result is delivered into the view model's live data, not returned. The default
            // of false skips the fetch when the flag was never stored.
            UserPreferenceRepoImpl(CommonsKitHelper.createService(PreferencesApiService::class.java))
                .fetchPreferences(viewModel.userPreferencesLiveData)
        }
        // Runs on every location update, whichever branch above was taken.
        handleDeeplinkLaunch()
    }

    override fun setSelectedTabIndex(index: Int) {
        // Only aeroBarOffset changes; the pager itself is not moved.
        aeroBarOffset = index
    }

    override fun getDrawerDataLiveData(): LiveData<DynamicDrawerData> = viewModel.drawerDataLiveData

    override fun onRefreshCartAction(refreshCartActionData: ZomatoPayRefreshCartActionData?) = Unit

    override fun onFoodRescueEvent(receivedTime: Long) = Unit

    override fun scrollChildrenToItem(actionData: ScrollToItemActionData) {
        // Every attached fragment implementing AutoScrollable gets the same action; the others are
        // skipped.
        supportFragmentManager.fragments
            .map { childFragment -> (childFragment as? AutoScrollable)?.let { scrollable -> scrollable.scrollChildrenToItem(actionData) } }
    }

    override fun onFormSheetResult(formData: GenericFormBottomSheetData?) = Unit

    fun openSubTab(tabEnum: TabEnum?, subTabTrackId: String?) {
        // Works on the page currently shown, not on the page for tabEnum. A sub-tab host on
        // another tab ignores the request.
        val actualIndex = binding.viewPager.currentItem
        val fragment = pagerAdapter?.getFragment(actualIndex)
        val subTabHost = fragment as? SubTabSelectable
        if (subTabHost != null) {
            if (isCurrentTab(tabEnum)) {
                subTabHost.selectSubTab(subTabTrackId)
            }
        } else {
            // When the current page cannot select sub-tabs, the request and extraParams are parked
            // on the adapter. With no adapter, nothing is kept.
            pagerAdapter?.apply {
                pendingSubTabId = subTabTrackId
                pendingTabEnum = tabEnum
                pendingSubId = extraParams
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> get(clazz: Class<T>): T? {
        return when {
            clazz.isAssignableFrom(ConsumerLocationFragment.LocationCommunicator::class.java) -> viewModel as T
            clazz.isInstance(this) -> this as T
            else -> null
        }
    }

    companion object
}
