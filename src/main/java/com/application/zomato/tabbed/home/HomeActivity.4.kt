package com.application.zomato.tabbed.home

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.databinding.HomeActivityBinding
import com.application.zomato.main.MainCommunicator
import com.application.zomato.utils.LottieUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.foodRescue.fragment.ZomatoFoodRescueBottomSheet
import com.library.zomato.ordering.foodRescue.mqtt.FoodRescueHandlerImpl
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.library.zomato.ordering.preferences.domain.PreferencesDomain
import com.zomato.android.locationkit.fetcher.communicators.LocationCommunicator
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.aerobar.AeroBarContract
import com.zomato.android.zcommons.baseClasses.BaseClassCallback
import com.zomato.android.zcommons.baseinterface.BaseInterface
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.refreshAction.RefreshAction
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarListener
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarSelectListener
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivityWithAeroBar
import com.zomato.android.zcommons.uploadManager.UploadListener
import com.zomato.android.zcommons.utils.DeferredDeeplinkBroadcastReceiver
import com.zomato.appupdate.utils.AppUpdateListener
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.library.locations.LocationsHelper
import com.zomato.mqtt.MqttListener
import com.zomato.performance.monitoring.PerformanceMonitor
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.StatusBarConfig
import com.zomato.ui.atomiclib.data.action.ActionListener
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerChildTextView
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.data.action.ActionHandler
import com.zomato.ui.lib.data.action.ActionResponder
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.utils.BottomSheetCallback
import com.zomato.ui.lib.utils.SubTabListener
import com.zomato.ui.lib.utils.UtilsCallback
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import java.util.Locale

@PerformanceMonitor(reportJank = true)
class HomeActivity :
    ZToolBarActivityWithAeroBar(),
    LocationCommunicator,
    MainCommunicator,
    HomeNavigationContract,
    AeroBarContract,
    BaseInterface,
    BaseClassCallback,
    DeferredDeeplinkBroadcastReceiver.DeeplinkListener,
    UploadListener,
    ActionHandler,
    SharedPreferences.OnSharedPreferenceChangeListener,
    androidx.lifecycle.o,
    BottomNavigationBarListener.Listener,
    ActionResponder,
    RefreshAction.Listener,
    AutoScrollListener,
    AppUpdateListener,
    UtilsCallback,
    GenericFormBottomSheet.Listener,
    BottomNavigationBarSelectListener,
    MqttListener,
    ActionListener,
    SubTabListener {

    val foodRescueHandler = FoodRescueHandlerImpl()

    val homeObserver = g_2(this, 7)

    //------------------------------------------------------------------------------------------------------
    // adapter
    //------------------------------------------------------------------------------------------------------
    var pagerAdapter: HomeFragmentPagerAdapter? = null

    //------------------------------------------------------------------------------------------------------
    // view model
    //------------------------------------------------------------------------------------------------------
    val viewModel: HomeViewModel by viewModels()

    var pendingAction: ((context: Context) -> Unit)? = null
    var pendingResult: Boolean? = null

    //------------------------------------------------------------------------------------------------------
    // gold toggle
    //------------------------------------------------------------------------------------------------------
    var goldToggleHelper: GoldToggleView? = null
    var toggleData: ToggleData? = null
    var pageType: PageTypeEnum? = null
    var foodRescueBottomSheet: ZomatoFoodRescueBottomSheet? = null

    var statusBarConfig: StatusBarConfig? = null
    var bottomSheetCallback: BottomSheetCallback? = null

    //------------------------------------------------------------------------------------------------------
    // pip
    //------------------------------------------------------------------------------------------------------
    val pipLifecycleObserver by lazy { HomePipLifecycleObserver(this) }
    var fabAnimator: ObjectAnimator? = null
    var floatingViewAnimator: ObjectAnimator? = null

    var lastBackPressTime: Long? = null

    val handler by lazy { Handler(Looper.getMainLooper()) }

    var binding: HomeActivityBinding? = null

    override fun onPageTypeSelected(pageType: PageTypeEnum?) {
        if (foodRescueBottomSheet?.isAdded == true) {
            foodRescueBottomSheet?.dismiss()
        }
        this.pageType = pageType
        goldToggleHelper?.currentPageType = pageType?.pageType
        // The status bar spacer is hidden on the gold plan v15 page, on the awards page, and
        // whenever the current config is transparent.
        requireBinding().statusBarView.isVisible =
            !(pageType == PageTypeEnum.PAGE_GOLD_PLAN_V15 || statusBarConfig?.isTransparent == true || pageType == PageTypeEnum.PAGE_ZOMATO_AWARDS)

        val subTabVisibilityList = toggleData?.subTabVisibilityList
        // The toggle shows only for page types in subTabVisibilityList. A null list hides it on
        // every page.
        if (subTabVisibilityList != null && pageType?.pageType in subTabVisibilityList) {
            goldToggleHelper?.show()
        } else {
            goldToggleHelper?.let {
                // Both running animators are cancelled first, so a half-finished show cannot pull
                // the view back while it slides out.
                it.showAnimator?.cancel()
                it.hideAnimator?.cancel()
                // slide the toggle out to the right
                val toggleView = it.view
                // The view moves by its own width, so it ends fully off the right edge. A 120 px
                // wide toggle moves 120 px over 300 ms.
                val animator = toggleView.animate().translationX(toggleView.width.toFloat()).setDuration(300L)
                // This animator is kept so a later show or reset can cancel it mid-flight.
                it.hideAnimator = animator
                animator.start()
            }
        }
        val tabs = pagerAdapter?.tabs
        // With no adapter yet, the tab is null and the centre floating view is hidden.
        val tab = if (tabs != null) ListHelper.getSafely(requireBinding().viewPager.currentItem, tabs) as Tab? else null
        if (isHomeTab(tab)) {
            setupFloatingView(requireBinding().centreFloatingViewContainer, viewModel.foodRescueResults.value?.tabFloatingViewData)
        } else {
            requireBinding().centreFloatingViewContainer.visibility = View.GONE
        }

        pipLifecycleObserver.apply {
            val subTabVisibilityList = pipDataProvider.getPipFloatingViewData()?.config?.subTabVisibilityList

            // This hide marks the PiP dismissal TEMPORARY rather than closing it for good.
            fun hidePip() {
                activity.requireBinding().floatingViewContainer.visibility = View.GONE
                hideCollapsedFabPip(pipView, null, HomePipLifecycleObserver.PIPDismissStatus.TEMPORARY)
            }

            if (subTabVisibilityList != null && pageType?.pageType in subTabVisibilityList) {
                // The video sub-tab is re-selected only while PiP is active. The container becomes
                // visible either way.
                if (isPipActive())
                    selectVideoSubTab(pipView, HomePipLifecycleObserver.OnCurrentSubTabSelectedCallback(this), false)
                activity.requireBinding().floatingViewContainer.visibility = View.VISIBLE
            } else
                hidePip()
        }

        // Zomato Money data is requested only while that tab is current, keyed by the new page
        // type, which may be null.
        if (isCurrentTab(TabEnum.TAB_TYPE_ZOMATO_MONEY))
            viewModel.getZomatoMoneyData(pageType?.pageType)
    }

    override fun getHeaderHeight(): Int {
        // This is 0 until the spacer has layout params.
        return requireBinding().statusBarView.layoutParams?.height ?: 0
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
        // Only these two location types trigger the notify fetch.
        if (locationType == 1450 || locationType == 1451) {
            viewModel.repository.fetchNotifySpData(viewModel.cityId, LocationUtils.getLocationId(), viewModel.viewModelScope)
        }
    }

    fun maybeShowPreferenceSheet() {
        // Three conditions must all hold: the preference flag (default false), the domain flag,
        // and either a known place or a fix where both latitude and longitude are non-zero.
        val shouldShow =
            BasePreferencesManager.getBoolean("show_preference_bottomsheet", false)
                    && PreferencesDomain.shouldShowPreferences && (LocationUtils.getLocationManager().currentLocation.getPlace() != null || (LocationUtils.getLocationManager().currentLocation.latitude != 0.0 && LocationUtils.getLocationManager().currentLocation.longitude != 0.0))
        if (shouldShow) {
            // The sheet is shown from the main-looper handler 50 ms later, not inline.
            handler.postDelayed({ showPreferenceBottomSheet(null) }, 50L)
        }
    }

    override fun onEmptyCallback() {
        //no-op
    }

    override fun getAeroBarHeight(): Int = requireBinding().aerobarContainer.height

    fun animateFloatingViews(scrollY: Float) {
        // Both containers get the same target of -(translationOffset + scrollY). An offset of 40
        // with a scroll of 60 lifts them to -100.
        fabAnimator =
            createTranslateAnimator(requireBinding().floatingPipContainer, null, -(viewModel.translationOffset + scrollY))
        floatingViewAnimator =
            createTranslateAnimator(requireBinding().floatingViewContainer, null, -(viewModel.translationOffset + scrollY))
        fabAnimator?.start()
        floatingViewAnimator?.start()
    }

    /**
     * This animates back from -(offset + scrollY) to -offset. With offset 40 and scroll 60, that
     * is -100 to -40.
     */
    fun startPipAnimation(scrollY: Float) {
        fabAnimator = createTranslateAnimator(
            requireBinding().floatingPipContainer,
            -(viewModel.translationOffset + scrollY),
            -viewModel.translationOffset
        )
        val animator =
            createTranslateAnimator(requireBinding().floatingPipContainer, -(viewModel.translationOffset + scrollY), -viewModel.translationOffset)
        fabAnimator = animator
        animator?.start()
        fabAnimator?.start()
    }

    override fun refreshCurrentTab(forceUpdate: Boolean) {
        // Calls that arrive while binding is not set are ignored.
        if (binding != null) {
            viewModel.refreshTab(requireBinding().viewPager.currentItem, keepChildrenData = true, forceRefresh = forceUpdate)
        }
    }

    override fun resetGoldToggle() {
        goldToggleHelper?.reset()
        // The floating views return to zero translation together with the toggle reset.
        moveFloatingViews(0f)
    }

    override fun onFloatingVisibilityChanged(visibility: Int?, shouldCallApi: Boolean?) {
        // visibility must be non-null here and at the check below, or `!!` throws. With no food
        // rescue results the container stays GONE, whatever is passed.
        requireBinding().centreFloatingViewContainer.visibility =
            if (viewModel.foodRescueResults.value == null) View.GONE else visibility!!
        // A null shouldCallApi is treated as false.
        if (shouldCallApi == true) viewModel.refreshFloatingViewData()

        if (View.VISIBLE == visibility!!) {
            // play the first lottie animation inside the container when it becomes visible
            (requireBinding().centreFloatingViewContainer.children.firstOrNull { it is ZLottieAnimationView } as? ZLottieAnimationView)?.playAnimation()
        }
    }

    override fun applyStatusBarConfig(config: StatusBarConfig, activity: Activity?) {
        statusBarConfig = config
        when (config.colorType) {
            StatusBarConfig.StatusBarColorType.DARK -> StatusBarUtils.setDarkStatusBar(this)
            StatusBarConfig.StatusBarColorType.LIGHT -> StatusBarUtils.setLightStatusBar(this)
            else -> {
            }
        }
        // A gold full page fragment that is added, visible and not being removed owns the status
        // bar colour. Otherwise the window colour is set directly.
        val goldFullPageFragment =
            supportFragmentManager.findFragmentByTag("GoldFullPageFragment") as? GoldFullPageFragment
        if (goldFullPageFragment?.isAdded == true && goldFullPageFragment.isVisible && !goldFullPageFragment.isDetached && !goldFullPageFragment.isRemoving)
            goldFullPageFragment.statusBarColorRes = config.colorRes
        else
            ViewUtils.setStatusBarColor(this, ContextCompat.getColor(this, config.colorRes))
        // A transparent config always hides the spacer view, whatever the page type.
        requireBinding().statusBarView.visibility = if (config.isTransparent) View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first so the default dispatch happens before the per-code handling below.
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> {
                // The bottom sheet gets its result through the activity, so it is forwarded by
                // tag.
                supportFragmentManager.findFragmentByTag("GenericFormBottomSheet")
                    ?.onActivityResult(requestCode, resultCode, data)
            }

            1 -> {
                (supportFragmentManager.findFragmentByTag("home_location_fragment"))?.let {
                    it.onActivityResult(requestCode, resultCode, data)
                    return
                }

                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // reset the retry state after too many attempts
                        if (kotlin.reflect.p.b > 20) {
                            kotlin.reflect.p.b = 0
                            kotlin.reflect.p.c = false
                            // After this reset, no location update is requested for this result.
                            return
                        }
                        requestLocationUpdates()
                    }

                    else -> {
                        // Results that are not location failures are treated as a denied
                        // permission.
                        if (LocationUtils.shouldShowLocationFailure(resultCode)) {
                            // The remote config flag picks the flow. In the v2 flow, a failure
                            // already handled by the view model is not shown again.
                            if (FirebaseRemoteConfig.getInstance().getBoolean("enabled_failed_location_flow_v2")) {
                                if (viewModel.isLocationFailureHandled) return
                                showLocationFragmentIfNeeded(false)
                            } else {
                                // The start time and loading state are set before the fetch
                                // begins, so observers see loading first.
                                viewModel.locationFetchStartTime = System.currentTimeMillis()
                                viewModel.locationResource.value = Resource.loading()
                                LocationUtils.getLocationManager().fetchLocation(viewModel)
                                LocationsHelper.onLocationFetchStarted()
                            }
                        } else viewModel.onLocationPermissionDenied()
                    }
                }
            }

            // This request code is deliberately ignored.
            17011 -> {
            }

            19993 -> {
                // The pending action runs only on RESULT_OK and when pendingResult is not true. It
                // is cleared in every case, so it runs at most once.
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
        // View work is skipped once the activity is finishing or destroyed. The fetch and loading
        // update at the end still run.
        if (!isFinishing and !isDestroyed) {
            getBottomTabsContainer()?.apply {
                findViewById<LinearLayout>(R.id.shimmerContent)?.apply {
                    findViewById<ShimmerChildTextView>(R.id.title)?.visibility = View.GONE
                    findViewById<ZLottieAnimationView>(R.id.success_image)?.visibility = View.GONE
                    // The stub and the container are looked up from the bottom tabs container, not
                    // from shimmerContent.
                    val changeLangStub = getBottomTabsContainer()?.findViewById<ViewStub>(R.id.changeLangAnimation)
                    val changeLangContainer = getBottomTabsContainer()?.findViewById<LinearLayout>(
                        R.id.changeLanganimationContainer
                    )
                    // A ViewStub leaves the hierarchy once inflated, so later lookups return null.
                    // Later changes then fall to the container branch below, which only updates
                    // the text.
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
                                // The animation is drawn at half size. A repeat count of -1 is the
                                // infinite value, so it loops until the view goes away.
                                scaleX = 0.5f
                                scaleY = 0.5f
                                h.b.repeatCount = -1
                                setAnimation(LottieUtils.getLanguageChangeAnimation())
                                playAnimation()
                            }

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

        // Notify data is refetched on every configuration change, not only language changes.
        viewModel.repository.fetchNotifySpData(viewModel.cityId, LocationUtils.getLocationId(), viewModel.viewModelScope)
        viewModel.showLocationLoading(LocationUtils.getLocationState())
    }
}
