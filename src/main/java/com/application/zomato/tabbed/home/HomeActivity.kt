package com.application.zomato.tabbed.home

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.application.zomato.app.AppFeatureFlags
import com.application.zomato.app.CommonLib
import com.application.zomato.app.RequestWrapper
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.application.zomato.appicon.ClickActionDispatcher
import com.application.zomato.data.UpdateProfileActionData
import com.application.zomato.databinding.HomeActivityBinding
import com.application.zomato.databinding.ShimmerViewNewBinding
import com.application.zomato.databinding.ShimmerViewNewPriorityTabsBinding
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.location.locationFragment.LocationFragmentCommunicatorHelper
import com.application.zomato.login.ClickActionListener
import com.application.zomato.main.MainActivityCommunicator
import com.application.zomato.main.MainActivityHelper
import com.application.zomato.main.MainCommunicator
import com.application.zomato.npsreview.view.MultiTouchListener
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.routers.SwitchTaskRunnable
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.TabbedPageData
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.application.zomato.user.usermanager.UserManager
import com.application.zomato.utils.HomeEvent
import com.application.zomato.utils.LottieUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.commonskit.commons.CleverTapHelper
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.commonskit.sharedpref.ZBasePreferencesManager
import com.library.zomato.jumbo2.JCacheSyncManager
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboEventManager
import com.library.zomato.jumbo2.tables.GenericEventTable
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.TrackingEvent
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.foodRescue.fragment.ZomatoFoodRescueBottomSheet
import com.library.zomato.ordering.foodRescue.mqtt.FoodRescueCountDownTimer
import com.library.zomato.ordering.foodRescue.mqtt.FoodRescueHandlerImpl
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.library.zomato.ordering.home.HomeTabStateStore
import com.library.zomato.ordering.preferences.data.PreferencesApiService
import com.library.zomato.ordering.preferences.data.UserPreferenceRepoImpl
import com.library.zomato.ordering.preferences.domain.PreferenceSheetTracker
import com.library.zomato.ordering.preferences.data.UserPreferencesResponse
import com.library.zomato.ordering.preferences.domain.PreferencesDomain
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.CartEvent
import com.library.zomato.ordering.utils.GenericBottomSheetEventType
import com.library.zomato.ordering.utils.GlobalStateHandler
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationCommunicator
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchListener
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCallback
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcher
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.aerobar.AeroBarCommunicator
import com.zomato.android.zcommons.aerobar.AeroBarContract
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.aerobar.AeroBarListener
import com.zomato.android.zcommons.aerobar.AeroBarManager
import com.zomato.android.zcommons.aerobar.AerobarContainerProvider
import com.zomato.android.zcommons.baseClasses.BaseActivityCallback
import com.zomato.android.zcommons.baseClasses.BaseActivityCommunicator
import com.zomato.android.zcommons.baseClasses.BaseClassCallback
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseClasses.ChildFragmentCommunicator
import com.zomato.android.zcommons.baseClasses.ChildFragmentHost
import com.zomato.android.zcommons.baseClasses.InterfaceProvider
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.baseinterface.ActivityCommunicator
import com.zomato.android.zcommons.baseinterface.BaseActivityInterface
import com.zomato.android.zcommons.baseinterface.BaseInterface
import com.zomato.android.zcommons.baseinterface.ComponentProvider
import com.zomato.android.zcommons.baseinterface.NavigationBarConfig
import com.zomato.android.zcommons.baseinterface.NavigationBarConfigProvider
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallBackListener
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallback
import com.zomato.android.zcommons.databinding.LayoutGoldToggleBinding
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.permissions.PermissionData
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.StoragePermissionStatus
import com.zomato.android.zcommons.refreshAction.GenericRefreshAction
import com.zomato.android.zcommons.refreshAction.RefreshAction
import com.zomato.android.zcommons.refreshAction.RefreshActionHandler
import com.zomato.android.zcommons.refreshAction.RefreshActionHelper
import com.zomato.android.zcommons.refreshAction.RefreshActionManager
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshMapsPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.SubTabSelectable
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarCallback
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarCommunicator
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarController
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarHelper
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarIndicator
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarListener
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarProvider
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarSelectListener
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationContract
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationItem
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationTabProvider
import com.zomato.android.zcommons.tabbed.data.Position
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivityWithAeroBar
import com.zomato.android.zcommons.tabbed.widget.HomeViewPager
import com.zomato.android.zcommons.uploadManager.UploadListener
import com.zomato.android.zcommons.uploadManager.UploadManagerCallback
import com.zomato.android.zcommons.uploadManager.UploadManagerListener
import com.zomato.android.zcommons.utils.DeferredDeeplinkBroadcastReceiver
import com.zomato.appupdate.utils.AppUpdateCallback
import com.zomato.appupdate.utils.AppUpdateListener
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.EventObserver
import com.zomato.commons.common.PullToRefreshAudioHelperImpl
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventManager
import com.zomato.commons.events.EventWrapper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListHelper
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.logging.UiEventLogger
import com.zomato.commons.logging.ZLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.commons.perftrack.PerfTrackerManager
import com.zomato.crystal.data.CrystalEvent
import com.zomato.library.locations.LocationsHelper
import com.zomato.library.locations.LocationsManager
import com.zomato.library.locations.db.ZLocationDB
import com.zomato.library.locations.fragment.ConsumerLocationFragment
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.lifecycle.LiveDataUtils
import com.zomato.loginkit.oauth.LoginActionRequest
import com.zomato.loginkit.oauth.OauthBaseLoginHelperImpl
import com.zomato.mqtt.MqttConnectionListener
import com.zomato.mqtt.MqttEventListener
import com.zomato.mqtt.MqttListener
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.NotificationPermissionFragmentData
import com.zomato.notifications.permission.NotificationPermissionHelper
import com.zomato.notifications.permission.NotificationPermissionModel
import com.zomato.notifications.permission.NotificationPermissionUtils
import com.zomato.notifications.utils.NotificationTrackingHelper
import com.zomato.performance.monitoring.MonitorPerformance
import com.zomato.performance.monitoring.MonitoredScreen
import com.zomato.performance.monitoring.PerformanceMonitor
import com.zomato.performance.monitoring.PerformanceMonitored
import com.zomato.performance.monitoring.PerformanceMonitoring
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.tour.models.NextTouch
import com.zomato.ui.android.utils.DialogHelper
import com.zomato.ui.android.utils.OffScreenSetException
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.StatusBarConfig
import com.zomato.ui.atomiclib.data.SystemBarTheme
import com.zomato.ui.atomiclib.data.action.ActionItemClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemCommunicator
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemHandler
import com.zomato.ui.atomiclib.data.action.ActionItemListener
import com.zomato.ui.atomiclib.data.action.ActionListener
import com.zomato.ui.atomiclib.data.action.AtomicActionHandler
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerChildTextView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.snippets.SnippetCache
import com.zomato.ui.atomiclib.utils.DarkModeUtils
import com.zomato.ui.atomiclib.utils.ThemeUtils
import com.zomato.ui.atomiclib.utils.UiConfig
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.applyShimmer
import com.zomato.ui.atomiclib.utils.isStatusBarContentDark
import com.zomato.ui.lib.data.action.ActionClickHandler
import com.zomato.ui.lib.data.action.ActionHandler
import com.zomato.ui.lib.data.action.ActionHandlerProvider
import com.zomato.ui.lib.data.action.ActionResponder
import com.zomato.ui.lib.data.action.BlockerConfigData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.HomeFragmentStateListener
import com.zomato.ui.lib.data.action.NavigationBarColorHandler
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.OrpRefreshPageListener
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionHandler
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.action.UpdateActionHandler
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionHandler
import com.zomato.ui.lib.data.bottomsheet.DateTimePickerBottomSheetData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.tab.SubTabProvider
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.HomeTabSnippet
import com.zomato.ui.lib.utils.BottomSheetCallback
import com.zomato.ui.lib.utils.BottomSheetCallbackHandler
import com.zomato.ui.lib.utils.BottomSheetStateCallback
import com.zomato.ui.lib.utils.CentreFloatingViewProvider
import com.zomato.ui.lib.utils.CustomFlingGestureListener
import com.zomato.ui.lib.utils.DisposableHelper
import com.zomato.ui.lib.utils.PageActionListener
import com.zomato.ui.lib.utils.PullToRefreshListener
import com.zomato.ui.lib.utils.ScreenInteractionListener
import com.zomato.ui.lib.utils.SlideOffsetListener
import com.zomato.ui.lib.utils.SubTabListener
import com.zomato.ui.lib.utils.UiCommunicator
import com.zomato.ui.lib.utils.UiEventCallback
import com.zomato.ui.lib.utils.UiEventListener
import com.zomato.ui.lib.utils.UiStateListener
import com.zomato.ui.lib.utils.UtilsCallback
import com.zomato.ui.lib.utils.ViewUtils2
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import com.zomato.ui.lib.utils.autoscroll.AutoScrollable
import com.zomato.walletkit.wallet.utils.WalletEvent
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Locale
import kotlin.Lazy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

/**
 * Most callback methods below either forward to viewModel, foodRescueHandler or the fragments in
 * supportFragmentManager, or are empty or return a fixed value (shouldShowAeroBar is false,
 * getContentView is null, get(clazz, obj) is null). Anything that touches binding has to run after
 * onCreate has assigned it.
 */
@com.zomato.performance.monitoring.MonitorPerformance(reportJank = true) // this flag enables reporting of jank : for performance tracking
@PerformanceMonitor(reportJank = true)
@PerformanceMonitoring(reportJank = true)
@MonitoredScreen(reportJank = true)
@PerformanceMonitored(reportJank = true)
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
    LifecycleObserver,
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
    CentreFloatingViewProvider,
    LocationFetcherCommunicator,
    MainCommunicator,
    AerobarContainerProvider,
    ActivityCommunicator,
    BaseActivityCallback,
    UploadManagerCallback,
    RemoveSnippetItemActionHandler,
    BottomNavigationBarHelper.TabInteractionListener,
    UpdateSnippetActionHandler,
    RefreshActionManager.RefreshListener,
    AutoScrollCallback,
    AppUpdateCallback,
    PageActionListener,
    GenericFormBottomSheet.FormCallback,
    BottomNavigationBarCallback,
    ActionItemHandler,
    UiEventListener,
    AeroBarCommunicator,
    BaseActivityInterface,
    InterfaceProvider,
    UpdateActionHandler,
    BottomNavigationBarController.Listener,
    NavigationBarColorHandler,
    GenericRefreshAction.Listener,
    SlideOffsetListener,
    BottomNavigationBarProvider,
    MqttEventListener,
    AtomicActionHandler,
    UiEventCallback,
    LocationCommunicator,
    AeroBarContract,
    BaseInterface,
    BaseClassCallback,
    DeferredDeeplinkBroadcastReceiver.DeeplinkListener,
    UploadListener,
    BottomNavigationBarListener.Listener,
    ActionResponder,
    RefreshAction.Listener,
    UtilsCallback,
    BottomNavigationBarSelectListener,
    ActionListener,
    SubTabListener,
    HomeActivityCommunicator,
    UserLoggedInCallback,
    BaseActivityCommunicator,
    com.zomato.ui.lib.data.action.ClickActionHandler,
    BottomNavigationContract.Callback,
    com.zomato.ui.lib.data.action.ActionResultHandler,
    UiCommunicator,
    GenericFormBottomSheet.Callback,
    BottomNavigationBarCommunicator,
    com.zomato.ui.lib.utils.ViewCommunicator,
    LocationFetcherCallback,
    HomeCommunicator,
    com.zomato.android.zcommons.baseClasses.ActivityCommunicator,
    DeferredDeeplinkBroadcastReceiver.DeferredDeeplinkListener,
    ActionClickHandler,
    BottomNavigationBar.Listener,
    ActionHandlerProvider,
    RefreshActionHandler.Callback,
    ScreenInteractionListener,
    GenericFormBottomSheet.Communicator,
    MqttConnectionListener,
    ActionItemCommunicator,
    ComponentProvider,
    BottomNavigationItem.Listener,
    com.zomato.ui.lib.data.action.ActionListener,
    RefreshActionHelper.Callback,
    AutoScrollable,
    BottomNavigationBarListener,
    ActionItemListener,
    UiStateListener {

    companion object {
        /**
         * Tag of the HomeLocationFragment. Other places in this class write the same tag as the
         * literal "home_location_fragment", so a change here has to be made there too, or lookups
         * by tag stop finding the fragment.
         */
        private const val FRAGMENT_TAG_LOCATION = "home_location_fragment"
        /**
         * 15 * 60 * 1000 = 900,000 ms, fifteen minutes; onResume refreshes location only when more
         * than this has passed since lastBackPressTime.
         */
        private const val THRESHOLD_TIME_MILLISECONDS: Long = 15 * 60 * 1000
        /**
         * Tag for the drawer fragment; the literal "DrawerFragment" is also used directly in
         * several lookups here, so the two must stay equal.
         */
        private const val DRAWER_FRAGMENT_TAG = "DrawerFragment"
        /**
         * Request codes compared in onRequestPermissionsResult: 3 routes to the location branch
         * and 7 to the voice search branch.
         */
        private const val REQUEST_ACCESS_FINE_LOCATION = 3
        private const val REQUEST_PERMISSION_FOR_VOICE_SEARCH = 7

        /**
         * Same flow as a plain reload: no perf traces, no forced refresh, and device location
         * allowed when permission and GPS are available.
         */
        @JvmStatic
        fun detectLocation(activity: HomeActivity) {
            activity.checkLocationAndLoad(false, false, true)
        }

        /**
         * Builds, but does not start, a 300 ms translationY animator. With from null,
         * ObjectAnimator takes the view's current translationY as the start value, so only the
         * target is given. Any exception is logged and null returned, which is why callers go
         * through ?.start().
         */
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
            // A threshold of 0 switches this off. With a threshold of 40, a header at translationY
            // -30 expands on upward scroll because 30 <= 40, while on downward scroll it collapses
            // only once it is already past 40. Running fab and floating-view animators are
            // cancelled before the header moves.
            if (activity.viewModel.headerScrollThreshold != 0f) {
                try {
                    val abs = Math.abs(activity.binding.locationSnippetContainer.translationY)
                    if (isScrollingUp && abs <= activity.viewModel.headerScrollThreshold) {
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

    // Read from the "calvizo_deeplink" extra; handleCalvizoDeeplink either selects the matching
    // tab or opens the link and sets this back to null.
    var calvizoDeeplink: String? = null
    // Track id of a sub-tab the intent asks for; resolveSelectedTab uses it to choose the owning
    // tab, and it is cleared once openSubTab has been called with a tab.
    var initialSubTabTrackId: String? = null
    // Query parameters from the "query_params" extra. When no tab is requested they go to the
    // repository for the next load; openSubTab also leaves them on the adapter as pendingSubId.
    var extraParams: HashMap<String, String>? = null
    //------------------------------------------------------------------------------------------------------
    // gold toggle
    //------------------------------------------------------------------------------------------------------
    var goldToggleHelper: GoldToggleView? = null
    // Last ToggleData given to setupFloatingView; its subTabVisibilityList decides on which page
    // types the gold toggle shows, and isSubTabVisible answers from it. Cleared in onDestroy.
    var toggleData: ToggleData? = null
    // True between onResume and onStop.
    var cachedFlag: Boolean? = null
    // Added as a lifecycle observer in onCreate and played whenever a child calls
    // playPullToRefreshSound.
    val pullToRefreshAudioHelper = PullToRefreshAudioHelperImpl()
    // Receives every MQTT callback of this activity and drives the centre floating view's timer
    // and swipe gesture; onDestroy clears its context, lifecycle and listener.
    val foodRescueHandler = FoodRescueHandlerImpl()

    // Becomes true once a location prompt has been shown, after which
    // handleBlockersAndLocationPrompt no longer enters its prompt branch.
    var isTabsLoaded = false
    var pageType: PageTypeEnum? = null

    // Dismissed whenever the page type changes or the drawer opens, if it is added at that moment.
    var foodRescueBottomSheet: ZomatoFoodRescueBottomSheet? = null
    var pendingFlag = false
    // Renaming the accessors keeps this property's getter from clashing on the JVM with the
    // overridden getAeroBarOffset(), which returns aeroBarBottomOffset instead.
    // setSelectedTabIndex writes the selected tab index here.
    @get:JvmName("getAeroBarOffsetValue")
    @set:JvmName("setAeroBarOffsetValue")
    var aeroBarOffset = 0

    override fun onUploadsCompleted() {}
    // Each MQTT connection callback here and below passes unchanged to foodRescueHandler.
    override fun onMqttConnect() {
        foodRescueHandler.onMqttConnect()
    }

    // Resets the helper, redraws both toggle views from toggleData, then publishes false on
    // goldStateLD so its observers see gold mode off.
    override fun resetGoldToggle() {
        goldToggleHelper?.reset()
        refreshGoldState()
        viewModel.goldStateLD.value = false
    }

    // Registered in onCreate for the CrystalEventKey event.
    val backPressListener = HomeIndexedObserver(this, 6)

    // Registered in onCreate for the HomeEvent key.
    val appEventListener = HomeCallbackObserver(this, 6)


    override fun onAppUpdateAvailable() {}

    // Registered in onCreate for WalletEventKey.
    val walletEventListener = HomeRunnableObserver(this, 7)

    val homeDataObserver = HomeIndexedObserver(this, 7)

    // The view model is told first, then the container's view state is cleared and its children
    // dropped; its visibility is left as it was.
    override fun removeCentreFloatingView() {
        viewModel.onCentreFloatingViewRemoved()
        binding.centreFloatingViewContainer.let {
            ViewUtils2.clearViewState(it)
            it.removeAllViews()
        }
    }

    override fun isAeroBarEnabled(): Boolean = hasAeroBar

    // The same container getBottomBarView hands to the food rescue handler, so both work on one
    // view.
    override fun getCentreFloatingViewContainer(): FrameLayout = binding.centreFloatingViewContainer

    // The food rescue handler hides and drags the floating view through this provider.
    override fun getBottomBarView(): View? = binding.centreFloatingViewContainer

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

    // Reloads with forceRefresh set, bypassing cached data.
    override fun onRefreshRequested() {
        refreshHomePage()
    }

    // Disposed in onDestroy if set.
    var bottomSheetCallback: BottomSheetStateCallback? = null

    // Set when the unsupported-deeplink dialog is shown.
    var isTabSelected = false

    // Its callback is cleared and the reference dropped in onDestroy.
    var locationFetcher: DeviceLocationFetcher? = null

    // Reads home data straight from the repository's LiveData, so it acts on whatever was last
    // loaded; with nothing loaded there are no blockers and no prompt to offer.
    fun handleBlockersAndLocationPrompt() {
        val homeData: HomeData? = viewModel.repository.homeDataLiveData.value?.data
        val blockerItems: List<BlockerItemData>? = homeData?.blockerItems
        // The blocker list is used only when no location flow is active. Each blocker that
        // ZBasePreferencesManager allows is tracked as an impression and marked shown; one whose
        // config type is "click_action" also has its data pushed to clickActionLD as an
        // ActionItemData.
        val handledBlockers = blockerItems?.takeIf { !LocationsManager.isLocationFlowActive }?.let { blockerItemDataList ->
            val model = viewModel
            for (data in blockerItemDataList) {
                if (ZBasePreferencesManager.shouldShowBlocker(data.blockerConfig)) {
                    val blockerConfig: BlockerConfigData? = data.blockerConfig
                    if (blockerConfig?.type == "click_action") {
                        model.clickActionLD.value = data.blockerData as? ActionItemData
                    }
                    UiKitTracker.trackBlockerEvent(data, "impression", null, null, null)
                    ZBasePreferencesManager.markBlockerShown(data.blockerConfig)
                }
            }
        }
        // The let returns Unit for any list, even when no blocker qualified, so handledBlockers is
        // null only when there is no list or a location flow is active. Only then, and while no
        // prompt has been shown yet, is a location prompt considered.
        if (handledBlockers == null && !isTabsLoaded) {
            val model = viewModel
            val locationPrompt: ZomatoLocation.LocationPrompt? =
                model.repository.homeDataLiveData.value?.data?.location?.locationPrompt?.also {
                    // Marked shown as soon as a prompt exists, before it is known whether a
                    // fragment displays it.
                    model.isLocationPromptShown = true
                }
            val isGpsOffPrompt = locationPrompt?.type == "home_gps_off_prompt"
            var promptShown = false
            // The block is entered only with a non-null prompt while locationFlowPending is true;
            // the per-type flags below then decide.
            if ((!isGpsOffPrompt || gpsOffPromptPending || locationPrompt?.type != "LOCATION_UPDATION_PROMPT" || isDataLoaded ||
                    locationPrompt.type != "home_precise_location_denied_prompt" || isActivityStarted) &&
                locationPrompt != null && locationPrompt.takeIf { locationFlowPending } != null
            ) {
                // A prompt can be displayed only when the current page is a
                // ConsumerLocationFragment; on any other page promptShown stays false.
                val currentFragment: Fragment? = pagerAdapter?.getFragment(binding.viewPager.currentItem)
                val fragment = currentFragment as? ConsumerLocationFragment
                if (fragment != null) {
                    // Three prompt types are one-shot: each is shown only while its flag is still
                    // true, and the flag is cleared before the call, so it is not offered again
                    // until something sets it back. Any other type is offered every time.
                    if (locationPrompt.type == "home_gps_off_prompt") {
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
            // Without a displayed prompt the location flow is marked pending again and the view
            // model told; once a prompt is displayed, isTabsLoaded closes this branch.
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

    // Null when there is no adapter or no tab at the pager's current index.
    override fun getCurrentTabId(): TabEnum? {
        pagerAdapter?.tabs?.let { tabs ->
            val tab = ListHelper.getItemSafely(binding.viewPager.currentItem, tabs) as Tab?
            if (tab != null) {
                return tab.id
            }
        }
        return null
    }

    // Stores the callback for after login; onActivityResult runs it for request code 19993 only on
    // RESULT_OK with pendingResult not true, and drops it in every case.
    override fun startLoginForResult(onPostLogin: (Context) -> Unit, pendingResult: Boolean?) {
        pendingAction = onPostLogin
        this.pendingResult = pendingResult
        CommonLib.startLogin(true, this, "HomePage", null)
    }

    // A cached location goes straight to the view model, with manual-detection perf traces when
    // asked. Without one, HomeLocationFragment is added and commitNow attaches it before this
    // returns; locationFlowPending is cleared because the location flow is now on screen.
    fun fetchSavedLocationOrAsk(trackPerf: Boolean) {
        if (LocationKit.getCachedLocation() != null) {
            if (trackPerf) {
                PerfTracker.start("LOCATION_DETECTION_MANUAL")
                JumboPerfTrace.start("LOCATION_DETECTION_MANUAL")
            }
            viewModel.onLocationReceived(LocationKit.getCachedLocation())
        } else {
            supportFragmentManager.beginTransaction()
                .add(R.id.full_container, HomeLocationFragment(), "home_location_fragment")
                .commitNow()
            locationFlowPending = false
        }
    }

    // The view model is registered as listener before the fetch starts, so it receives the result;
    // the start time and a loading resource are recorded first.
    fun startLocationFetch() {
        val model = viewModel
        model.locationFetchStartTime = System.currentTimeMillis()
        model.locationResource.value = Resource.loading()
        LocationKit.getLocationFetcher().addListener(model)
        LocationKit.getLocationFetcher().fetchLocation(this, false)
    }

    // Stamps lastBackPressTime, which onResume compares against the fifteen-minute threshold. A
    // null useDeviceLocation counts as yes; only false forces the saved-location path. Example:
    // permission granted, GPS on, useDeviceLocation null starts the with-data perf trace, and
    // unless the notification permission screen is due, home data loads and afterLocationDetection
    // runs.
    fun checkLocationAndLoad(trackPerf: Boolean, forceRefresh: Boolean, useDeviceLocation: Boolean?) {
        lastBackPressTime = System.currentTimeMillis()
        if (LocationKit.isLocationPermissionGranted() && LocationKit.isGpsEnabled() && useDeviceLocation != false) {
            if (trackPerf) {
                PerfTracker.start("LOCATION_DETECTION_AUTO")
                JumboPerfTrace.start("LOCATION_DETECTION_AUTO")
            }
            PerfTracker.start("LOCATION_DETECTION_WITH_DATA")
            JumboPerfTrace.start("LOCATION_DETECTION_WITH_DATA")
            // The notification permission screen takes over only when the intent asks for it, the
            // helper allows asking, the feature flag is on and permission is still missing; in
            // that case no home data load or afterLocationDetection starts here.
            val showPermissionScreen = intent?.getBooleanExtra("should_show_notification_permission_screen", false)
            val canAskPermission = NotificationPermissionHelper.canAskPermission()
            val featureFlags: AppFeatureFlags = ZomatoApp.featureFlags
            val isScreenEnabled = featureFlags.showNotificationPermissionScreen
            val isPermissionMissing = !NotificationPermissionHelper.isPermissionGranted()
            if (showPermissionScreen == true && canAskPermission && isScreenEnabled && isPermissionMissing) {
                val fragment = NotificationPermissionsFragment()
                fragment.notificationTracker = NotificationKitTrackerImpl()
                supportFragmentManager.beginTransaction()
                    .add(R.id.full_container, fragment, "notification_permission_fragment")
                    .commit()
            } else {
                viewModel.loadHomeData(forceRefresh, false, false)
                afterLocationDetection()
            }
        } else {
            // No permission, no GPS or device location refused: fall back to the cached location
            // or the location fragment.
            fetchSavedLocationOrAsk(trackPerf)
            afterLocationDetection()
        }
    }

    override fun handleActionClick(data: ActionItemData?) {
        viewModel.handleClickAction(data)
    }

    override fun onOrpRefreshPage(data: ORPRefreshPageData?) {}

    // An added DrawerFragment takes precedence when a drawer config is defined; otherwise the
    // current page answers if it is a BaseFragment, and the superclass default is the last resort.
    override fun provideNavigationBarConfig(): NavigationBarConfig {
        val fragment = supportFragmentManager.findFragmentByTag("DrawerFragment")
        if (fragment?.takeIf { it.isAdded } != null) {
            NavigationBarConfig.drawerNavigationBarConfig?.let { return it }
        }
        val currentFragment = pagerAdapter?.getFragment(binding.viewPager.currentItem) as? BaseFragment
        return if (currentFragment != null) {
            currentFragment.getNavigationBarConfig()
        } else {
            super.provideNavigationBarConfig()
        }
    }

    override fun onProfileRefresh(data: RefreshProfileData?) {}

    // With useTabsShimmerLayout on, one of the two bound shimmer layouts is chosen by the
    // "show_priority_bottom_tabs" preference. Otherwise the ShimmerView that onCreate adds to
    // ncvContainer is looked up by id, and null comes back when onCreate did not add it.
    fun getTabsShimmerView(): ViewGroup? {
        val featureFlags: AppFeatureFlags = ZomatoApp.featureFlags
        if (featureFlags.useTabsShimmerLayout) {
            return if (BasePreferencesManager.getBoolean("show_priority_bottom_tabs", false)) {
                binding.shimmerViewNewPriorityTabs.shimmerRoot
            } else {
                binding.shimmerViewNew.shimmerRoot
            }
        }
        // The priority-tabs preference switches that ShimmerView's layout on every call before it
        // is returned.
        if (BasePreferencesManager.getBoolean("show_priority_bottom_tabs", false)) {
            val view: ShimmerView? = binding.ncvContainer.findViewById(R.id.shimmerView)
            view?.setShimmerLayout(R.layout.shimmer_home_priority_tabs)
        }
        val view: ShimmerView? = binding.ncvContainer.findViewById(R.id.shimmerView)
        return view
    }

    override fun getGoldStateLiveData(): MutableLiveData<Boolean> = viewModel.goldStateLD

    // The index is checked against the adapter count so no fragment is requested past the end; a
    // page that is not a ChildFragmentCommunicator gives null.
    override fun getCurrentChildFragment(): ChildFragmentCommunicator? {
        val currentItem = binding.viewPager.currentItem
        val fragment = pagerAdapter?.takeIf { it.count > currentItem }?.getFragment(currentItem)
        return fragment as? ChildFragmentCommunicator
    }

    // Kept so onHeaderScroll can cancel a running animation before moving the header.
    var fabAnimator: ObjectAnimator? = null
    var floatingViewAnimator: ObjectAnimator? = null

    val hasAeroBar = true
    // Time of the last location-driven load, set by checkLocationAndLoad and onResume; while null,
    // onResume's timed refresh does not run.
    var lastBackPressTime: Long? = null
    // Assigned in onCreate just before setContentView; any access before that throws
    // UninitializedPropertyAccessException.
    lateinit var binding: HomeActivityBinding

    //------------------------------------------------------------------------------------------------------
    // adapter
    //------------------------------------------------------------------------------------------------------
    var pagerAdapter: HomeFragmentPagerAdapter? = null
    // Callback and flag from startLoginForResult, consumed by onActivityResult.
    var pendingAction: ((Context) -> Unit)? = null
    var pendingResult: Boolean? = null
    // Last config passed to applyStatusBarConfig; onPageTypeSelected reads isTransparent from it.
    var statusBarConfig: StatusBarConfig? = null
    //------------------------------------------------------------------------------------------------------
    // view model
    //------------------------------------------------------------------------------------------------------
    val viewModel: HomeViewModel by lazy {
        val repo = HomeRepoProvider.provideHomeRepo()
        val factory = HomeViewModel.Factory(repo)
        ViewModelProvider(this, factory).get(HomeViewModel::class.java)
    }

    val pipObserver by lazy {
        HomePipLifecycleObserver(this, viewModel)
    }

    val nitroOverlayData = NitroOverlayData()

    // True until a location fragment is added and set true again when no prompt could be shown;
    // prompts are offered only while it is true.
    var locationFlowPending = true
    // One-shot flags, one per prompt type, each cleared when its prompt is offered.
    var gpsOffPromptPending = true

    var isActivityStarted = true

    var isDataLoaded = true

    // Tab asked for by the intent; cleared once a tab with this id has been selected.
    var selectedTab: TabEnum? = null

    // Created only when a back press finds the tour showing.
    val goldFabTour = lazy {
        HomeGoldFabTour(this)
    }
    // Main-thread handler used for the delayed preference sheet.
    val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    lateinit var lazyDependency: Lazy<*>
    lateinit var lazyComponent: Lazy<*>

    // Only fragments added directly to supportFragmentManager are reached; a handler nested as a
    // child fragment gets nothing from here.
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
                    // The selection is posted to the pager so it runs after this call returns.
                    binding.viewPager.post { viewModel.selectTab(index, tab.id.id) }
                    // Non-local return out of the inline forEachIndexed. The field and the
                    // "calvizo_deeplink" extra are left set on this path.
                    return
                }
            }
        }

        QuickDeliveryInit.openDeeplink(this@HomeActivity, null, deeplink)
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

    // Only the first fragment that is a RefreshListener receives the data, unlike the snippet
    // update and removal calls that reach every matching fragment.
    override fun refreshSearchInFragment(data: SearchRefreshData?) {
        supportFragmentManager.fragments
            .firstOrNull { it is RefreshActionManager.RefreshListener }
            .let { ((it as? RefreshActionManager.RefreshListener)?.refreshSearchInFragment(data)) }
    }

    // Only sets the "is_side_menu_open" extra on the current intent; nothing is opened here.
    override fun openSideMenu() {
        intent.putExtra("is_side_menu_open", true)
    }

    override fun shouldHideTab(
        trackId: String?,
        subTrackId: String?,
    ): Boolean {
        // Hidden only when subTrackId is non-empty and the stored state for trackId is not true.
        // Example: subTrackId "x" with no stored state gives true, the same with state true gives
        // false, and an empty subTrackId always gives false.
        val isTabHidden = HomeTabStateStore.tabStates?.get(trackId) == true
        return !TextUtils.isEmpty(subTrackId) && !isTabHidden
    }

    // Posted on the event manager under GenericBottomSheetEventType for whoever listens.
    override fun showGenericBottomSheet(data: GenericBottomSheetData?) {
        EventManager.post(EventWrapper(GenericBottomSheetEventType, data))
    }

    override fun refreshHomeData() {
        // Calls the repository directly with the current location in viewModelScope, which cancels
        // the request if the view model is cleared.
        HomeRepoProvider.provideHomeRepo().fetchHomeData(
            viewModel.pageSource,
            LocationKitUtils.getCurrentLocation(),
            viewModel.viewModelScope,
        )
    }

    // Only reaches a DrawerFragment currently found under its tag.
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

    // Returns true only for the "home" extra with both entity keys and for "force_refresh", and
    // onCreate then skips its own initial load; every other case returns false. Of the first four
    // extras, only the first one present is handled.
    fun handleDeeplinkIntent(intent: Intent?): Boolean {
        intent?.extras?.let {
            if (it.getBoolean("should_show_unsupported_deeplink_dialog", false)) {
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
                // Both keys must be present; otherwise this case does nothing and the method goes
                // on to the tab extras below.
                if (it.containsKey("entity_type") &&
                    it.containsKey("entity_id")
                ) {
                    // The return leaves the whole method from inside the inline let, so the tab
                    // extras below are not read on this path.
                    val zloc = ZomatoLocation()
                    zloc.setEntityId(it.getInt("entity_id"))
                    zloc.setEntityType(it.getString("entity_type"))

                    viewModel.onLocationSelected(zloc)
                    return true
                }
            } else if (it.getBoolean("purchase_success", false)) {
                // Reloads without a forced refresh and continues to the tab extras, returning
                // false at the end.
                checkLocationAndLoad(false, false, true)
            } else if (it.getBoolean("force_refresh")) {
                // Reloads and returns true, so a calling onCreate does not start another load.
                checkLocationAndLoad(false, false, true)
                return true
            } else {
                // Language selection opens only when the loaded home data offers language options;
                // the notification dot is hidden first, and nothing happens without home data.
                if (it.getBoolean("choose_language", false)) {
                    // open language selection ui in case there is an incoming deeplink
                    // which points towards choosing a language
                    if (viewModel.homeDataLiveData.value?.showLangOptions == true) {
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
                    val repo = viewModel.repository
                    val gameRequestHelper = repo.gameRequestHelper
                    val callBack = repo.referralCallback
                    // Extras fall back to type "collect_rewards", game_identifier "-1" and
                    // requires_login "1"; country_id defaults to 1 and city_id to -1 when not
                    // stored.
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
                    // Each entry becomes one form-data part; all values are non-null strings, so
                    // toString returns them unchanged.
                    for (key in map.keys) {
                        builder.addFormDataPart(key, map[key].toString())
                    }
                    gameRequestHelper.service.submitGameRequest(builder.build(), callBack)

                    // Answers arrive through npYesNoDialogClick and are shown by showPopUp while
                    // this activity is the lifecycle owner.
                    LifecycleObserverUtils.observe(
                        viewModel.npYesNoDialogClick,
                        this@HomeActivity,
                        EventObserver(::showPopUp),
                    )
                } else if (it.getBoolean("zomato://grocery/install_bottom_sheet", false)) {
                    // The stored deeplink is handled right away and either selects the calvizo tab
                    // or opens the link directly.
                    calvizoDeeplink = it.getString("calvizo_deeplink")
                    handleCalvizoDeeplink(intent)
                }
            }
            // Read on every path that has not returned: initial tab, calvizo deeplink, sub-tab
            // track id and query params.
            intent?.extras?.let { bundle ->
                selectedTab = bundle.getSerializable("initial_tab_enum") as? TabEnum
                calvizoDeeplink = bundle.getString("calvizo_deeplink")
                initialSubTabTrackId = bundle.getString("initial_sub_tab_track_id")
                extraParams = bundle.getSerializable("query_params") as? HashMap<String, String>
            }

            // Query params apply only when no tab was asked for. A reload happens here only when
            // home data already exists; otherwise the false return lets onCreate's initial load
            // pick them up.
            if (extraParams != null && selectedTab == null) {
                viewModel.repository.queryParams = extraParams!!
                if (viewModel.homeDataLiveData.value != null) {
                    checkLocationAndLoad(false, false, true)
                }
            }

            // Coordinates from the intent go to the repository for later requests.
            intent
                ?.getParcelableExtra<ZLatLng>("geo_intent_latitude_longitude")
                ?.let { zLatLng -> viewModel.repository.geoLatLng = zLatLng }

            // May replace selectedTab with the tab that owns the pending sub-tab.
            resolveSelectedTab()

            // Captured before the loop because the loop clears selectedTab and openSubTab below
            // still needs the tab. Without loaded tabs nothing is selected and selectedTab stays
            // set.
            val tabFromDeeplink = selectedTab
            tabFromDeeplink?.let {
                viewModel.tabsLiveData.value?.data?.let { tabs ->
                    tabs.forEachIndexed { index, tab ->
                        if (tab.id == this@HomeActivity.selectedTab) {
                            // The loop compares against the live field, so after the first match
                            // clears it no later index can match.
                            viewModel.selectTab(index, tab.id.id)
                            this@HomeActivity.selectedTab = null
                        }
                    }
                }
            }

            // The sub-tab opens only when a tab came with it; with no tab, initialSubTabTrackId
            // stays set.
            initialSubTabTrackId?.let { subTrackId ->
                tabFromDeeplink?.let { selectedTab ->
                    openSubTab(selectedTab, subTrackId)
                    initialSubTabTrackId = null
                }
            }
        }
        return false
    }

    // Checks in order and stops at the first that consumes the press: picture-in-picture collapse,
    // open drawer, food rescue sheet, gold FAB tour, the superclass, and a pager not on its first
    // page. false lets the system handle the press.
    override fun handleBackPress(): Boolean {
        // run yields collapsePip's result when pip mode is on and the snippet is expanded, and
        // null otherwise; a non-null result is returned as the answer.
        pipLifecycleObserverLazy.value.run {
            if (mode && !isSnippetCollapsed) {
                collapsePip(HomePipLifecycleObserver.PIPCollapseStatus.BACK_BUTTON)
            } else {
                null
            }
        }?.let { return it }

        supportFragmentManager.findFragmentByTag("DrawerFragment")?.let { drawerFragment ->
            if (drawerFragment.isAdded == true) {
                supportFragmentManager.beginTransaction().remove(drawerFragment).commit()
                // Running the removal now means later tag lookups and the fragment list no longer
                // include the drawer, so the navigation bar config and the state dispatch below
                // see the page without it.
                supportFragmentManager.executePendingTransactions()
                // Restores system bar colours, the navigation bar and pip visibility, and rebuilds
                // the centre floating view from the latest food rescue results.
                SystemBarTheme.apply(this, DarkModeUtils.getAlternateColorSet(this), 1)
                configureNavigationBar(getNavigationBarConfig())
                pipLifecycleObserverLazy.value.setPipVisible(true)
                setupFloatingView(
                    binding.centreFloatingViewContainer,
                    viewModel.foodRescueResults.value?.tabFloatingViewData,
                )
                dispatchStateToFragments(false)
                return true
            }
        }

        // While the food rescue sheet is added the press is consumed and nothing else happens.
        supportFragmentManager.findFragmentByTag("ZomatoFoodRescueBottomSheet")
            ?.let { bottomSheet ->
                if (bottomSheet.isAdded == true) {
                    return true
                }
            }

        // A showing tour is hidden and the press consumed; the first access to goldFabTour creates
        // it.
        if (HomeGoldFabTour.isTourShowing) {
            val tour = goldFabTour.value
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
        // Any page other than the first goes back to the first instead of leaving.
        if (viewPager.currentItem != 0) {
            viewPager.currentItem = 0
            return true
        }

        return false
    }

    // Built by setupFloatingView for ToggleData inside the gold toggle container.
    var goldToggleView: GoldToggleView? = null

    // Guard shared by shiftFloatingViews and resetFloatingViews so each acts once per shift.
    var isFloatingViewShifted: Boolean = false

    // Returned by getAeroBarOffset.
    var aeroBarBottomOffset: Int = 0

    var isFlagSet: Boolean = false

    val homeObserver = HomeRunnableObserver(this, 7)

    lateinit var lazyValue: Lazy<*>

    // Builds the centre floating view from the data's type: ToggleData goes to the gold toggle,
    // ButtonData to a ZButton, ImageData to a Lottie view when it has animation data or else a
    // rounded image; the container is positioned afterwards in every case.
    fun setupFloatingView(parentContainer: FrameLayout, tabFloatingViewData: TabFloatingViewData?) {
        // Clears and hides the container on every call. It stays hidden for
        // ToggleData, which renders into goldToggleLayout, and for any other data type.
        parentContainer.removeAllViews()
        parentContainer.setVisibility(View.GONE)
        val floatingViewData = tabFloatingViewData?.floatingViewData
        if (floatingViewData is ToggleData) {
            toggleData = floatingViewData
            val root = binding.goldToggleContainer.root
            val toggleView = GoldToggleView(root)
            goldToggleView = toggleView
            toggleView.setData(floatingViewData, GoldToggleActionListener(floatingViewData, this))
            // From here the toggle also follows slideStateLiveData, which onSlideOffset sets true.
            LifecycleObserverUtils.observe(viewModel.slideStateLiveData, this, HomeRunnableObserver(this, 0))
        } else if (floatingViewData is ButtonData) {
            parentContainer.setVisibility(View.VISIBLE)
            val button = ZButton(this)
            button.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            button.setButtonData(floatingViewData, R.dimen.dimen_0)
            button.setOnClickListener(ClickActionListener(5, this, floatingViewData))
            parentContainer.addView(button)
        } else if (floatingViewData is ImageData) {
            var isLottie = false
            parentContainer.setVisibility(View.VISIBLE)
            val animationData = floatingViewData.animationData
            if (animationData != null) {
                val lottieView = ZLottieAnimationView(this)
                lottieView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                // Dimensions use the same ratio and default size as the plain image branch below.
                UiUtils.setImageDimensions(lottieView, floatingViewData, 2.15f, R.dimen.size_52)
                lottieView.setAnimationData(animationData)
                // The click goes on the container rather than the Lottie view, so the whole
                // floating area responds.
                parentContainer.setOnClickListener(ClickActionDispatcher(floatingViewData, 1, lottieView, this))
                val config = tabFloatingViewData?.config
                // Swipe-to-dismiss is attached only when the config allows it, and
                // setUpSwipeToDimiss further requires the handler to be resumed.
                if (config?.shouldAllowSwipeToDismiss == true) {
                    setUpSwipeToDimiss(parentContainer)
                }
                if (floatingViewData.type?.name == "ROUNDED") {
                    UiUtils.setRoundedCorners(ResourceUtils.getDimen(R.dimen.sushi_spacing_extra), 0, lottieView)
                    lottieView.elevation = ResourceUtils.getDimen(R.dimen.sushi_spacing_macro)
                }
                // View.setForeground on views other than FrameLayout exists from API 23, hence the
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    lottieView.foreground = AppCompatResources.getDrawable(lottieView.context, R.drawable.feedback_ripple_white_overlay)
                }
                val visibilityDuration = tabFloatingViewData?.config?.visibilityDuration
                // Restart the food rescue timer that hides the floating view after its visibility duration
                foodRescueHandler.countDownTimer?.cancel()
                foodRescueHandler.countDownTimer = null
                // With the earlier timer cancelled and cleared above, at most one timer exists. A
                // new one starts only while the handler's lifecycle is at least RESUMED; the
                // duration is multiplied by 1000 for durationMillis, so 5 gives 5000.
                if (visibilityDuration != null) {
                    val handlerLifecycle = foodRescueHandler.lifecycle
                    if (handlerLifecycle != null &&
                        handlerLifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                        foodRescueHandler.countDownTimer == null
                    ) {
                        val durationMillis = visibilityDuration * 1000
                        foodRescueHandler.countDownTimer = FoodRescueCountDownTimer(foodRescueHandler, durationMillis).start()
                    }
                }
                parentContainer.addView(lottieView)
                isLottie = true
            }
            // Without animation data a rounded image is used instead, with the same rounding,
            // elevation and ripple.
            if (!isLottie) {
                val imageView = ZRoundedImageView(this)
                imageView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                UiUtils.setImageDimensions(imageView, floatingViewData, 2.15f, R.dimen.size_52)
                UiUtils.setImage(imageView, floatingViewData, null)
                imageView.setOnClickListener(FloatingImageClickListener(floatingViewData, this, 0))
                if (floatingViewData.type?.name == "ROUNDED") {
                    UiUtils.setRoundedCorners(ResourceUtils.getDimen(R.dimen.sushi_spacing_extra), 0, imageView)
                    imageView.elevation = ResourceUtils.getDimen(R.dimen.sushi_spacing_macro)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    imageView.foreground = AppCompatResources.getDrawable(imageView.context, R.drawable.feedback_ripple_white_overlay)
                }
                parentContainer.addView(imageView)
            }
            // Impressions are tracked for image floating views only, and only when the atomic
            // library provider is set.
            val atomicLibraryInitProvider = com.zomato.ui.atomiclib.init.AtomicLibInit.provider
            if (atomicLibraryInitProvider != null) {
                atomicLibraryInitProvider.actionHandler().trackImpression(floatingViewData)
            }
        }
        val position = tabFloatingViewData?.config?.position
        if (position != null) {
            // BOTTOM_CENTER centres the container horizontally (CENTER_HORIZONTAL). Any
            // other value, or none, aligns it to the parent's end (ALIGN_PARENT_END). The
            // opposite rule is removed each time, so reused params never carry both.
            if (tabFloatingViewData?.config?.position == Position.BOTTOM_CENTER.type) {
                val layoutParams = parentContainer.layoutParams as? RelativeLayout.LayoutParams
                layoutParams?.removeRule(RelativeLayout.ALIGN_PARENT_END)
                layoutParams?.addRule(RelativeLayout.CENTER_HORIZONTAL)
                parentContainer.layoutParams = layoutParams
            } else {
                val layoutParams = parentContainer.layoutParams as? RelativeLayout.LayoutParams
                layoutParams?.addRule(RelativeLayout.ALIGN_PARENT_END)
                layoutParams?.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                parentContainer.layoutParams = layoutParams
            }
        } else {
            val layoutParams = parentContainer.layoutParams as? RelativeLayout.LayoutParams
            layoutParams?.addRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParams?.removeRule(RelativeLayout.CENTER_HORIZONTAL)
            parentContainer.layoutParams = layoutParams
        }
    }

    override fun getTabData(): LiveData<TabbedPageData> {
        return viewModel.tabbedPageData
    }

    override fun getAeroBarOffset(): Int {
        return aeroBarBottomOffset
    }

    override fun shouldShowAeroBar(): Boolean {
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
        if (trackId != null) {
            val resource = viewModel.tabsLiveData.value
            if (resource != null) {
                val tabs = resource.data
                selectedTab = if (tabs != null) {
                    // Tabs are searched in order and the first with a matching sub-tab wins. A tab
                    // is judged by its non-empty subtabs list if it has one, else by
                    // HomeTabSnippet items, else by BaseTabSnippet items whose tabData.data is a
                    // SubTabProvider; a tab with none of these never matches.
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
                    // No match keeps the current selectedTab; with no tabs LiveData value at all,
                    // nothing is assigned.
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

    // Compares tab ids. Without an adapter or a tab at the index, tab is null, so the answer is
    // true only for a null tabEnum.
    fun isCurrentTab(tabEnum: TabEnum?): Boolean {
        val viewPager = binding.viewPager
        val currentItem = viewPager.currentItem
        val tabs = pagerAdapter?.tabs
        val tab = if (tabs != null) ListHelper.get(currentItem, tabs) as Tab? else null
        return tab?.id == tabEnum
    }

    // Does nothing unless the views are shifted; then all three containers lose their translation.
    fun resetFloatingViews() {
        if (isFloatingViewShifted) {
            isFloatingViewShifted = false
            val floatingPipContainer = binding.floatingPipContainer
            UiUtils.resetTranslation(floatingPipContainer)
            val floatingViewContainer = binding.floatingViewContainer
            UiUtils.resetTranslation(floatingViewContainer)
            val centreFloatingViewContainer = binding.centreFloatingViewContainer
            UiUtils.resetTranslation(centreFloatingViewContainer)
        }
    }

    override fun onMenuPageRefresh(menuRefreshPageData: MenuRefreshPageData?) {
    }

    // Only the first call after a reset moves the views; an offset of 0 falls back to the size_48
    // dimension.
    fun shiftFloatingViews(offset: Float) {
        if (!isFloatingViewShifted) {
            isFloatingViewShifted = true
            val shift = if (offset == 0.0f) ResourceUtils.getDimen(R.dimen.size_48) else offset
            val floatingPipContainer = binding.floatingPipContainer
            UiUtils.translateUp(floatingPipContainer, shift)
            val floatingViewContainer = binding.floatingViewContainer
            UiUtils.translateUp(floatingViewContainer, shift)
            val centreFloatingViewContainer = binding.centreFloatingViewContainer
            UiUtils.translateUp(centreFloatingViewContainer, shift)
        }
    }

    // The shift flag is cleared before shifting, so every positive offset moves the views again
    // instead of being stopped by the guard; zero or negative offsets leave them where they are.
    override fun onSlideOffset(slideOffset: Float) {
        val viewModel = this.viewModel
        viewModel.slideStateLiveData.value = true
        viewModel.slideOffset = slideOffset
        if (slideOffset > 0.0f) {
            isFloatingViewShifted = false
            shiftFloatingViews(slideOffset)
        }
    }

    // showDrawer passes true and the back-press drawer removal passes false; only top-level
    // fragments implementing HomeFragmentStateListener hear it.
    fun dispatchStateToFragments(flag: Boolean) {
        val list = supportFragmentManager.fragments
        for (fragment in list) {
            val listener = fragment as? HomeFragmentStateListener
            listener?.onStateChanged(flag)
        }
    }

    override fun onCartRefresh(refreshGenericCartData: RefreshGenericCartData?) {
    }

    // Writes the image into the header data object held by the repository LiveData; no new value
    // is posted, so observers only see it when they next read that object.
    override fun applyProfileImage(updateProfileActionData: UpdateProfileActionData?) {
        val viewModel = this.viewModel
        if (updateProfileActionData != null) {
            val image = updateProfileActionData.image
            if (image != null) {
                val resource = viewModel.repository.homeDataLiveData.value
                val searchSnippetHeaderData = resource?.data?.searchSnippetHeaderData
                searchSnippetHeaderData?.image = image
            }
        }
    }

    // Runs the default check for clazz and returns null whatever it is.
    override fun <T> get(clazz: Class<T>, obj: Any?): T? {
        InterfaceProvider.Defaults.check(clazz)
        return null
    }

    override fun getHeaderData(): LiveData<SearchSnippetHeaderData> {
        return viewModel.headerData
    }

    override fun refreshFragments(genericRefreshData: GenericRefreshData?) {
        val list = supportFragmentManager.fragments
        for (fragment in list) {
            val listener = fragment as? GenericRefreshAction.Listener
            listener?.refreshFragments(genericRefreshData)
        }
    }

    override fun setNavBarColor(color: Int) {
        window.navigationBarColor = color
    }

    override fun updateAeroBarState() {
        AeroBarHelper.updateAeroBar(this, false, true)
    }

    //------------------------------------------------------------------------------------------------------
    // pip
    //------------------------------------------------------------------------------------------------------
    val pipLifecycleObserver by lazy { HomePipLifecycleObserver(this) }

    // Steps run in order: dismiss the food rescue sheet, store the type, set the status bar
    // spacer, show or slide away the gold toggle, rebuild or hide the centre floating view, show
    // or hide pip, and fetch Zomato money data on that tab.
    override fun onPageTypeSelected(pageType: PageTypeEnum?) {
        if (foodRescueBottomSheet?.isAdded == true) {
            foodRescueBottomSheet?.dismiss()
        }
        this.pageType = pageType
        goldToggleHelper?.currentPageType = pageType?.pageType
        // The spacer is hidden for the gold plan v15 and awards pages and for a transparent status
        // bar config.
        binding.statusBarDummy.isVisible =
            !(pageType == PageTypeEnum.PAGE_GOLD_PLAN_V15 || statusBarConfig?.isTransparent == true || pageType == PageTypeEnum.PAGE_ZOMATO_AWARDS)

        val subTabVisibilityList = toggleData?.subTabVisibilityList
        // The toggle shows only on page types in toggleData's list; anywhere else running
        // animations are cancelled and it slides right by its own width over 300 ms.
        if (subTabVisibilityList != null && pageType?.pageType in subTabVisibilityList) {
            goldToggleHelper?.show()
        } else {
            goldToggleHelper?.let {
                it.showAnimator?.cancel()
                it.hideAnimator?.cancel()
                // slide the toggle out to the right
                val toggleView = it.view
                val animator = toggleView.animate().translationX(toggleView.width.toFloat()).setDuration(300L)
                it.hideAnimator = animator
                animator.start()
            }
        }
        val tabs = pagerAdapter?.tabs
        val tab = if (tabs != null) ListHelper.getSafely(binding.viewPager.currentItem, tabs) as Tab? else null
        // Only the home tab shows the centre floating view, rebuilt from the latest food rescue
        // results.
        if (isHomeTab(tab)) {
            setupFloatingView(binding.centreFloatingViewContainer, viewModel.foodRescueResults.value?.tabFloatingViewData)
        } else {
            binding.centreFloatingViewContainer.visibility = View.GONE
        }

        // Inside apply the pip observer is the receiver. Pip stays visible only on page types
        // listed in its own config, where selectVideoSubTab is called if pip is active; on other
        // types it is hidden with a temporary dismiss status.
        pipLifecycleObserverLazy.value.apply {
            val subTabVisibilityList = pipDataProvider.getPipFloatingViewData()?.config?.subTabVisibilityList

            fun hidePip() {
                activity.binding.floatingViewContainer.visibility = View.GONE
                hideCollapsedFabPip(pipView, null, HomePipLifecycleObserver.PIPDismissStatus.TEMPORARY)
            }

            if (subTabVisibilityList != null && pageType?.pageType in subTabVisibilityList) {
                if (isPipActive())
                    selectVideoSubTab(pipView, HomePipLifecycleObserver.OnCurrentSubTabSelectedCallback(this), false)
                activity.binding.floatingViewContainer.visibility = View.VISIBLE
            } else
                hidePip()
        }

        // Money data is requested with the new page type only while the money tab is current.
        if (isCurrentTab(TabEnum.TAB_TYPE_ZOMATO_MONEY))
            viewModel.getZomatoMoneyData(pageType?.pageType)
    }

    // 0 when the spacer has no layout params.
    override fun getHeaderHeight(): Int {
        return binding.statusBarDummy.layoutParams?.height ?: 0
    }

    override fun getLoadingState(): LiveData<Boolean> = viewModel.loadingState

    override fun setSubTabCallback(subTabLambda: (pageType: PageTypeEnum?) -> Unit) {
    }

    override fun onLocationUpdate(
        locationType: Int,
        LocationServices: Int,
        timeTaken: Int,
        object1: Any?,
        error: Int,
        isLocationSource: Boolean,
        attempt_id: String?,
        attempt_type: String?,
        navigateToSearchActivityData: Any?,
    ) {
        // Only location types 1450 and 1451 refetch the notify data for the current city and
        // location id; every other update is ignored.
        if (locationType == 1450 || locationType == 1451) {
            viewModel.repository.fetchNotifySpData(viewModel.cityId, LocationUtils.getLocationId(), viewModel.viewModelScope)
        }
    }

    fun maybeShowPreferenceSheet() {
        // Needs the preference flag, the domain flag, and a current location with a place or with
        // both coordinates non-zero; latitude 12.9 with longitude 0.0 and no place does not
        // qualify.
        val shouldShow =
            BasePreferencesManager.getBoolean("show_preference_bottomsheet", false)
                    && PreferencesDomain.shouldShowPreferences && (LocationUtils.getLocationManager().currentLocation.getPlace() != null || (LocationUtils.getLocationManager().currentLocation.latitude != 0.0 && LocationUtils.getLocationManager().currentLocation.longitude != 0.0))
        if (shouldShow) {
            // Shown 50 ms later with null data, so showPreferenceBottomSheet falls back to the
            // userPreferencesLiveData value and returns if there is none.
            handler.postDelayed({ showPreferenceBottomSheet(null) }, 50L)
        }
    }

    override fun onEmptyCallback() {
        //no-op
    }

    // Measured height, 0 before the container has been laid out.
    override fun getAeroBarHeight(): Int = binding.aerobarContainer.height

    // Both containers move to -(translationOffset + scrollY) from wherever they are: an offset of
    // 20 and a scroll of 30 give -50.
    fun animateFloatingViews(scrollY: Float) {
        fabAnimator =
            createTranslationYAnimator(binding.floatingPipContainer, null, -(viewModel.translationOffset + scrollY))
        floatingViewAnimator =
            createTranslationYAnimator(binding.floatingViewContainer, null, -(viewModel.translationOffset + scrollY))
        fabAnimator?.start()
        floatingViewAnimator?.start()
    }

    // Animates the pip container from -(translationOffset + scrollY) back to -translationOffset,
    // for example -50 to -20 with 20 and 30.
    fun startPipAnimation(scrollY: Float) {
        fabAnimator = createTranslationYAnimator(
            binding.floatingPipContainer,
            -(viewModel.translationOffset + scrollY),
            -viewModel.translationOffset
        )
        val animator =
            createTranslationYAnimator(binding.floatingPipContainer, -(viewModel.translationOffset + scrollY), -viewModel.translationOffset)
        fabAnimator = animator
        animator?.start()
        fabAnimator?.start()
    }

    override fun refreshCurrentTab(forceUpdate: Boolean) {
        if (binding != null) {
            // Refreshes the visible page and keeps its children's data.
            viewModel.refreshTab(binding.viewPager.currentItem, keepChildrenData = true, forceRefresh = forceUpdate)
        }
    }

    override fun onFloatingVisibilityChanged(visibility: Int?, shouldCallApi: Boolean?) {
        // The container stays hidden while there are no food rescue results, whatever visibility
        // was asked for. visibility must not be null, since it is unwrapped with !!.
        binding.centreFloatingViewContainer.visibility =
            if (viewModel.foodRescueResults.value == null) View.GONE else visibility!!
        // shouldCallApi true also asks the view model to refresh the floating view data.
        if (shouldCallApi == true) viewModel.refreshFloatingViewData()

        if (View.VISIBLE == visibility!!) {
            // play the first lottie animation inside the container when it becomes visible
            (binding.centreFloatingViewContainer.children.firstOrNull { it is ZLottieAnimationView } as? ZLottieAnimationView)?.playAnimation()
        }
    }

    // DARK and LIGHT switch the status bar styling; other colour types leave it. The colour goes
    // to GoldFullPageFragment when it is added, visible, attached and not being removed; otherwise
    // it is set on the window.
    override fun applyStatusBarConfig(config: StatusBarConfig, activity: Activity?) {
        statusBarConfig = config
        when (config.colorType) {
            StatusBarConfig.StatusBarColorType.DARK -> StatusBarUtils.setDarkStatusBar(this)
            StatusBarConfig.StatusBarColorType.LIGHT -> StatusBarUtils.setLightStatusBar(this)
            else -> {
            }
        }
        val goldFullPageFragment =
            supportFragmentManager.findFragmentByTag("GoldFullPageFragment") as? GoldFullPageFragment
        if (goldFullPageFragment?.isAdded == true && goldFullPageFragment.isVisible && !goldFullPageFragment.isDetached && !goldFullPageFragment.isRemoving)
            goldFullPageFragment.statusBarColorRes = config.colorRes
        else
            ViewUtils.setStatusBarColor(this, ContextCompat.getColor(this, config.colorRes))
        binding.statusBarDummy.visibility = if (config.isTransparent) View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes route the result: 1001 to the generic form sheet, 1 to the location flow,
        // 19993 to the pending login action; 17011 and anything else are ignored.
        when (requestCode) {
            1001 -> {
                supportFragmentManager.findFragmentByTag("GenericFormBottomSheet")
                    ?.onActivityResult(requestCode, resultCode, data)
            }

            1 -> {
                (supportFragmentManager.findFragmentByTag("home_location_fragment"))?.let {
                    // If the location fragment is on screen it alone handles the result.
                    it.onActivityResult(requestCode, resultCode, data)
                    return
                }

                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // reset the retry state after too many attempts
                        if (LocationUtils.locationRequestCount > 20) {
                            // requestLocationUpdates counts each attempt; once the count passes
                            // 20, an OK result zeroes it and no new request is made, so the result
                            // after the 21st attempt ends the loop.
                            LocationUtils.locationRequestCount = 0
                            LocationUtils.isLocationRequestPending = false
                            return
                        }
                        requestLocationUpdates()
                    }

                    else -> {
                        // When LocationUtils says to show a failure: with
                        // "enabled_failed_location_flow_v2" on, the location fragment is added
                        // unless the view model already handled the failure; with it off, a fresh
                        // fetch starts with the view model as listener. Any other result counts as
                        // permission denied.
                        if (LocationUtils.shouldShowLocationFailure(resultCode)) {
                            if (FirebaseRemoteConfig.getInstance().getBoolean("enabled_failed_location_flow_v2")) {
                                if (viewModel.isLocationFailureHandled) return
                                showLocationFragmentIfNeeded(false)
                            } else {
                                viewModel.locationFetchStartTime = System.currentTimeMillis()
                                viewModel.locationResource.value = Resource.loading()
                                LocationUtils.getLocationManager().fetchLocation(viewModel)
                                LocationsHelper.onLocationFetchStarted()
                            }
                        } else viewModel.onLocationPermissionDenied()
                    }
                }
            }

            17011 -> {
            }

            19993 -> {
                // Runs the stored login callback only on RESULT_OK when pendingResult is not true;
                // the callback is dropped either way.
                if (resultCode == Activity.RESULT_OK && pendingResult != true) {
                    pendingAction?.invoke(this)
                }
                pendingAction = null
            }

            else -> {}
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // While the activity lives, the tab shimmer switches to a "changing language" state: title
        // and success image hidden, and a looping animation with text shown.
        if (!isFinishing and !isDestroyed) {
            getTabsShimmerView()?.apply {
                findViewById<LinearLayout>(R.id.shimmerContent)?.apply {
                    findViewById<ShimmerChildTextView>(R.id.title)?.visibility = View.GONE
                    findViewById<ZLottieAnimationView>(R.id.success_image)?.visibility = View.GONE
                    // A ViewStub replaces itself with its layout on inflate, so only the first
                    // configuration change finds it; later ones get null and fall through to the
                    // container branch, which is shown and has its text rewritten when present.
                    val changeLangStub = getTabsShimmerView()?.findViewById<ViewStub>(R.id.changeLangAnimation)
                    val changeLangContainer = getTabsShimmerView()?.findViewById<LinearLayout>(
                        R.id.changeLanganimationContainer
                    )
                    changeLangStub?.apply {
                        this.layoutResource = R.layout.layout_lottie_n_text
                        val inflatedView: View? = this.inflate()
                        visibility = View.VISIBLE
                        inflatedView?.setBackgroundColor(
                            UiUtils.getColorFromToken(
                                context,
                                ColorToken.COLOR_BACKGROUND_PRIMARY
                            )
                        )
                        inflatedView?.findViewById<ZLottieAnimationView>(R.id.lottie_animation)
                            ?.apply {
                                // The animation is drawn at half size and loops until the view goes away.
                                scaleX = 0.5f
                                scaleY = 0.5f
                                repeatCount = LottieDrawable.INFINITE
                                setAnimation(LottieUtils.getLanguageChangeAnimation())
                                playAnimation()
                            }

                        // Text style 26, one line with end ellipsis; the language name comes from
                        // the default locale, uppercased, for example "ENGLISH" for an English
                        // locale.
                        inflatedView?.findViewById<ZTextView>(R.id.lottie_text)?.let { textView ->
                            UiUtils.setTextData(
                                textView,
                                ZTextData.create(
                                    type = 26,
                                    text = ResourceUtils.getFormattedString(
                                        R.string.changing_language,
                                        Locale.getDefault().displayLanguage.uppercase()
                                    ),
                                    color = R.color.sushi_grey_900,
                                    maxLines = 1,
                                    ellipsize = TextUtils.TruncateAt.END,
                                )
                            )
                        }
                    }
                        ?: changeLangContainer?.apply {
                            visibility = View.VISIBLE
                            findViewById<ZTextView>(R.id.lottie_text)?.let { textView ->
                                textView.text = ResourceUtils.getFormattedString(
                                    R.string.changing_language,
                                    Locale.getDefault().displayLanguage.uppercase()
                                )
                            }
                        }
                }
            }
        }

        // Runs after every configuration change, even when the activity is finishing.
        viewModel.repository.fetchNotifySpData(viewModel.cityId, LocationUtils.getLocationId(), viewModel.viewModelScope)
        viewModel.showLocationLoading(LocationUtils.getLocationState())
    }

    private var isTabsReady = false

    override fun onCreate(bundle: Bundle?) {
        // Start-up timings are logged as differences: first activity and home activity creation
        // measured from app creation, plus the app init duration.
        AppFeatureFlags.logEvent(
            "app_start_sequence_check",
            (GlobalStateHandler.firstActivityCreateTime - GlobalStateHandler.appCreateTime).toString(),
            (GlobalStateHandler.homeActivityCreateTime - GlobalStateHandler.appCreateTime).toString(),
            (GlobalStateHandler.appInitEndTime - GlobalStateHandler.appInitStartTime).toString(),
        )
        PerfTrackerManager.startTrace("homeactivity_oncreate")
        ZLogger.logUiEvent("HOME", UI_TYPE.APPLICATION, UI_EVENT_TYPE.ON_CREATE_START)
        // Listens for gold_mode_status changes; unregistered in onDestroy.
        BasePreferencesManager.preferences.registerOnSharedPreferenceChangeListener(this)
        if (bundle != null) {
            // Removing the saved fragment state before super.onCreate keeps the fragment manager
            // from restoring fragments of a previous instance; the pager adapter is built fresh
            // below.
            bundle.remove("android:support:fragments")
        }
        super.onCreate(bundle)
        AppFeatureFlags.logEvent("home_activity_create")
        lifecycle.addObserver(pullToRefreshAudioHelper)

        // With detectArCoreFunctionalityInBg on, detection runs on the IO dispatcher in
        // lifecycleScope and any throwable is logged; otherwise it runs synchronously on the main
        // thread here.
        if (ZomatoApp.appConfig.detectArCoreFunctionalityInBg) {
            lifecycleScope.launch(
                CoroutineExceptionHandler { _, throwable -> ZLogger.logException(throwable) } + Dispatchers.IO
            ) {
                com.zomato.arkit.helpers.ArCoreHelper.detectArCoreFunctionality(this@HomeActivity)
            }

        } else {
            com.zomato.arkit.helpers.ArCoreHelper.detectArCoreFunctionality(this)
        }

        // Stores whether notifications are currently allowed.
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

        // Returns Nothing, so each lookup below can end in ?: missingView(...) and keep a non-null
        // type; the message names the missing resource.
        fun missingView(id: Int, parent: View): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

        val aerobarContainer = ViewBindings.findChildViewById<View>(rootView, R.id.aerobar_container) as FrameLayout?
            ?: missingView(R.id.aerobar_container, rootView)
        // Some lookups only check that a view exists and discard it, so onCreate fails early if
        // the layout lacks it.
        ViewBindings.findChildViewById<View>(rootView, R.id.bg_view) as View? ?: missingView(R.id.bg_view, rootView)
        val bottomNavigationBar = ViewBindings.findChildViewById<View>(rootView, R.id.bottom_navigation_bar) as BottomNavigationBar?
            ?: missingView(R.id.bottom_navigation_bar, rootView)
        val bottomNavigationBarContainer =
            ViewBindings.findChildViewById<View>(rootView, R.id.bottom_navigation_bar_container) as ConstraintLayout?
                ?: missingView(R.id.bottom_navigation_bar_container, rootView)
        val bottomNavigationBarContainerTopShadow =
            ViewBindings.findChildViewById<View>(rootView, R.id.bottom_navigation_bar_container_top_shadow) as View?
                ?: missingView(R.id.bottom_navigation_bar_container_top_shadow, rootView)
        val bottomNavigationBarIndicator =
            ViewBindings.findChildViewById<View>(rootView, R.id.bottom_navigation_bar_indicator) as BottomNavigationBarIndicator?
                ?: missingView(R.id.bottom_navigation_bar_indicator, rootView)
        val bottomNavigationBarSeparator =
            ViewBindings.findChildViewById<View>(rootView, R.id.bottomNavigationBarSeparator) as View?
                ?: missingView(R.id.bottomNavigationBarSeparator, rootView)
        val centreFloatingViewContainer =
            ViewBindings.findChildViewById<View>(rootView, R.id.centre_floating_view_container) as FrameLayout?
                ?: missingView(R.id.centre_floating_view_container, rootView)
        val drawerContainer = ViewBindings.findChildViewById<View>(rootView, R.id.drawer_container) as FrameLayout?
            ?: missingView(R.id.drawer_container, rootView)
        // The inflated root is itself the DrawerLayout; it is passed both as the binding root and
        // as drawerLayout.
        val drawerLayout = rootView as DrawerLayout
        val floatingPipContainer =
            ViewBindings.findChildViewById<View>(rootView, R.id.floating_pip_container) as ZFloatingVideoView?
                ?: missingView(R.id.floating_pip_container, rootView)
        val floatingPipContainerFull =
            ViewBindings.findChildViewById<View>(rootView, R.id.floating_pip_container_full) as ZFloatingFullVideoView?
                ?: missingView(R.id.floating_pip_container_full, rootView)
        val floatingViewContainer =
            ViewBindings.findChildViewById<View>(rootView, R.id.floating_view_container) as FrameLayout?
                ?: missingView(R.id.floating_view_container, rootView)
        ViewBindings.findChildViewById<View>(rootView, R.id.full_container) as FrameLayout?
            ?: missingView(R.id.full_container, rootView)
        val goldToggleContainer = ViewBindings.findChildViewById<View>(rootView, R.id.gold_toggle_container) as View?
            ?: missingView(R.id.gold_toggle_container, rootView)
        // The gold toggle include is bound through its own generated binding.
        val goldToggleBinding = LayoutGoldToggleBinding.bind(goldToggleContainer)
        val locationSnippetContainer =
            ViewBindings.findChildViewById<View>(rootView, R.id.location_snippet_container) as FrameLayout?
                ?: missingView(R.id.location_snippet_container, rootView)
        val ncvContainer = ViewBindings.findChildViewById<View>(rootView, R.id.ncv_container) as LinearLayout?
            ?: missingView(R.id.ncv_container, rootView)
        val overlay = ViewBindings.findChildViewById<View>(rootView, R.id.overlay) as NitroOverlay?
            ?: missingView(R.id.overlay, rootView)

        val shimmerViewNew = ViewBindings.findChildViewById<View>(rootView, R.id.shimmerViewNew) as View?
            ?: missingView(R.id.shimmerViewNew, rootView)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.changeLangAnimation) as ViewStub?
            ?: missingView(R.id.changeLangAnimation, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.desc) as ShimmerFrameLayout?
            ?: missingView(R.id.desc, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.guidelineExtremeLeft) as Guideline?
            ?: missingView(R.id.guidelineExtremeLeft, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.guidelineExtremeRight) as Guideline?
            ?: missingView(R.id.guidelineExtremeRight, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.guidelineLeft) as Guideline?
            ?: missingView(R.id.guidelineLeft, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.guidelineRight) as Guideline?
            ?: missingView(R.id.guidelineRight, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.icon1) as ShimmerFrameLayout?
            ?: missingView(R.id.icon1, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.icon2) as ShimmerFrameLayout?
            ?: missingView(R.id.icon2, shimmerViewNew)
        val shimmerViewNewLayout = shimmerViewNew as ConstraintLayout
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.searchBar) as ShimmerFrameLayout?
            ?: missingView(R.id.searchBar, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.shimmerHomeFooterBarrier) as Barrier?
            ?: missingView(R.id.shimmerHomeFooterBarrier, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.shimmerHomeHeaderBarrier) as Barrier?
            ?: missingView(R.id.shimmerHomeHeaderBarrier, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.shimmerHomeSearchBarrier) as Barrier?
            ?: missingView(R.id.shimmerHomeSearchBarrier, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.shimmer_title_layout) as ShimmerFrameLayout?
            ?: missingView(R.id.shimmer_title_layout, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.success_image) as ZLottieAnimationView?
            ?: missingView(R.id.success_image, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.tab1) as ShimmerFrameLayout?
            ?: missingView(R.id.tab1, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.tab1Title) as ShimmerFrameLayout?
            ?: missingView(R.id.tab1Title, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.tab2) as ShimmerFrameLayout?
            ?: missingView(R.id.tab2, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.tab2Title) as ShimmerFrameLayout?
            ?: missingView(R.id.tab2Title, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.tab3) as ShimmerFrameLayout?
            ?: missingView(R.id.tab3, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.tab3Title) as ShimmerFrameLayout?
            ?: missingView(R.id.tab3Title, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.tab4) as ShimmerFrameLayout?
            ?: missingView(R.id.tab4, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.tab4Title) as ShimmerFrameLayout?
            ?: missingView(R.id.tab4Title, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.tag) as ShimmerFrameLayout?
            ?: missingView(R.id.tag, shimmerViewNew)
        ViewBindings.findChildViewById<View>(shimmerViewNew, R.id.title) as ShimmerFrameLayout?
            ?: missingView(R.id.title, shimmerViewNew)
        // The shimmer layout is passed for both constructor arguments of its binding.
        val shimmerViewNewBinding = ShimmerViewNewBinding(shimmerViewNewLayout, shimmerViewNewLayout)

        val shimmerViewNewPriorityTabs =
            ViewBindings.findChildViewById<View>(rootView, R.id.shimmerViewNewPriorityTabs) as View?
                ?: missingView(R.id.shimmerViewNewPriorityTabs, rootView)
        ViewBindings.findChildViewById<View>(shimmerViewNewPriorityTabs, R.id.desc) as ShimmerFrameLayout?
            ?: missingView(R.id.desc, shimmerViewNewPriorityTabs)
        ViewBindings.findChildViewById<View>(shimmerViewNewPriorityTabs, R.id.guidelineExtremeLeft) as Guideline?
            ?: missingView(R.id.guidelineExtremeLeft, shimmerViewNewPriorityTabs)
        ViewBindings.findChildViewById<View>(shimmerViewNewPriorityTabs, R.id.guidelineExtremeRight) as Guideline?
            ?: missingView(R.id.guidelineExtremeRight, shimmerViewNewPriorityTabs)
        ViewBindings.findChildViewById<View>(shimmerViewNewPriorityTabs, R.id.guidelineLeft) as Guideline?
            ?: missingView(R.id.guidelineLeft, shimmerViewNewPriorityTabs)
        ViewBindings.findChildViewById<View>(shimmerViewNewPriorityTabs, R.id.guidelineRight) as Guideline?
            ?: missingView(R.id.guidelineRight, shimmerViewNewPriorityTabs)
        ViewBindings.findChildViewById<View>(shimmerViewNewPriorityTabs, R.id.icon1) as ShimmerFrameLayout?
            ?: missingView(R.id.icon1, shimmerViewNewPriorityTabs)
        ViewBindings.findChildViewById<View>(shimmerViewNewPriorityTabs, R.id.icon2) as ShimmerFrameLayout?
            ?: missingView(R.id.icon2, shimmerViewNewPriorityTabs)
        val shimmerViewNewPriorityTabsLayout = shimmerViewNewPriorityTabs as ConstraintLayout
        ViewBindings.findChildViewById<View>(shimmerViewNewPriorityTabs, R.id.searchBar) as ShimmerFrameLayout?
            ?: missingView(R.id.searchBar, shimmerViewNewPriorityTabs)
        ViewBindings.findChildViewById<View>(shimmerViewNewPriorityTabs, R.id.shimmerHomeFooterBarrier) as Barrier?
            ?: missingView(R.id.shimmerHomeFooterBarrier, shimmerViewNewPriorityTabs)
        ViewBindings.findChildViewById<View>(shimmerViewNewPriorityTabs, R.id.shimmerHomeHeaderBarrier) as Barrier?
            ?: missingView(R.id.shimmerHomeHeaderBarrier, shimmerViewNewPriorityTabs)
        ViewBindings.findChildViewById<View>(shimmerViewNewPriorityTabs, R.id.shimmerHomeSearchBarrier) as Barrier?
            ?: missingView(R.id.shimmerHomeSearchBarrier, shimmerViewNewPriorityTabs)
        ViewBindings.findChildViewById<View>(shimmerViewNewPriorityTabs, R.id.tab1) as ShimmerFrameLayout?
            ?: missingView(R.id.tab1, shimmerViewNewPriorityTabs)
        ViewBindings.findChildViewById<View>(shimmerViewNewPriorityTabs, R.id.tab1Title) as ShimmerFrameLayout?
            ?: missingView(R.id.tab1Title, shimmerViewNewPriorityTabs)
        ViewBindings.findChildViewById<View>(shimmerViewNewPriorityTabs, R.id.tab2) as ShimmerFrameLayout?
            ?: missingView(R.id.tab2, shimmerViewNewPriorityTabs)
        ViewBindings.findChildViewById<View>(shimmerViewNewPriorityTabs, R.id.tab2Title) as ShimmerFrameLayout?
            ?: missingView(R.id.tab2Title, shimmerViewNewPriorityTabs)
        ViewBindings.findChildViewById<View>(shimmerViewNewPriorityTabs, R.id.tab3) as ShimmerFrameLayout?
            ?: missingView(R.id.tab3, shimmerViewNewPriorityTabs)
        ViewBindings.findChildViewById<View>(shimmerViewNewPriorityTabs, R.id.tab4) as ShimmerFrameLayout?
            ?: missingView(R.id.tab4, shimmerViewNewPriorityTabs)
        ViewBindings.findChildViewById<View>(shimmerViewNewPriorityTabs, R.id.tag) as ShimmerFrameLayout?
            ?: missingView(R.id.tag, shimmerViewNewPriorityTabs)
        ViewBindings.findChildViewById<View>(shimmerViewNewPriorityTabs, R.id.title) as ShimmerFrameLayout?
            ?: missingView(R.id.title, shimmerViewNewPriorityTabs)
        val shimmerViewNewPriorityTabsBinding =
            ShimmerViewNewPriorityTabsBinding(shimmerViewNewPriorityTabsLayout, shimmerViewNewPriorityTabsLayout)

        val statusBarDummy = ViewBindings.findChildViewById<View>(rootView, R.id.status_bar_dummy) as View?
            ?: missingView(R.id.status_bar_dummy, rootView)
        val trailingImageView = ViewBindings.findChildViewById<View>(rootView, R.id.trailingImageView) as ZImageView?
            ?: missingView(R.id.trailingImageView, rootView)
        val homeViewPager = ViewBindings.findChildViewById<View>(rootView, R.id.view_pager) as HomeViewPager?
            ?: missingView(R.id.view_pager, rootView)

        // Arguments are positional and must follow the HomeActivityBinding constructor order;
        // views of the same type in swapped slots would still compile.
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
        // From here on binding can be used.
        setContentView(binding.root)

        // With the new shimmer disabled, a ShimmerView is inserted at index 1 of ncvContainer
        // under R.id.shimmerView, the id getTabsShimmerView looks up. Otherwise each direct
        // ShimmerFrameLayout child of the tab shimmer starts its shimmer.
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
            getTabsShimmerView()?.let {
                for (i in 0 until it.childCount) {
                    val child = it.getChildAt(i)
                    if (child is ShimmerFrameLayout) {
                        child.applyShimmer()
                    }
                }
            }
        }
        val viewPager: HomeViewPager = binding.viewPager
        viewPager.addOnPageChangeListener(HomePageChangeTracker())
        binding.bottomNavigationBar.setIndicator(binding.bottomNavigationBarIndicator)

        try {
            // A limit of 5 keeps up to five pages on each side of the current one alive; a failure
            // is logged, along with an OffScreenSetException carrying its message, and start-up
            // goes on.
            viewPager.setOffscreenPageLimit(5)
        } catch (e: Throwable) {
            ZLogger.logException(e)
            ZLogger.logException(OffScreenSetException(e.localizedMessage ?: "Offscreen set exception"))
        }

        val adapter = HomeFragmentPagerAdapter(supportFragmentManager)
        // The adapter is seeded from whatever values the view model already holds.
        viewModel.tabsResourceLD.value?.data?.let {
            adapter.fragmentList = it
            adapter.notifyDataSetChanged()
        }
        viewModel.tabThemeDataLD.value?.let {
            adapter.tabs = it
        }
        adapter.selectedFontSizeTabData = viewModel.tabsFontSizeDataLD.value?.selectedFontSizeData
        adapter.unselectedFontSizeTabData = viewModel.tabsFontSizeDataLD.value?.selectedFontSizeData
        pagerAdapter = adapter
        viewPager.adapter = adapter
        // The bottom bar is bound to the pager here; the adapter must implement
        // BottomNavigationContract.TabsAdapter or onCreate throws. The activity is held only
        // through a WeakReference, and the first tab is selected at the end.
        binding.bottomNavigationBar.apply {
            setOnTabSelectedListener(viewModel)
            this.viewPager = viewPager
            val currentAdapter = viewPager.adapter
            if (currentAdapter != null) {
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
        setupEventListeners()

        supportFragmentManager.addOnBackStackChangedListener(HomeBackStackChangedListener(this))
        LiveDataUtils.observe(
            viewModel.subscriptionLD,
            this,
            com.application.zomato.subscription.view.SubscriptionChannelsTracker()
        )
        // Aerobar attaches unless app config disables it.
        if (!ZomatoApp.appConfig.isAeroBarDisabled()) {
            com.zomato.android.zcommons.aerobar.AeroBarManager.attach(this)
        }
        UserLoggedInCallBackListener.register(this)
        DeferredDeeplinkBroadcastReceiver(this, this, this)
        binding.drawerLayout.setOnApplyWindowInsetsListener(HomeWindowInsetsListener(this))
        com.zomato.ui.android.utils.ActivityUtils.applyTransparentStatusBar(this)
        setStatusBarConfig(StatusBarConfig.HOME_CONFIG, isStatusBarContentDark(this))
        binding.drawerLayout.addDrawerListener(HomeDrawerListener(this))

        JumboEventManager.getInstance()
        // Creates the cache sync singleton if missing, then syncs it.
        if (JCacheSyncManager.instance == null) {
            JCacheSyncManager.instance = JCacheSyncManager()
        }
        JCacheSyncManager.instance.syncCache()
        // Start-up work runs on its own plain thread, not tied to the activity lifecycle.
        val appRun = Thread(HomeStartupTask(applicationContext))
        appRun.start()
        // The ad id event is sent only when tracking is enabled and an id is stored.
        if (CommonLib.isAdIdTrackingEnabled()) {
            val ad_id = BasePreferencesManager.getString("ad_id", "")
            if (!TextUtils.isEmpty(ad_id)) {
                Jumbo.sendEvent(TrackingEvent.create("loginAdid", ad_id), "")
            }
        }
        ZLocationDB.getInstance(applicationContext)
        // When the intent did not start a load itself, the first load runs with perf tracking and
        // forced refresh. After a theme-switch recreation the extra makes useDeviceLocation false,
        // so the saved-location path is taken; the extra is removed so it is read only once.
        if (!handleDeeplinkIntent(intent)) {
            val showSpinner = !intent.getBooleanExtra("recreated_for_theme_switch", false)
            intent.removeExtra("recreated_for_theme_switch")
            checkLocationAndLoad(true, true, showSpinner)
        }

        val activityHelper = com.application.zomato.main.MainActivityHelper(this)
        activityHelper.taskQueue.enqueue(com.application.zomato.main.MainActivityTask(activityHelper))
        UserManager.syncUserData(true)
        ZLogger.logUiEvent("HOME", UI_TYPE.APPLICATION, UI_EVENT_TYPE.ON_CREATE_END)
        // The DrawerLayout drawer stays locked closed; the side menu appears as DrawerFragment in
        // full_container instead, through setDrawerFragmentVisible.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        val drawerParams = binding.drawerContainer.layoutParams as? DrawerLayout.LayoutParams
        if (drawerParams != null) {
            // Keeps the drawer container below the status bar.
            drawerParams.topMargin = ViewUtils.getStatusBarHeight(this)
        }
        binding.drawerContainer.layoutParams = drawerParams
        val bottomBarContainer = binding.bottomNavigationBarContainer
        // Posted to run on a later main-thread pass rather than inside onCreate.
        bottomBarContainer.post(
            HomeBottomBarOffsetRunnable(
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
        // Storage permission maps FULL to "all_access", PARTIAL to "partial_access" and anything
        // else to "none".
        AppFeatureFlags.logEvent("current_photo_permission", photoPermissionFlag)
        // ------------------------------------

        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager?
        val batterySave = if (pm != null && pm.isPowerSaveMode) 1 else 0

        // -1 stays when the setting is missing, and the exception's message is sent in place of an
        // empty string.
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

        // Extras carry location enabled as 1 or 0, the location mode, battery saver as 1 or 0, and
        // the lookup error text.
        ZConsumerTracker.newBuilder().apply {
            eventName = "AppLocationConfig"
            extras05 = if (com.zomato.android.locationkit.utils.LocationKitUtils.isLocationEnabled()) "1" else "0"
            extras06 = locationMode.toString()
            extras07 = batterySave.toString()
            extras08 = locationModeTelemetry
            send()
        }

        // Listeners are registered for crystal, home, wallet and cart events.
        com.zomato.commons.events.EventManager.register(com.zomato.crystal.data.CrystalEventKey, backPressListener)
        com.zomato.commons.events.EventManager.register(com.application.zomato.utils.HomeEvent, appEventListener)
        com.zomato.commons.events.EventManager.register(
            com.zomato.walletkit.wallet.utils.WalletEventKey,
            walletEventListener
        )
        com.zomato.commons.events.EventManager.register(
            com.library.zomato.ordering.utils.CartEvent,
            cartEventListener
        )

        // Start a one-time login with the old access token when OAuth is on and no new token is stored.
        val zomatoAccessToken = BasePreferencesManager.getString("zomato_access_token", "")
        // Runs only with no stored new token and OAuth on, then only with an old token and a
        // non-zero uid. The shared in-progress flag is set before the token exchange starts, so
        // later launches skip it while it is true.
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

        // The trace ends before the search config fetch, which runs on IO outside it.
        PerfTrackerManager.stopTrace("homeactivity_oncreate", null)
        lifecycleScope.launch(
            CoroutineExceptionHandler { _, throwable -> ZLogger.logException(throwable) } + Dispatchers.IO
        ) {
            fetchSearchConfig()
        }

        // Track whether "Don't keep activities" is enabled.
        val builder = TrackingEvent.Builder()
        builder.eventName = "is_dont_keep_activities_enabled"
        // The "always_finish_activities" system setting is 1 when that developer option is on;
        // read errors are logged and count as false.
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

        ZomatoApp.homeLaunchState = null

        // putInt below takes the value first and the key second; a stored count of 4 becomes 5.
        val prefs = BasePreferencesManager.preferences

        // Increment and store the launch count.
        BasePreferencesManager.putInt(
            prefs.getInt("get_app_launch_count", 0) + 1, "get_app_launch_count"
        )

        LiveDataUtils.observe(
            viewModel.notificationPermissionLD,
            this,
            FunctionObserver({ model: NotificationPermissionModel? ->
                if (model != null) {
                    // The permission popup shows only once the launch count reaches the configured
                    // minimum and permission is missing: with a minimum of 3, the second launch
                    // shows nothing and the third can.
                    val minLaunchCount = ZomatoApp.appConfig.notificationPermissionMinLaunchCount
                    HomeRepoProvider.provideHomeRepo()
                    if (BasePreferencesManager.preferences.getInt("get_app_launch_count", 0) >= minLaunchCount &&
                        !NotificationPermissionUtils.isNotificationPermissionGranted()
                    ) {
                        val data = NotificationPermissionFragmentData(
                            eventSourceType = NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_HOME_SCREEN
                        )
                        NotificationPermissionFragment.show(supportFragmentManager, model.popupData, data)
                    }
                }
            }),
        )

        // The pip observer follows the activity lifecycle from here; this access creates it if
        // needed.
        lifecycle.addObserver(pipLifecycleObserverLazy.value)

        NotificationTrackingHelper.trackEvent(
            NotificationTracking.EventName.EVENT_NAME_NOTIFICATION_PERMISSION_STATUS,
            isPermissionGranted = NotificationPermissionHelper.isPermissionGranted()
        )
        // INVISIBLE rather than GONE, so the shadow's space is kept.
        binding.bottomNavigationBarContainerTopShadow.visibility =
            if (com.zomato.ui.atomiclib.utils.ShadowUtils.isShadowDisabled()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
    }

    // Binds view-model LiveData to observers with this activity as lifecycle owner. Instant cart
    // data is observed only when it exists, and the tab change listener is added only if the bar
    // does not already hold an equal one.
    private fun setupEventListeners() {
        val instantCartData = InstantCartManagerImpl.instantCartData
        if (instantCartData != null) {
            LiveDataUtils.observe(instantCartData, this, HomeIndexedObserver(this, 1))
        }
        LiveDataUtils.observe(viewModel.scrollToTopLD, this, HomeRunnableObserver(this, 4))
        LiveDataUtils.observe(viewModel.openTabLD, this, HomeCallbackObserver(this, 5))
        LiveDataUtils.observe(viewModel.toastLD, this, HomeRunnableObserver(this, 5))
        LiveDataUtils.observe(viewModel.aerobarVisibilityLD, this, HomeIndexedObserver(this, 5))
        LiveDataUtils.observe(viewModel.localisedHomeTitlesLD, this, HomeRunnableObserver(this, 6))
        LiveDataUtils.observe(
            viewModel.tabsFontSizeDataLD,
            this,
            FunctionObserver(TabsFontSizeObserver(this))
        )
        LiveDataUtils.observe(
            viewModel.tabsResourceLD,
            this,
            FunctionObserver(TabPagesObserver(this))
        )
        LiveDataUtils.observe(
            viewModel.tabThemeDataLD,
            this,
            FunctionObserver(TabThemeObserver(this))
        )
        LiveDataUtils.observe(
            viewModel.tabBadgeLD,
            this,
            FunctionObserver(TrailingImageObserver(this))
        )
        LiveDataUtils.observe(viewModel.navigationLD, this, HomeCallbackObserver(this, 0))
        LiveDataUtils.observe(viewModel.locationLD, this, HomeRunnableObserver(this, 1))
        LiveDataUtils.observe(viewModel.bottomSheetLD, this, HomeIndexedObserver(this, 2))
        LiveDataUtils.observe(viewModel.deeplinkLD, this, HomeCallbackObserver(this, 1))
        LiveDataUtils.observe(viewModel.overlayLD, this, HomeRunnableObserver(this, 2))
        LiveDataUtils.observe(viewModel.selectedTabLD, this, HomeIndexedObserver(this, 3))
        LiveDataUtils.observe(viewModel.reselectedTabLD, this, HomeCallbackObserver(this, 2))
        LiveDataUtils.observe(viewModel.snackbarLD, this, HomeRunnableObserver(this, 3))
        LiveDataUtils.observe(viewModel.refreshLD, this, HomeIndexedObserver(this, 4))
        LiveDataUtils.observe(viewModel.floatingViewLD, this, HomeCallbackObserver(this, 3))
        LiveDataUtils.observe(viewModel.statusBarLD, this, HomeIndexedObserver(this, 0))
        val tabChangeListener = HomeTabChangeListener(this)
        val tabChangeListeners = binding.bottomNavigationBar.tabChangeListeners
        if (!tabChangeListeners.contains(tabChangeListener)) {
            tabChangeListeners.add(tabChangeListener)
        }
        binding.bottomNavigationBar.setOnTabClickListener(HomeTabClickListener(this))
        LiveDataUtils.observe(viewModel.bottomBarVisibilityLD, this, HomeCallbackObserver(this, 4))
        viewModel.subscriptionLD.observe(
            this,
            FunctionObserver(FoodRescueSubscriptionObserver(this))
        )
        viewModel.foodRescueResults.observe(
            this,
            FunctionObserver(FoodRescueResultsObserver(this))
        )
    }

    // Lazy Variables
    val viewModelLazy: Lazy<HomeViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }
    // Pip observer used by back presses, page type changes, the drawer and onCreate; created on
    // first access.
    val pipLifecycleObserverLazy: Lazy<HomePipLifecycleObserver> = lazy { HomePipLifecycleObserver(this) }

    // Property initialisers run during construction, before onCreate, so this is set when onCreate
    // registers it even though it is declared below.
    val cartEventListener = HomeIndexedObserver(this, 7)
    val handlerLazy: Lazy<Handler?> = lazy { Handler(Looper.getMainLooper()) }

    // Location updates stop and the permission-screen extra is dropped before super.onDestroy;
    // afterwards the food rescue handler's references, listeners, caches and handler callbacks are
    // cleared.
    override fun onDestroy() {
        LocationKit.getInstance().removeLocationListener(this)
        // Removing the extra stops a later instance started with this same intent from showing the
        // permission screen again.
        intent?.removeExtra("should_show_notification_permission_screen")

        super.onDestroy()
        // Dropping context, lifecycle and listener keeps the handler from reaching the destroyed
        // activity; its timer is cancelled as well.
        foodRescueHandler.context = null
        foodRescueHandler.lifecycle = null
        foodRescueHandler.listener = null
        foodRescueHandler.countDownTimer?.cancel()
        foodRescueHandler.countDownTimer = null
        // A lifecycle-bound aerobar observer is already removed in onStop; only the other kind is
        // removed here.
        if (!ZomatoApp.aeroBarConfig.isLifecycleBound()) {
            AeroBarManager.removeObserver(this)
        }
        UserLoggedInCallBackListener.removeListener(this)
        BasePreferencesManager.preferences.unregisterOnSharedPreferenceChangeListener(this)
        UploadManager.getInstance().removeCallback(this)
        // The request cache is cleared and its disk cache closed.
        RequestWrapper.clearCache()
        RequestWrapper.diskCache.close()
        bottomSheetCallback?.dispose()
        val eventBus = EventBus
        eventBus.unregister(CrystalEvent, backPressListener)
        eventBus.unregister(HomeEvent, appEventListener)
        eventBus.unregister(WalletEvent, walletEventListener)
        eventBus.unregister(CartEvent, cartEventListener)

        SnippetCache.clear()
        handlerLazy.value?.removeCallbacksAndMessages(null)
        locationFetcher?.callback = null
        locationFetcher = null
        toggleData = null
    }

    // setIntent is not called, so getIntent() still returns the launch intent; the new one is
    // handled directly. A sub-tab target also closes the drawer.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeeplinkIntent(intent)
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
        // The aerobar view tagged with this activity's hashCode is removed on pause.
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
            // An attached location fragment handles the result itself. Otherwise a granted
            // permission is tracked and location requested again; a refusal shows the denied
            // dialog for the first permission, and an empty permissions array, as for an
            // interrupted request, counts as denied.
            REQUEST_ACCESS_FINE_LOCATION -> {
                // UPDATING LOCATION IN HomeLocationFragment
                val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_LOCATION)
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
                // A refused RECORD_AUDIO shows the denied dialog; otherwise the result goes to the
                // current page if it is a TabsFragment.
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

        // A stored deeplink launches first, then the view model is told the current tab.
        handleDeeplinkLaunch()
        viewModel.updateCurrentTab(binding.viewPager.currentItem, false, true)
        // The timed refresh is skipped while the pager has no pages.
        if ((pagerAdapter?.count ?: 0) != 0) {
            val refreshTime = lastBackPressTime
            // Location is refreshed only once the previous refresh is older than the threshold
            if (refreshTime != null && System.currentTimeMillis() - refreshTime > THRESHOLD_TIME_MILLISECONDS) {
                // Example: last load at T and resume at T + 16 min gives 960,000 ms > 900,000, so
                // the time resets to now, previous and last refresh times are recorded, and
                // location refreshes if permission and location are on. The time resets even when
                // they are off.
                val oldTime = lastBackPressTime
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

        cachedFlag = true
        val fragmentByTag = supportFragmentManager.findFragmentByTag(DRAWER_FRAGMENT_TAG)
        val currentItem = binding.viewPager.currentItem
        val tabType = (binding.viewPager.adapter as? HomeFragmentPagerAdapter)
            ?.tabs
            ?.let { tabs -> ListUtils.getItemAt(currentItem, tabs) }
            ?.id

        // Status bar: transparent over the drawer, black with dark styling on the events v2 tab,
        // the theme's otherwise.
        if (fragmentByTag != null && fragmentByTag.isAdded) {
            window?.statusBarColor = ResourceUtils.getColor(R.color.color_transparent)
        } else if (tabType?.name == "TAB_TYPE_EVENTS_V2") {
            window?.statusBarColor = ResourceUtils.getColor(R.color.sushi_black)
            StatusBarUtils.setDarkStatusBar(this)
        } else {
            StatusBarConfig.applyTo(this, ThemeUtils.getStatusBarTheme(this), 1)
        }
        // Pending aerobar data is dropped on resume.
        AeroBarHelper.pendingData = null
    }

    override fun onRightButtonClicked(alpha: ActionItemData?) {
        viewModel.handleClickAction(alpha)
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?,
    ) {
        // Only gold_mode_status is handled. The switch changes only when it differs from the
        // stored value; isUpdatingProgrammatically is set first, so it is already true when the
        // switch's change listener runs inside setChecked.
        if (key == "gold_mode_status") {
            goldToggleHelper?.let { toggle ->
                val isChecked = sharedPreferences?.getBoolean(key, false) ?: false
                val toggleSwitch = toggle.toggleSwitch
                if (isChecked != toggleSwitch.isChecked) {
                    toggle.isUpdatingProgrammatically = true
                    toggleSwitch.isChecked = isChecked
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // With lifecycle-bound aerobar config the observer lives between onStart and onStop;
        // otherwise onDestroy removes it.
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
        // The default is called for its effects; its result is ignored and null returned.
        super<GenericFormBottomSheet.Communicator>.getCartLocationData(data)
        return null
    }

    override fun showDrawer() {
        // Disables pip, dismisses the food rescue sheet, adds the drawer, then tells fragments the
        // drawer is open.
        pipLifecycleObserverLazy.value.setPipEnabled(false)
        if (foodRescueBottomSheet?.isAdded == true) {
            foodRescueBottomSheet?.dismiss()
        }

        setDrawerFragmentVisible(true)
        dispatchStateToFragments(true)
    }

    override fun isDrawerHidden(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag(DRAWER_FRAGMENT_TAG)
        return fragment == null || !fragment.isAdded
    }

    // true sets a light, transparent status bar and the default navigation bar, and adds a new
    // DrawerFragment with a back stack entry; commitAllowingStateLoss lets this run after state is
    // saved without throwing. false restores the status bar colour, removes the drawer found by
    // tag with a normal commit, and recomputes the navigation bar config.
    fun setDrawerFragmentVisible(drawerFragmentVisible: Boolean) {
        if (drawerFragmentVisible) {
            StatusBarUtils.setLightStatusBar(this)
            window?.statusBarColor = ResourceUtils.getColor(R.color.color_transparent)
            configureNavigationBar(NavigationBarConfig.DEFAULT)
            supportFragmentManager.beginTransaction().apply {
                val drawerFragment = DrawerFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("ShouldShowToolbar", true)
                    }
                }
                add(R.id.full_container, drawerFragment, DRAWER_FRAGMENT_TAG)
                addToBackStack(DRAWER_FRAGMENT_TAG)
            }.commitAllowingStateLoss()
        } else {
            window?.statusBarColor = ResourceUtils.getColor(R.color.status_bar_color)

            val drawerFragment = supportFragmentManager.findFragmentByTag(DRAWER_FRAGMENT_TAG)
            if (drawerFragment != null) {
                supportFragmentManager.beginTransaction().apply {
                    remove(drawerFragment)
                }.commit()
            }
            configureNavigationBar(getNavigationBarConfig())
        }
    }

    override fun refreshTrBookingPage(refreshActionData: RefreshTrBookingPageActionData?) {
    }

    // Bottom bar height plus the aerobar sheet's height less a size_20 radius when the sheet
    // exists: a 56 px bar, an 80 px sheet and a 20 px radius give 116. Measured heights are 0
    // before layout.
    override fun getBottomOffset(): Int? {
        val aeroBarSheet: View? = binding.drawerLayout.findViewById(R.id.aero_bar_bottom_sheet)
        val aerobarRadius = ResourceUtils.getDimensionPixelOffset(R.dimen.size_20)
        val bottomHeight = binding.bottomNavigationBarContainer.measuredHeight
        return bottomHeight + (if (aeroBarSheet != null) aeroBarSheet.measuredHeight - aerobarRadius else 0)
    }

    override fun getAeroBarData(): MutableLiveData<AeroBarData> {
        // Touching viewModel creates it on first use; the data itself comes from
        // InstantCartManagerImpl.
        viewModel
        return InstantCartManagerImpl.aeroBarData
    }

    override fun closeSideDrawer() {
        // Closes the END drawer of the DrawerLayout, which onCreate locks closed.
        binding.drawerLayout.closeDrawer(GravityCompat.END)
    }

    /**
     * A page on top of home (the food rescue sheet) hides and shows the same bottom bar view that the
     * food rescue handler hides, through [BottomNavigationBarProvider].
     */
    override fun setBottomBarVisibility(visibility: Int, animate: Boolean) {
        super<BottomNavigationBarProvider>.setBottomBarVisibility(visibility, animate)
    }

    /**
     * Shows or hides the bottom navigation bar; shown again, it slides back up from below.
     */
    fun showBottomNavigationBar(show: Boolean) {
        val container = binding.bottomNavigationBarContainer
        if (!show) {
            container.visibility = View.GONE
            return
        }
        // Already visible: nothing happens. Otherwise it is pushed down by its own height before
        // being shown, and the slide back runs from a posted SwitchTaskRunnable.
        if (container.visibility != View.VISIBLE) {
            container.translationY = container.height.toFloat()
            container.visibility = View.VISIBLE
            container.post(SwitchTaskRunnable(1, container, this))
        }
    }

    override fun onPageDismissed() {
        setBottomBarVisibility(View.VISIBLE, true)
    }

    // Launches a deeplink stored in preferences once. While the URL is empty or no location is
    // selected, it returns and the data stays; onResume and onLocationReceived call this again.
    fun handleDeeplinkLaunch() {
        val deeplinkToLaunch = BasePreferencesManager.getString("DEEPLINK_URL_KEY", "")
        val launchProbability = BasePreferencesManager.getInt("deeplink_launch_counter", -1)
        val trackingUrl = BasePreferencesManager.getString("DEEPLINK_TRACKING_URL_KEY", "")
        if (TextUtils.isEmpty(deeplinkToLaunch) || LocationKit.getSelectedLocation() == null) {
            // Invalid Deeplink Data
            return
        }

        // shouldLaunch is true only when the counter is 0 and goes only to the tracker;
        // DeepLinkRouter starts either way. The counter advances modulo 10,000: the default -1
        // gives false and stores 0, and the next stored deeplink gives true and stores 1.
        val shouldLaunch = launchProbability == 0
        BasePreferencesManager.putInt((launchProbability + 1) % 10_000, "deeplink_launch_counter")
        if (!TextUtils.isEmpty(trackingUrl)) {
            Uri.parse(trackingUrl)?.let { ZTracker.trackDeeplink(it, shouldLaunch) }
        }
        // Both keys are cleared before the router starts, so a later resume does not launch the
        // same link again.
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
        // false when there is no toggle data or no list.
        return toggleData?.subTabVisibilityList?.contains(subTabPageType) ?: false
    }

    fun setUpSwipeToDimiss(view: View?) {
        // Only while the handler's lifecycle is resumed; the gesture detector is created once and
        // reused, and the touch listener is set on the view.
        if (foodRescueHandler.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
            if (foodRescueHandler.gestureDetector == null) {
                foodRescueHandler.gestureDetector =
                    GestureDetector(foodRescueHandler.context, CustomFlingGestureListener(foodRescueHandler))
            }
            view?.setOnTouchListener(MultiTouchListener(foodRescueHandler, 2))
        }
    }

    val locationManagerFragmentCommunicatorHelper:
        LocationFragmentCommunicatorHelper by lazy { LocationFragmentCommunicatorHelper() }

    fun applyTabTheme(position: Int) {
        val tabData = pagerAdapter?.getTabData(position)
        val tabThemeData = tabData?.themeId?.let { pagerAdapter?.getTabTheme(it) }

        // Skips work when the bar already has this theme, including when both are null for a
        // position without a theme.
        if (binding.bottomNavigationBar.currentTabTheme == tabThemeData) return

        // Background falls back to the primary background token; with borders enabled the
        // separator takes the moderate border colour instead of the background.
        val defaultBackgroundColor = UiUtils.getColorFromData(this, tabThemeData?.tabBackgroundColor)
            ?: UiUtils.getColorFromToken(binding.viewPager.context, ColorToken.COLOR_BACKGROUND_PRIMARY)

        val navigationBarAndToolbarBackground =
            if (UiConfig.isBorderEnabled()) {
                UiUtils.getColorFromToken(binding.bottomNavigationBarSeparator.context, ColorToken.COLOR_BORDER_MODERATE)
            } else {
                defaultBackgroundColor
            }

        binding.bottomNavigationBarSeparator.setBackgroundColor(navigationBarAndToolbarBackground)
        binding.bottomNavigationBarContainer.setBackgroundColor(defaultBackgroundColor)
        binding.bottomNavigationBar.setTabTheme(tabThemeData)
    }

    fun isHomeTab(tab: Tab?): Boolean {
        // Compares tabType, while isCurrentTab compares id.
        return (tab?.tabType == TabEnum.TAB_TYPE_HOME)
    }

    override fun userHasLoggedIn() {
        // Reloads for the logged-in user, then runs the helper's login work on its task runner.
        checkLocationAndLoad(false, false, true)
        val mainActivityHelper = MainActivityHelper(this)
        mainActivityHelper.taskRunner.execute { mainActivityHelper.onUserLoggedIn() }
    }

    override fun onLocationReceived(zomatoLocation: ZomatoLocation) {
        // Removes the location fragment if present; otherwise removes the notification permission
        // sheet, first marking it not to dismiss and not consumed, and only on that path queues
        // the preference sheet.
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag("home_location_fragment")
        val sheet: NotificationPermissionsFragment? =
            supportFragmentManager.findFragmentByTag("notification_permission_fragment") as? NotificationPermissionsFragment
        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        } else sheet?.also { sheet ->
            sheet.setDismissFragment(dismissFragment = false)
            sheet.setConsumed(isConsumed = false)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(sheet)
            transaction.commitAllowingStateLoss()
            maybeShowPreferenceSheet()
        }
        // Fetch user preferences when the preference sheet is enabled and not yet handled
        if (BasePreferencesManager.getBoolean("show_preference_bottomsheet", false) &&
            !PreferenceSheetTracker.isShown
        ) {
            // The delayed preference sheet queued above reads userPreferencesLiveData, which this
            // fetch fills.
            UserPreferenceRepoImpl(CommonsKitHelper.createService(PreferencesApiService::class.java))
                .fetchPreferences(viewModel.userPreferencesLiveData)
        }
        // A stored deeplink can launch now that a location exists.
        handleDeeplinkLaunch()
    }

    override fun setSelectedTabIndex(index: Int) {
        // The index is kept in aeroBarOffset.
        aeroBarOffset = index
    }

    override fun getDrawerDataLiveData(): LiveData<DynamicDrawerData> = viewModel.drawerDataLiveData

    override fun onRefreshCartAction(refreshCartActionData: ZomatoPayRefreshCartActionData?) = Unit

    override fun onFoodRescueEvent(receivedTime: Long) = Unit

    override fun scrollChildrenToItem(actionData: ScrollToItemActionData) {
        // map is used only for its side effect; each AutoScrollable top-level fragment scrolls and
        // the list is discarded.
        supportFragmentManager.fragments
            .map { childFragment -> (childFragment as? AutoScrollable)?.let { scrollable -> scrollable.scrollChildrenToItem(actionData) } }
    }

    override fun onFormSheetResult(formData: GenericFormBottomSheetData?) = Unit

    // If the current page can select sub-tabs, the sub-tab is selected only when that page is the
    // tabEnum tab. If it cannot, the sub-tab id, tab and extraParams are left on the adapter as
    // pending values.
    fun openSubTab(tabEnum: TabEnum?, subTabTrackId: String?) {
        val actualIndex = binding.viewPager.currentItem
        val fragment = pagerAdapter?.getFragment(actualIndex)
        val subTabHost = fragment as? SubTabSelectable
        if (subTabHost != null) {
            if (isCurrentTab(tabEnum)) {
                subTabHost.selectSubTab(subTabTrackId)
            }
        } else {
            pagerAdapter?.apply {
                pendingSubTabId = subTabTrackId
                pendingTabEnum = tabEnum
                pendingSubId = extraParams
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> get(clazz: Class<T>): T? {
        // The first branch matches when clazz is LocationCommunicator or any supertype, so
        // get(Any::class.java) returns viewModel, not this. The casts are unchecked: a T the value
        // does not implement fails only where the caller uses it.
        return when {
            clazz.isAssignableFrom(ConsumerLocationFragment.LocationCommunicator::class.java) -> viewModel as T
            clazz.isInstance(this) -> this as T
            else -> null
        }
    }

    //------------------------------------------------------------------------------------------------------
    // header, gold toggle and location helpers
    //------------------------------------------------------------------------------------------------------
    /**
     * Moves the header back down by [offset], at most to its resting place.
     */
    fun expandHeader(offset: Float) {
        val header = binding.locationSnippetContainer
        // Example: translationY -40 and offset -15 give -25; translationY -10 and offset 30 give
        // 0, the cap.
        header.translationY = (header.translationY + Math.abs(offset)).coerceAtMost(0f)
    }

    /**
     * Moves the header up by [offset], at most by its own height.
     */
    fun collapseHeader(offset: Float) {
        val header = binding.locationSnippetContainer
        // Example: height 120, translationY -110 and offset 20 would give -130, capped to -120.
        header.translationY = (header.translationY - Math.abs(offset)).coerceAtLeast(-header.height.toFloat())
    }

    /**
     * The toggle shows the state of the last toggle data again.
     */
    private fun refreshGoldState() {
        toggleData?.let { data ->
            goldToggleHelper?.updateToggleState(data)
            goldToggleView?.updateToggleState(data)
        }
    }

    /**
     * Loads the page again for the current location, bypassing cached data.
     */
    private fun refreshHomePage() {
        // Forced refresh with device location allowed.
        checkLocationAndLoad(false, true, true)
    }

    /**
     * The answer to a referral game request: its popup, or its message when it has none.
     */
    private fun showPopUp(response: GameRequestResponse) {
        if (isFinishing || isDestroyed) return
        val title = response.popupTitle
        // popupMessage falls back to message; with neither title nor message, or a finishing
        // activity, nothing is shown.
        val message = response.popupMessage ?: response.message
        if (title == null && message == null) return
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * The food preferences sheet, when [data] (or the last loaded answer) offers it; shown once per
     * session.
     */
    private fun showPreferenceBottomSheet(data: UserPreferencesResponse?) {
        // Given data wins over the last LiveData value; with neither, nothing happens.
        val response = data ?: viewModel.userPreferencesLiveData.value ?: return
        if (isFinishing || isDestroyed || PreferenceSheetTracker.isShown || response.shouldShowSheet == false) return
        val preferences = response.preferences.orEmpty()
        if (preferences.isEmpty()) return
        // Marked shown before showing, so later calls stop at the check above while it stays true.
        PreferenceSheetTracker.isShown = true
        com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment()
            .show(supportFragmentManager, com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment.TAG)
    }

    /**
     * Asks for the device location again; the count lets onActivityResult stop after too many
     * attempts.
     */
    private fun requestLocationUpdates() {
        LocationUtils.locationRequestCount++
        LocationUtils.isLocationRequestPending = true
        startLocationFetch()
    }

    /**
     * Adds the location fragment over the screen unless it is already there. [commitNow] attaches
     * it before this returns.
     */
    private fun showLocationFragmentIfNeeded(commitNow: Boolean) {
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_LOCATION) != null) return
        val transaction = supportFragmentManager.beginTransaction()
            .add(R.id.full_container, HomeLocationFragment(), FRAGMENT_TAG_LOCATION)
        // commitAllowingStateLoss when not committing now, so the call still works after state has
        // been saved.
        if (commitNow) transaction.commitNow() else transaction.commitAllowingStateLoss()
        // As in fetchSavedLocationOrAsk, the location flow is no longer pending once its fragment
        // is added.
        locationFlowPending = false
    }

    /**
     * Work that waits for the location: the status of a saved cart's order is tracked.
     */
    private fun afterLocationDetection() {
        trackSavedCartOrder()
    }

    /**
     * The trailing image of the bottom bar runs its click action like any home action.
     */
    fun takeBottomBarClickAction(action: ActionItemData?) {
        handleActionClick(action)
    }
}
