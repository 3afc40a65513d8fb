package com.application.zomato.tabbed.home

import android.animation.ObjectAnimator
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.application.zomato.app.ZomatoApp
import com.application.zomato.databinding.HomeActivityBinding
import com.application.zomato.databinding.ShimmerViewNewBinding
import com.application.zomato.databinding.ShimmerViewNewPriorityTabsBinding
import com.application.zomato.user.usermanager.UserManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.jumbo2.JCacheSyncManager
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboEventManager
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.TrackingEvent
import com.library.zomato.ordering.foodRescue.mqtt.FoodRescueHandlerImpl
import com.library.zomato.ordering.utils.GlobalStateHandler
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcher
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallBackListener
import com.zomato.android.zcommons.databinding.LayoutGoldToggleBinding
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.permissions.StoragePermissionStatus
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarIndicator
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationContract
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivityWithAeroBar
import com.zomato.android.zcommons.tabbed.widget.HomeViewPager
import com.zomato.android.zcommons.utils.DeferredDeeplinkBroadcastReceiver
import com.zomato.commons.common.PullToRefreshAudioHelperImpl
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.ZLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.perftrack.PerfTrackerManager
import com.zomato.library.locations.db.ZLocationDB
import com.zomato.lifecycle.LiveDataUtils
import com.zomato.loginkit.oauth.LoginActionRequest
import com.zomato.loginkit.oauth.OauthBaseLoginHelperImpl
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.NotificationPermissionFragmentData
import com.zomato.notifications.permission.NotificationPermissionModel
import com.zomato.notifications.permission.NotificationPermissionUtils
import com.zomato.notifications.utils.NotificationTrackingHelper
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.OffScreenSetException
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.StatusBarConfig
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.applyShimmer
import com.zomato.ui.atomiclib.utils.isStatusBarContentDark
import com.zomato.ui.lib.data.tab.PageTypeEnum
import java.lang.ref.WeakReference
import java.util.HashMap
import kotlin.Lazy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@com.zomato.performance.monitoring.MonitorPerformance(reportJank = true) // this flag enables reporting of jank : for performance tracking
class HomeActivity :
    ZToolBarActivityWithAeroBar(),
    com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator,
    com.application.zomato.main.MainActivityCommunicator,
    HomeActivityCommunicator,
    com.zomato.android.zcommons.aerobar.AeroBarCommunicator,
    com.zomato.android.zcommons.baseinterface.UserLoggedInCallback,
    com.zomato.android.zcommons.baseClasses.BaseActivityCommunicator,
    DeferredDeeplinkBroadcastReceiver.Listener,
    com.zomato.android.zcommons.uploadManager.UploadManagerCallback,
    com.zomato.ui.lib.data.action.ClickActionHandler,
    SharedPreferences.OnSharedPreferenceChangeListener,
    androidx.lifecycle.o,
    BottomNavigationContract.Callback,
    com.zomato.ui.lib.data.action.ActionResultHandler,
    com.zomato.android.zcommons.refreshAction.RefreshActionHelper.Listener,
    com.zomato.ui.lib.utils.autoscroll.AutoScrollListener,
    com.zomato.appupdate.utils.AppUpdateListener,
    com.zomato.ui.lib.utils.UiCommunicator,
    GenericFormBottomSheet.Callback,
    com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarCommunicator,
    com.zomato.mqtt.MqttListener,
    com.zomato.ui.atomiclib.data.action.ActionItemHandler,
    com.zomato.ui.lib.utils.ViewCommunicator {

    private val pullToRefreshAudioHelper = PullToRefreshAudioHelperImpl()
    private val foodRescueHandler = FoodRescueHandlerImpl()
    private var extraParams: HashMap<String, String>? = null

    /**
     * The four event listeners are fields so the same instances are registered with EventManager
     * in onCreate.
     */
    private val backPressListener: i_2 = i_2(this, 6)

    private val hasAeroBar = true

    private val appEventListener: h_2 = h_2(this, 6)

    private val walletEventListener: g_2 = g_2(this, 7)

    /**
     * Both this delegate and goldFabTour resolve HomeViewModel from the same activity store under
     * the default key, so they return one instance.
     */
    private val viewModelLazy: Lazy<HomeViewModel> =
        viewModels()

    private var isTabsLoaded = false
    private var isTabsReady = false
    private var toggleData: ToggleData? = null

    /**
     * The observer is created lazily, on first read, when it is added to the lifecycle.
     */
    private val pipLifecycleObserverLazy: Lazy<HomePipLifecycleObserver> =
        lazy { HomePipLifecycleObserver(this) }
    private var cachedFlag: Boolean? = null
    private var bottomSheetCallback: com.zomato.ui.lib.utils.BottomSheetCallbackHelper? = null
    private var locationFetcher: DeviceLocationFetcher? = null
    private var fabAnimator: ObjectAnimator? = null
    private var isActivityStarted = false
    private var lastBackPressTime: Long? = null
    lateinit var binding: HomeActivityBinding
    private var isDataLoaded: Boolean = false
    private var pagerAdapter: HomeFragmentPagerAdapter? = null
    private var pageType: PageTypeEnum? = null
    private val cartEventListener: i_2 = i_2(this, 7)
    private val goldFabTour: Lazy<HomeViewModel> =
        viewModels()

    private var selectedTab: TabEnum? = null

    override fun onCreate(bundle: Bundle?) {
        // Each value is a duration in the time units GlobalStateHandler uses: the first activity
        // creation and this activity's creation measured from app creation, then the length of app
        // init.
        AppFeatureFlags.logEvent(
            "app_start_sequence_check",
            (GlobalStateHandler.firstActivityCreateTime - GlobalStateHandler.appCreateTime).toString(),
            (GlobalStateHandler.homeActivityCreateTime - GlobalStateHandler.appCreateTime).toString(),
            (GlobalStateHandler.appInitEndTime - GlobalStateHandler.appInitStartTime).toString(),
        )
        PerfTrackerManager.startTrace("homeactivity_oncreate")
        ZLogger.logUiEvent("HOME", UI_TYPE.APPLICATION, UI_EVENT_TYPE.ON_CREATE_START)
        BasePreferencesManager.preferences.registerOnSharedPreferenceChangeListener(this)
        if (bundle != null) {
            // The fragment manager's saved state is removed before super.onCreate restores it, so
            // fragments from a previous instance are not brought back on top of the ones the pager
            // adapter creates. Moving this after super.onCreate would have no effect.
            bundle.remove("android:support:fragments")
        }
        super.onCreate(bundle)
        AppFeatureFlags.logEvent("home_activity_create")
        lifecycle.addObserver(pullToRefreshAudioHelper)

        // When the flag is on, detection runs in a coroutine whose failures are only logged.
        // Otherwise it runs inline on the main thread during onCreate.
        if (ZomatoApp.appConfig.detectArCoreFunctionalityInBg) {
            lifecycleScope.launch(
                CoroutineExceptionHandler { _, throwable -> ZLogger.logException(throwable) } + kotlinx.coroutines.Q.b
            ) {
                com.zomato.arkit.helpers.ArCoreHelper.detectArCoreFunctionality(this@HomeActivity)
            }

        } else {
            com.zomato.arkit.helpers.ArCoreHelper.detectArCoreFunctionality(this)
        }

        BasePreferencesManager.putBoolean(
            "current_app_notification_permission",
            !NotificationPermissionUtils.areNotificationsBlocked()
        )

        // Inflate the layout and bind its views; a missing view fails with its resource name.
        val rootView = layoutInflater.inflate(
            R.layout.activity_home,
            findViewById<ViewGroup>(R.id.drawer_layout),
            false
        )

        // Returning Nothing lets this sit on the right of ?:, so every lookup below yields a
        // non-null view. The error message names the resource of the missing id.
        fun missingView(id: Int, parent: View): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

        val aerobarContainer = io.perfmark.c_2.w(R.id.aerobar_container, rootView) as FrameLayout?
            ?: missingView(R.id.aerobar_container, rootView)
        // This view is looked up only so that a layout without it fails here; the result is not
        // kept.
        io.perfmark.c_2.w(R.id.bg_view, rootView) as View? ?: missingView(R.id.bg_view, rootView)
        val bottomNavigationBar = io.perfmark.c_2.w(R.id.bottom_navigation_bar, rootView) as BottomNavigationBar?
            ?: missingView(R.id.bottom_navigation_bar, rootView)
        val bottomNavigationBarContainer =
            io.perfmark.c_2.w(R.id.bottom_navigation_bar_container, rootView) as ConstraintLayout?
                ?: missingView(R.id.bottom_navigation_bar_container, rootView)
        val bottomNavigationBarContainerTopShadow =
            io.perfmark.c_2.w(R.id.bottom_navigation_bar_container_top_shadow, rootView) as View?
                ?: missingView(R.id.bottom_navigation_bar_container_top_shadow, rootView)
        val bottomNavigationBarIndicator =
            io.perfmark.c_2.w(R.id.bottom_navigation_bar_indicator, rootView) as BottomNavigationBarIndicator?
                ?: missingView(R.id.bottom_navigation_bar_indicator, rootView)
        val bottomNavigationBarSeparator =
            io.perfmark.c_2.w(R.id.bottomNavigationBarSeparator, rootView) as View?
                ?: missingView(R.id.bottomNavigationBarSeparator, rootView)
        val centreFloatingViewContainer =
            io.perfmark.c_2.w(R.id.centre_floating_view_container, rootView) as FrameLayout?
                ?: missingView(R.id.centre_floating_view_container, rootView)
        val drawerContainer = io.perfmark.c_2.w(R.id.drawer_container, rootView) as FrameLayout?
            ?: missingView(R.id.drawer_container, rootView)
        // The inflated root is itself the DrawerLayout, so it is passed twice to the binding, once
        // as root and once as drawerLayout.
        val drawerLayout = rootView as DrawerLayout
        val floatingPipContainer =
            io.perfmark.c_2.w(R.id.floating_pip_container, rootView) as ZFloatingVideoView?
                ?: missingView(R.id.floating_pip_container, rootView)
        val floatingPipContainerFull =
            io.perfmark.c_2.w(R.id.floating_pip_container_full, rootView) as ZFloatingFullVideoView?
                ?: missingView(R.id.floating_pip_container_full, rootView)
        val floatingViewContainer =
            io.perfmark.c_2.w(R.id.floating_view_container, rootView) as FrameLayout?
                ?: missingView(R.id.floating_view_container, rootView)
        io.perfmark.c_2.w(R.id.full_container, rootView) as FrameLayout?
            ?: missingView(R.id.full_container, rootView)
        val goldToggleContainer = io.perfmark.c_2.w(R.id.gold_toggle_container, rootView) as View?
            ?: missingView(R.id.gold_toggle_container, rootView)
        val goldToggleBinding = LayoutGoldToggleBinding.bind(goldToggleContainer)
        val locationSnippetContainer =
            io.perfmark.c_2.w(R.id.location_snippet_container, rootView) as FrameLayout?
                ?: missingView(R.id.location_snippet_container, rootView)
        val ncvContainer = io.perfmark.c_2.w(R.id.ncv_container, rootView) as LinearLayout?
            ?: missingView(R.id.ncv_container, rootView)
        val overlay = io.perfmark.c_2.w(R.id.overlay, rootView) as NitroOverlay?
            ?: missingView(R.id.overlay, rootView)

        val shimmerViewNew = io.perfmark.c_2.w(R.id.shimmerViewNew, rootView) as View?
            ?: missingView(R.id.shimmerViewNew, rootView)
        // Children of the shimmer layout are checked only for presence; the binding below is built
        // from the layout alone. The priority-tabs shimmer checks a smaller set of ids than this
        // one.
        io.perfmark.c_2.w(R.id.changeLangAnimation, shimmerViewNew) as ViewStub?
            ?: missingView(R.id.changeLangAnimation, shimmerViewNew)
        io.perfmark.c_2.w(R.id.desc, shimmerViewNew) as ShimmerFrameLayout?
            ?: missingView(R.id.desc, shimmerViewNew)
        io.perfmark.c_2.w(R.id.guidelineExtremeLeft, shimmerViewNew) as Guideline?
            ?: missingView(R.id.guidelineExtremeLeft, shimmerViewNew)
        io.perfmark.c_2.w(R.id.guidelineExtremeRight, shimmerViewNew) as Guideline?
            ?: missingView(R.id.guidelineExtremeRight, shimmerViewNew)
        io.perfmark.c_2.w(R.id.guidelineLeft, shimmerViewNew) as Guideline?
            ?: missingView(R.id.guidelineLeft, shimmerViewNew)
        io.perfmark.c_2.w(R.id.guidelineRight, shimmerViewNew) as Guideline?
            ?: missingView(R.id.guidelineRight, shimmerViewNew)
        io.perfmark.c_2.w(R.id.icon1, shimmerViewNew) as ShimmerFrameLayout?
            ?: missingView(R.id.icon1, shimmerViewNew)
        io.perfmark.c_2.w(R.id.icon2, shimmerViewNew) as ShimmerFrameLayout?
            ?: missingView(R.id.icon2, shimmerViewNew)
        val shimmerViewNewLayout = shimmerViewNew as ConstraintLayout
        io.perfmark.c_2.w(R.id.searchBar, shimmerViewNew) as ShimmerFrameLayout?
            ?: missingView(R.id.searchBar, shimmerViewNew)
        io.perfmark.c_2.w(R.id.shimmerHomeFooterBarrier, shimmerViewNew) as Barrier?
            ?: missingView(R.id.shimmerHomeFooterBarrier, shimmerViewNew)
        io.perfmark.c_2.w(R.id.shimmerHomeHeaderBarrier, shimmerViewNew) as Barrier?
            ?: missingView(R.id.shimmerHomeHeaderBarrier, shimmerViewNew)
        io.perfmark.c_2.w(R.id.shimmerHomeSearchBarrier, shimmerViewNew) as Barrier?
            ?: missingView(R.id.shimmerHomeSearchBarrier, shimmerViewNew)
        io.perfmark.c_2.w(R.id.shimmer_title_layout, shimmerViewNew) as ShimmerFrameLayout?
            ?: missingView(R.id.shimmer_title_layout, shimmerViewNew)
        io.perfmark.c_2.w(R.id.success_image, shimmerViewNew) as ZLottieAnimationView?
            ?: missingView(R.id.success_image, shimmerViewNew)
        io.perfmark.c_2.w(R.id.tab1, shimmerViewNew) as ShimmerFrameLayout?
            ?: missingView(R.id.tab1, shimmerViewNew)
        io.perfmark.c_2.w(R.id.tab1Title, shimmerViewNew) as ShimmerFrameLayout?
            ?: missingView(R.id.tab1Title, shimmerViewNew)
        io.perfmark.c_2.w(R.id.tab2, shimmerViewNew) as ShimmerFrameLayout?
            ?: missingView(R.id.tab2, shimmerViewNew)
        io.perfmark.c_2.w(R.id.tab2Title, shimmerViewNew) as ShimmerFrameLayout?
            ?: missingView(R.id.tab2Title, shimmerViewNew)
        io.perfmark.c_2.w(R.id.tab3, shimmerViewNew) as ShimmerFrameLayout?
            ?: missingView(R.id.tab3, shimmerViewNew)
        io.perfmark.c_2.w(R.id.tab3Title, shimmerViewNew) as ShimmerFrameLayout?
            ?: missingView(R.id.tab3Title, shimmerViewNew)
        io.perfmark.c_2.w(R.id.tab4, shimmerViewNew) as ShimmerFrameLayout?
            ?: missingView(R.id.tab4, shimmerViewNew)
        io.perfmark.c_2.w(R.id.tab4Title, shimmerViewNew) as ShimmerFrameLayout?
            ?: missingView(R.id.tab4Title, shimmerViewNew)
        io.perfmark.c_2.w(R.id.tag, shimmerViewNew) as ShimmerFrameLayout?
            ?: missingView(R.id.tag, shimmerViewNew)
        io.perfmark.c_2.w(R.id.title, shimmerViewNew) as ShimmerFrameLayout?
            ?: missingView(R.id.title, shimmerViewNew)
        // The same ConstraintLayout is passed as both the root and the layout of the binding.
        val shimmerViewNewBinding = ShimmerViewNewBinding(shimmerViewNewLayout, shimmerViewNewLayout)

        val shimmerViewNewPriorityTabs =
            io.perfmark.c_2.w(R.id.shimmerViewNewPriorityTabs, rootView) as View?
                ?: missingView(R.id.shimmerViewNewPriorityTabs, rootView)
        io.perfmark.c_2.w(R.id.desc, shimmerViewNewPriorityTabs) as ShimmerFrameLayout?
            ?: missingView(R.id.desc, shimmerViewNewPriorityTabs)
        io.perfmark.c_2.w(R.id.guidelineExtremeLeft, shimmerViewNewPriorityTabs) as Guideline?
            ?: missingView(R.id.guidelineExtremeLeft, shimmerViewNewPriorityTabs)
        io.perfmark.c_2.w(R.id.guidelineExtremeRight, shimmerViewNewPriorityTabs) as Guideline?
            ?: missingView(R.id.guidelineExtremeRight, shimmerViewNewPriorityTabs)
        io.perfmark.c_2.w(R.id.guidelineLeft, shimmerViewNewPriorityTabs) as Guideline?
            ?: missingView(R.id.guidelineLeft, shimmerViewNewPriorityTabs)
        io.perfmark.c_2.w(R.id.guidelineRight, shimmerViewNewPriorityTabs) as Guideline?
            ?: missingView(R.id.guidelineRight, shimmerViewNewPriorityTabs)
        io.perfmark.c_2.w(R.id.icon1, shimmerViewNewPriorityTabs) as ShimmerFrameLayout?
            ?: missingView(R.id.icon1, shimmerViewNewPriorityTabs)
        io.perfmark.c_2.w(R.id.icon2, shimmerViewNewPriorityTabs) as ShimmerFrameLayout?
            ?: missingView(R.id.icon2, shimmerViewNewPriorityTabs)
        val shimmerViewNewPriorityTabsLayout = shimmerViewNewPriorityTabs as ConstraintLayout
        io.perfmark.c_2.w(R.id.searchBar, shimmerViewNewPriorityTabs) as ShimmerFrameLayout?
            ?: missingView(R.id.searchBar, shimmerViewNewPriorityTabs)
        io.perfmark.c_2.w(R.id.shimmerHomeFooterBarrier, shimmerViewNewPriorityTabs) as Barrier?
            ?: missingView(R.id.shimmerHomeFooterBarrier, shimmerViewNewPriorityTabs)
        io.perfmark.c_2.w(R.id.shimmerHomeHeaderBarrier, shimmerViewNewPriorityTabs) as Barrier?
            ?: missingView(R.id.shimmerHomeHeaderBarrier, shimmerViewNewPriorityTabs)
        io.perfmark.c_2.w(R.id.shimmerHomeSearchBarrier, shimmerViewNewPriorityTabs) as Barrier?
            ?: missingView(R.id.shimmerHomeSearchBarrier, shimmerViewNewPriorityTabs)
        io.perfmark.c_2.w(R.id.tab1, shimmerViewNewPriorityTabs) as ShimmerFrameLayout?
            ?: missingView(R.id.tab1, shimmerViewNewPriorityTabs)
        io.perfmark.c_2.w(R.id.tab1Title, shimmerViewNewPriorityTabs) as ShimmerFrameLayout?
            ?: missingView(R.id.tab1Title, shimmerViewNewPriorityTabs)
        io.perfmark.c_2.w(R.id.tab2, shimmerViewNewPriorityTabs) as ShimmerFrameLayout?
            ?: missingView(R.id.tab2, shimmerViewNewPriorityTabs)
        io.perfmark.c_2.w(R.id.tab2Title, shimmerViewNewPriorityTabs) as ShimmerFrameLayout?
            ?: missingView(R.id.tab2Title, shimmerViewNewPriorityTabs)
        io.perfmark.c_2.w(R.id.tab3, shimmerViewNewPriorityTabs) as ShimmerFrameLayout?
            ?: missingView(R.id.tab3, shimmerViewNewPriorityTabs)
        io.perfmark.c_2.w(R.id.tab4, shimmerViewNewPriorityTabs) as ShimmerFrameLayout?
            ?: missingView(R.id.tab4, shimmerViewNewPriorityTabs)
        io.perfmark.c_2.w(R.id.tag, shimmerViewNewPriorityTabs) as ShimmerFrameLayout?
            ?: missingView(R.id.tag, shimmerViewNewPriorityTabs)
        io.perfmark.c_2.w(R.id.title, shimmerViewNewPriorityTabs) as ShimmerFrameLayout?
            ?: missingView(R.id.title, shimmerViewNewPriorityTabs)
        val shimmerViewNewPriorityTabsBinding =
            ShimmerViewNewPriorityTabsBinding(shimmerViewNewPriorityTabsLayout, shimmerViewNewPriorityTabsLayout)

        val statusBarDummy = io.perfmark.c_2.w(R.id.status_bar_dummy, rootView) as View?
            ?: missingView(R.id.status_bar_dummy, rootView)
        val trailingImageView = io.perfmark.c_2.w(R.id.trailingImageView, rootView) as ZImageView?
            ?: missingView(R.id.trailingImageView, rootView)
        val homeViewPager = io.perfmark.c_2.w(R.id.view_pager, rootView) as HomeViewPager?
            ?: missingView(R.id.view_pager, rootView)

        binding = HomeActivityBinding(
            drawerLayout,
            aerobarContainer,
            bottomNavigationBar,
            bottomNavigationBarContainer,
            bottomNavigationBarContainerTopShadow,
            bottomNavigationBarIndicator,
            bottomNavigationBarSeparator,
            centreFloatingViewContainer,
            drawerContainer,
            drawerLayout,
            floatingPipContainer,
            floatingPipContainerFull,
            floatingViewContainer,
            goldToggleBinding,
            locationSnippetContainer,
            ncvContainer,
            overlay,
            shimmerViewNewBinding,
            shimmerViewNewPriorityTabsBinding,
            statusBarDummy,
            trailingImageView,
            homeViewPager
        )
        // The content view is set only after every required view has been found, so a missing view
        // fails before anything is shown.
        setContentView(binding.rootView)

        // The older shimmer is created in code and inserted at index 1, after the container's
        // first child. The newer shimmer only starts the effect on direct ShimmerFrameLayout
        // children of the bottom tabs container; nested ones are not touched, and a null container
        // skips this.
        if (!ZomatoApp.appConfig.shouldEnableNewHomeShimmer) {
            val shimmerComponent =
                ShimmerView(this).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    id = R.id.shimmerView
                    setShimmerLayout(R.layout.shimmer_home)
                }
            binding.ncvContainer.addView(shimmerComponent, 1)
        } else {
            getBottomTabsContainer()?.let {
                for (i in 0 until it.childCount) {
                    val child = it.getChildAt(i)
                    if (child is ShimmerFrameLayout) {
                        child.applyShimmer()
                    }
                }
            }
        }
        val viewPager: HomeViewPager = binding.viewPager
        viewPager.r(com.application.zomato.brandreferral.repo.a_2(15))
        binding.bottomNavigationBar.setIndicator(binding.bottomNavigationBarIndicator)

        // A failure here is logged twice, raw and wrapped as OffScreenSetException, and startup
        // continues with the pager's default limit.
        try {
            viewPager.setOffscreenPageLimit(5)
        } catch (e: Throwable) {
            ZLogger.logException(e)
            ZLogger.logException(OffScreenSetException(e.localizedMessage ?: "Offscreen set exception"))
        }

        // The adapter is seeded from whatever the ViewModel already holds, so a ViewModel kept
        // across recreation shows its tabs at once. When no value is there yet, the observers in
        // setupEventListeners fill the adapter in later.
        val adapter = HomeFragmentPagerAdapter(supportFragmentManager)
        (getViewModel().tabsResourceLD.value as Resource<List<TabsData>?>?)?.data?.let {
            adapter.fragmentList = it
            adapter.notifyDataSetChanged()
        }
        getViewModel().tabThemeDataLD.value?.let {
            adapter.tabs = it
        }
        val localisedHomeTitles = getViewModel().localisedHomeTitlesLD.value as Boolean?
        adapter.selectedFontSizeTabData = getViewModel().tabsFontSizeDataLD.value?.selectedFontSizeData
        adapter.unselectedFontSizeTabData = getViewModel().tabsFontSizeDataLD.value?.selectedFontSizeData
        pagerAdapter = adapter
        viewPager.adapter = adapter
        binding.bottomNavigationBar.apply {
            setOnTabSelectedListener(getViewModel())
            this.viewPager = viewPager
            val currentAdapter = viewPager.adapter
            if (currentAdapter != null) {
                // The bottom bar needs the pager's adapter to implement TabsAdapter, and startup
                // fails at once otherwise. The activity is kept only through a WeakReference, so
                // the bar never keeps it alive.
                if (currentAdapter !is BottomNavigationContract.TabsAdapter) {
                    throw RuntimeException(
                        "Adapter must implement ".plus(BottomNavigationContract.TabsAdapter::class.java.name)
                    )
                }
                pagerAdapter = currentAdapter
                tabsAdapter = currentAdapter
                callbackRef = WeakReference(this@HomeActivity)
                if (currentAdapter is BottomNavigationContract.CustomTabsAdapter) {
                    customTabsAdapter = currentAdapter
                }
            }
            viewPager.addOnPageChangeListener(PageChangeListener())
            viewPager.addOnAdapterChangeListener(AdapterChangeListener())
            val tabSelectionListener = InternalTabSelectionListener()
            if (!tabSelectionListeners.contains(tabSelectionListener)) {
                tabSelectionListeners.add(tabSelectionListener)
            }
            pagerAdapter?.registerDataSetObserver(AdapterDataObserver())
            selectTab(0)
        }
        // The listeners are registered after the adapter and bottom bar are wired, so the first
        // emissions reach a ready pager.
        setupEventListeners()

        supportFragmentManager.addOnBackStackChangedListener(j_2(this))
        LiveDataUtils.observe(
            getViewModel().subscriptionLD,
            this,
            com.application.zomato.subscription.view.c_2(1)
        )
        if (!ZomatoApp.appConfig.isAeroBarDisabled()) {
            com.zomato.android.zcommons.aerobar.AeroBarManager.attach(this)
        }
        UserLoggedInCallBackListener.register(this)
        DeferredDeeplinkBroadcastReceiver(this, this, this)
        binding.drawerLayout.setOnApplyWindowInsetsListener(l_2(this))
        com.zomato.ui.android.utils.ActivityUtils.applyTransparentStatusBar(this)
        setStatusBarConfig(StatusBarConfig.HOME_CONFIG, isStatusBarContentDark(this))
        binding.drawerLayout.addDrawerListener(t(this))

        JumboEventManager.getInstance()
        // The sync manager is created once and reused when an instance already exists.
        if (JCacheSyncManager.instance == null) {
            JCacheSyncManager.instance = JCacheSyncManager()
        }
        JCacheSyncManager.instance.syncCache()
        // The background thread gets the application context, not the activity, so it doesn't hold
        // the activity.
        val appRun = Thread(z(applicationContext, 0))
        appRun.start()
        if (CommonLib.isAdIdTrackingEnabled()) {
            // The ad id is sent only when tracking is enabled and a non-empty id is stored.
            val ad_id = BasePreferencesManager.getString("ad_id", "")
            if (!TextUtils.isEmpty(ad_id)) {
                Jumbo.sendEvent(TrackingEvent.create("loginAdid", ad_id), "")
            }
        }
        ZLocationDB.getInstance(applicationContext)
        // A handled deeplink skips the normal location load. The theme-switch extra is removed
        // after being read, so it suppresses the spinner only for the recreation that set it.
        if (!handleDeeplinkIntent(intent)) {
            val showSpinner = !intent.getBooleanExtra("recreated_for_theme_switch", false)
            intent.removeExtra("recreated_for_theme_switch")
            checkLocationAndLoad(true, true, showSpinner)
        }

        val activityHelper = com.application.zomato.main.MainActivityHelper(this)
        activityHelper.taskQueue.enqueue(com.application.zomato.main.a_2(activityHelper, 0))
        UserManager.syncUserData(true)
        ZLogger.logUiEvent("HOME", UI_TYPE.APPLICATION, UI_EVENT_TYPE.ON_CREATE_END)
        // The drawer can't be swiped open. Its top margin equals the status bar height because the
        // status bar was made transparent above.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        val drawerParams = binding.drawerContainer.layoutParams as? DrawerLayout.LayoutParams
        if (drawerParams != null) {
            drawerParams.topMargin = ViewUtils.getStatusBarHeight(this)
        }
        binding.drawerContainer.layoutParams = drawerParams
        val bottomBarContainer = binding.bottomNavigationBarContainer
        // Posting defers this until after the first layout pass, when the container has its
        // measured size.
        bottomBarContainer.post(
            androidx.appcompat.app.k_2(
                23,
                bottomBarContainer,
                this
            ),
        )

        com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager.getInstance().addListener(this)

        // Update current photo permission flag.
        // ------------------------------------
        val photoPermissionFlag =
            when (com.zomato.android.zcommons.permissions.PermissionUtils.getStoragePermissionStatus(this)) {
                StoragePermissionStatus.FULL -> "all_access"
                StoragePermissionStatus.PARTIAL -> "partial_access"
                else -> "none"
            }
        AppFeatureFlags.logEvent("current_photo_permission", photoPermissionFlag)
        // ------------------------------------

        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager?
        val batterySave = if (pm != null && pm.isPowerSaveMode) 1 else 0

        // The location mode stays -1 when the setting is missing, and the telemetry then carries
        // the exception message. It is empty on success.
        var locationMode = -1
        var locationModeTelemetry: String
        try {
            locationMode = Settings.Secure.getInt(
                applicationContext.contentResolver,
                Settings.Secure.LOCATION_MODE
            )
            locationModeTelemetry = ""
        } catch (e: Settings.SettingNotFoundException) {
            locationModeTelemetry = e.message ?: "settings_not_found"
        }

        ZConsumerTracker.newBuilder().apply {
            eventName = "AppLocationConfig"
            // Encoding used here: extras05 is "1" or "0" for location on or off, extras06 is the
            // raw mode or -1, and extras07 is 1 under battery saver, else 0.
            extras05 = if (com.zomato.android.locationkit.utils.LocationKitUtils.isLocationEnabled()) "1" else "0"
            extras06 = locationMode.toString()
            extras07 = batterySave.toString()
            com.application.zomato.brandreferral.repo.a_2.o(
                this,
                7,
                locationModeTelemetry
            )
        }

        com.zomato.commons.events.EventManager.register(com.zomato.crystal.data.CrystalEventKey, backPressListener)
        com.zomato.commons.events.EventManager.register(com.application.zomato.utils.AppEventKey, appEventListener)
        com.zomato.commons.events.EventManager.register(
            com.zomato.walletkit.wallet.utils.WalletEventKey,
            walletEventListener
        )
        com.zomato.commons.events.EventManager.register(
            com.library.zomato.ordering.utils.OrderingEventKey,
            cartEventListener
        )

        // Start a one-time login with the old access token when OAuth is on and no new token is stored.
        val zomatoAccessToken = BasePreferencesManager.getString("zomato_access_token", "")
        // The token exchange runs only when no new token is stored, OAuth is on, an old token
        // exists and a non-zero uid is saved. The shared flag is set before the request starts, so
        // a later onCreate sees it and does not start a second exchange.
        if (zomatoAccessToken.length == 0 && BasePreferencesManager.getBoolean("oauth_enabled", false)) {
            val oldAccessToken = BasePreferencesManager.getString("access_token", "")
            if (oldAccessToken.length > 0 && BasePreferencesManager.getInt("uid", 0) != 0) {
                val migrationInProgress = com.application.zomato.login.TokenMigrationHelper.isMigrationInProgress
                if (!migrationInProgress.get()) {
                    migrationInProgress.set(true)
                    val loginHelper: OauthBaseLoginHelperImpl =
                        com.application.zomato.login.LoginHelperProvider.getOauthLoginHelper()
                    loginHelper.performAction(
                        LoginActionRequest.TokenExchange(com.application.zomato.login.TokenMigrationCallback())
                    )
                }
            }
        }

        PerfTrackerManager.stopTrace("homeactivity_oncreate", null)
        // The search config is fetched after the creation trace stops, so it is not counted in it;
        // errors are only logged.
        lifecycleScope.launch(
            CoroutineExceptionHandler { _, throwable -> ZLogger.logException(throwable) } + kotlinx.coroutines.Q.b
        ) {
            fetchSearchConfig()
        }

        // Track whether "Don't keep activities" is enabled.
        val builder = TrackingEvent.Builder()
        builder.eventName = "is_dont_keep_activities_enabled"
        // "always_finish_activities" is 1 when the option is on. Any failure while reading it is
        // logged and reported as false.
        val value = try {
            Settings.System.getInt(
                ResourceUtils.getContext().contentResolver, "always_finish_activities", 0
            ) == 1
        } catch (e: Exception) {
            ZLogger.logException(e)
            false
        }
        builder.value = "$value"
        Jumbo.trackEvent(builder.build())

        com.google.gson.internal.a_2.e = null

        val prefs = BasePreferencesManager.preferences

        // Increment and store the launch count.
        BasePreferencesManager.putInt(
            prefs.getInt("get_app_launch_count", 0) + 1, "get_app_launch_count"
        )

        // The popup shows only for a non-null model, once the launch count reaches the configured
        // minimum, and while permission is not granted. The count was raised just above, so this
        // launch already counts: with a minimum of 3, the third launch is the first that can show
        // it.
        LiveDataUtils.observe(
            getViewModel().notificationPermissionLD,
            this,
            com.application.zomato.tabbed.home.b_2({ model: NotificationPermissionModel? ->
                if (model != null) {
                    val minLaunchCount = ZomatoApp.appConfig.notificationPermissionMinLaunchCount
                    HomeRepoProvider.provideRepo()
                    if (BasePreferencesManager.preferences.getInt("get_app_launch_count", 0) >= minLaunchCount &&
                        !NotificationPermissionUtils.isNotificationPermissionGranted()
                    ) {
                        val data = NotificationPermissionFragmentData(
                            eventSourceType = NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_HOME_SCREEN
                        )
                        NotificationPermissionFragment.show(supportFragmentManager, model.popupData, data)
                    }
                }
            }, 0),
        )

        lifecycle.addObserver(pipLifecycleObserverLazy.value)

        NotificationTrackingHelper.trackEvent(
            NotificationTracking.EventName.EVENT_NAME_NOTIFICATION_PERMISSION_STATUS,
            isPermissionGranted = true
        )
        // INVISIBLE keeps the shadow's space in the layout, so disabling shadows does not shift
        // the bottom bar.
        binding.bottomNavigationBarContainerTopShadow.visibility =
            if (com.zomato.ui.atomiclib.utils.ShadowUtils.isShadowDisabled()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
    }

    /**
     * All observers here are tied to this activity's lifecycle. Instant cart data is observed only
     * if it already exists at this point, and is not picked up if it appears later.
     */
    private fun setupEventListeners() {
        val instantCartData = InstantCartManagerImpl.instantCartData
        if (instantCartData != null) {
            LiveDataUtils.observe(instantCartData, this, i_2(this, 1))
        }
        LiveDataUtils.observe(getViewModel().scrollToTopLD, this, g_2(this, 4))
        LiveDataUtils.observe(getViewModel().openTabLD, this, h_2(this, 5))
        LiveDataUtils.observe(getViewModel().toastLD, this, g_2(this, 5))
        LiveDataUtils.observe(getViewModel().aerobarVisibilityLD, this, i_2(this, 5))
        LiveDataUtils.observe(getViewModel().localisedHomeTitlesLD, this, g_2(this, 6))
        LiveDataUtils.observe(
            getViewModel().tabsFontSizeDataLD,
            this,
            k_2(`HomeActivity$setupEventListeners$7`(this), 0)
        )
        LiveDataUtils.observe(
            getViewModel().tabsResourceLD,
            this,
            com.application.zomato.feedingindia.cartPage.domain.h_2(`HomeActivity$setupEventListeners$8`(this), 19)
        )
        LiveDataUtils.observe(
            getViewModel().tabThemeDataLD,
            this,
            com.application.zomato.tabbed.home.b_2(`HomeActivity$setupEventListeners$9`(this), 1)
        )
        LiveDataUtils.observe(
            getViewModel().tabBadgeLD,
            this,
            k_2(`HomeActivity$setupEventListeners$10`(this), 1)
        )
        LiveDataUtils.observe(getViewModel().navigationLD, this, h_2(this, 0))
        LiveDataUtils.observe(getViewModel().locationLD, this, g_2(this, 1))
        LiveDataUtils.observe(getViewModel().bottomSheetLD, this, i_2(this, 2))
        LiveDataUtils.observe(getViewModel().deeplinkLD, this, h_2(this, 1))
        LiveDataUtils.observe(getViewModel().overlayLD, this, g_2(this, 2))
        LiveDataUtils.observe(getViewModel().selectedTabLD, this, i_2(this, 3))
        LiveDataUtils.observe(getViewModel().reselectedTabLD, this, h_2(this, 2))
        LiveDataUtils.observe(getViewModel().snackbarLD, this, g_2(this, 3))
        LiveDataUtils.observe(getViewModel().refreshLD, this, i_2(this, 4))
        LiveDataUtils.observe(getViewModel().floatingViewLD, this, h_2(this, 3))
        LiveDataUtils.observe(getViewModel().statusBarLD, this, i_2(this, 0))
        // The listener is added only if the list does not already contain an equal one.
        val tabChangeListener = u(this)
        val tabChangeListeners = binding.bottomNavigationBar.tabChangeListeners
        if (!tabChangeListeners.contains(tabChangeListener)) {
            tabChangeListeners.add(tabChangeListener)
        }
        binding.bottomNavigationBar.setOnTabClickListener(v(this))
        LiveDataUtils.observe(getViewModel().bottomBarVisibilityLD, this, h_2(this, 4))
        // These two LiveData are observed directly instead of through LiveDataUtils.
        getViewModel().goldToggleLD.observe(
            this,
            `HomeActivity$d`(`HomeActivity$setupEventListeners$25`(this))
        )
        getViewModel().pipVideoLD.observe(
            this,
            `HomeActivity$d`(`HomeActivity$setupEventListeners$26`(this))
        )
    }

    companion object
}
