package com.library.zomato.ordering.newRestaurant.view

import android.content.Context
import android.animation.ArgbEvaluator
import android.graphics.Color
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.view.children
import com.application.zomato.red.nitro.unlockflow.view.AppBarOffsetListener
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.daldelia.quickdelivery.ui.screens.print.views.ViewCallbackDispatcher
import com.zomato.android.zcommons.permissions.NotificationPermissionHandler
import com.application.zomato.activities.recentRestaurants.dataProvider.RecentlyViewedRestaurantDataProvider
import com.library.zomato.ordering.data.ResOrderListData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.MultiMenuCartInitModel
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.newcart.communicators.O2CartCommunicator
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.baseClasses.ViewModelStoreProvider
import com.zomato.commons.common.EventWrapper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A restaurant's page: its menu and cart, opened for the restaurant of its [ResMenuInitModel]. It hands
 * its view models to its fragments and tells its cart what happens on the page. The menu shows in the
 * page's menu container; a page whose own layout has none (the cart's page) shows no menu.
 */
open class ResMenuCartActivity : AppCompatActivity(), ViewModelStoreProvider, O2CartCommunicator {

    var menuCartViewModel: MenuCartViewModel? = null

    /** The cart's model from the menu: a MenuCartInitModel, or a MultiMenuCartInitModel for several restaurants. */
    var cartInitModel: Any? = null

    /** The menu list's adapter, set by the page's menu fragment. */
    var adapter: UniversalAdapter? = null

    private var resMenuInitModel: ResMenuInitModel? = null

    /** Hears the answer to the notification permission that the page asks for through [notificationPermissionLauncher]. */
    var notificationPermissionHandler: NotificationPermissionHandler? = NotificationPermissionHandler("res_menu_cart")

    @Suppress("UNCHECKED_CAST")
    val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ViewCallbackDispatcher(this, 7) as ActivityResultCallback<Boolean>
    )
    private val cartModeEvent = MutableLiveData<EventWrapper<CartMode>>()
    private val refreshEvent = MutableLiveData<EventWrapper<Boolean>>()
    private val actionEvent = MutableLiveData<EventWrapper<ActionItemData>>()
    private val cartRefreshFlow = MutableStateFlow<Pair<Int, Long>?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // Opened with a plain res_id (and no model), the page builds its model as newIntent does.
        if (extras?.get(KEY_RES_MENU_INIT_MODEL) == null) {
            extras?.get(KEY_RES_ID)?.toString()?.toIntOrNull()?.let {
                intent.putExtra(KEY_RES_MENU_INIT_MODEL, initModelFor(extras, it, ResMenuInitModel.Flow.MENU))
            }
        }
        val initModel = intent.extras?.get(KEY_RES_MENU_INIT_MODEL) as? ResMenuInitModel
        // The cart of a single restaurant page holds that restaurant.
        if (intent.extras?.containsKey(KEY_RES_ID_LIST) != true) {
            initModel?.resId?.let { intent.putIntegerArrayListExtra(KEY_RES_ID_LIST, arrayListOf(it)) }
        }
        setResMenuInitModel(initModel)
        initModel?.resId?.let { RecentlyViewedRestaurantDataProvider.markViewed(it) }
        @Suppress("DEPRECATION")
        cartInitModel = intent.extras?.get(KEY_INIT_MODEL)
        menuCartViewModel = ViewModelProvider(this)[MenuCartViewModel::class.java].also { vm ->
            vm.getMenuCartRepo()?.resId = initModel?.resId
            vm.actionToResolveLD.observe(this) { ActionItemResolver.resolve(it, this) }
        }
        setContentView(R.layout.activity_res_menu_cart)
    }

    /** The toolbar views that the app bar's scroll recolours. */
    open class Binding(val toolbarContainer: View?, val toolbarRestaurant: Toolbar?)

    private var toolbarBinding: Binding? = null
    open val binding: Binding?
        get() = toolbarBinding

    val argbEvaluator = ArgbEvaluator()
    var expandedToolbarColor: Int = Color.TRANSPARENT
    var collapsedToolbarColor: Int = Color.WHITE
    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.EXPANDED
        private set

    /** The mode of [AppBarOffsetListener] that serves this page's app bar. */
    protected open val appBarOffsetMode: Int = 4

    fun updateAppBarState(state: AppBarStateChangeListener.State) {
        appBarState = state
    }

    /** Shows or hides the restaurant's name in the toolbar. */
    fun updateHeaderVisibility(visible: Boolean) {
        binding?.toolbarRestaurant?.title = if (visible) title else null
    }

    fun onToolbarCollapsed() {
        binding?.toolbarRestaurant?.setBackgroundColor(collapsedToolbarColor)
        binding?.toolbarRestaurant?.subtitle = title
    }

    fun onToolbarExpanded() {
        binding?.toolbarRestaurant?.subtitle = null
    }

    /** The expanded toolbar shows over a header only; a page without a toolbar keeps none. */
    fun shouldShowExpandedToolbar(): Boolean = binding?.toolbarRestaurant != null

    /** Opened with [KEY_LOCK_STATUS_BAR], the page keeps the status bar colour it was given. */
    fun isStatusBarLocked(): Boolean = intent.getBooleanExtra(KEY_LOCK_STATUS_BAR, false)

    fun isFullScreenMode(): Boolean = (window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0

    /**
     * Paints the status bar [headerBgColor] (none keeps it); with [statusBarWhite] its icons turn dark over a light
     * colour.
     */
    open fun updateStatusBar(statusBarWhite: Boolean, headerBgColor: Int?) {
        val color = headerBgColor ?: return
        ViewUtils.setStatusBarColor(this, color)
        if (statusBarWhite) {
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
                Color.alpha(color) > 0 && ColorUtils.calculateLuminance(color) > 0.5
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        findViewById<AppBarLayout>(R.id.res_menu_cart_app_bar_layout)?.let { appBar ->
            toolbarBinding = Binding(appBar, appBar.children.filterIsInstance<Toolbar>().firstOrNull())
            appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, appBarOffsetMode))
        }
        if (!isFinishing) {
            setupMenuFragment()
            setupCartFragment()
        }
    }

    private fun setupMenuFragment() {
        if (findViewById<View>(R.id.menu_container) == null || supportFragmentManager.findFragmentByTag(TAG_MENU) != null) return
        if (getResMenuInitModel()?.resId == null) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction().add(R.id.menu_container, MenuFragment(), TAG_MENU).commitAllowingStateLoss()
    }

    /**
     * Opens the cart with the dishes picked on the menu ([quantities]: item id to quantity), for this restaurant
     * and with the order params the page was opened with.
     */
    fun openCart(quantities: Map<String, Int>) {
        val initModel = getResMenuInitModel() ?: return
        val resId = initModel.resId ?: return
        val cartModel = cartInitModel as? MenuCartInitModel ?: MenuCartInitModel(NetworkUtils.getQueryMap(initModel.queryParams))
        startActivity(Intent(this, O2CartActivity::class.java)
            .putExtra(KEY_RES_MENU_INIT_MODEL, initModel)
            .putIntegerArrayListExtra(KEY_RES_ID_LIST, arrayListOf(resId))
            .putExtra("res_order_list", ResOrderListData(hashMapOf(resId to HashMap(quantities))))
            .putExtra(KEY_INIT_MODEL, MultiMenuCartInitModel(hashMapOf(resId.toString() to cartModel))))
    }

    /** Clears the menu list before it is drawn again. */
    fun resetViews() {
        adapter?.setData(null)
    }

    /** Draws [items] as the menu list. */
    fun renderItems(items: List<UniversalRvData>) {
        adapter?.setData(items)
    }

    /** Back on the page after another screen: the cart may have changed there. */
    override fun onRestart() {
        super.onRestart()
        refreshEvent.value = EventWrapper(true)
    }

    /** Adds the page's own cart, when it has one besides the menu's. */
    open fun setupCartFragment() = Unit

    /** The AR menu, while it is open. */
    fun getMenuFragment(): MenuFragment? = supportFragmentManager.findFragmentByTag(TAG_MENU) as? MenuFragment

    /** Runs [action] from this page. */
    fun handleClickAction(action: ActionItemData?) {
        ActionItemResolver.resolve(action, this)
    }

    fun findSmartMenuFragment(): SmartMenuFragment? =
        supportFragmentManager.fragments.firstOrNull { it is SmartMenuFragment } as? SmartMenuFragment

    open fun getResMenuInitModel(): ResMenuInitModel? = resMenuInitModel

    open fun setResMenuInitModel(menuInitModel: ResMenuInitModel?) {
        resMenuInitModel = menuInitModel
    }

    /** Whether the page was opened from the aerobar; the cart set up afterwards reads it. */
    open fun setAerobarCall(isAerobarCall: Boolean) {
        intent.putExtra("is_aerobar_call", isAerobarCall)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> get(clazz: Class<T>): T? =
        if (ViewModel::class.java.isAssignableFrom(clazz)) ViewModelProvider(this)[clazz as Class<ViewModel>] as T else null

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> get(clazz: Class<T>, key: Any?): T? =
        if (ViewModel::class.java.isAssignableFrom(clazz)) ViewModelProvider(this)[key.toString(), clazz as Class<ViewModel>] as T else null

    /** The cart page went away; a page that showed only the cart closes with it. */
    override fun onCartDestroyed() {
        if (!isFinishing && !isChangingConfigurations && supportFragmentManager.fragments.isEmpty()) finish()
    }

    override fun getCartModeEvent(): LiveData<EventWrapper<CartMode>> = cartModeEvent

    override fun getRefreshEvent(): LiveData<EventWrapper<Boolean>> = refreshEvent

    override fun getActionEvent(): LiveData<EventWrapper<ActionItemData>> = actionEvent

    override fun getCartRefreshFlow(): Flow<Pair<Int, Long>?> = cartRefreshFlow

    companion object {
        const val KEY_RES_MENU_INIT_MODEL = "res_menu_init_model"
        const val KEY_RES_ID = "res_id"
        const val KEY_RES_ID_LIST = "res_id_list"
        const val KEY_INIT_MODEL = "init_model"
        const val KEY_LOCK_STATUS_BAR = "lock_status_bar"
        private const val TAG_MENU = "MenuFragment"

        private fun initModelFor(bundle: Bundle?, resId: Int, flow: ResMenuInitModel.Flow) =
            ResMenuInitModel(resId, flow, bundle?.getString(ZUtil.QUERY_PARAMS))

        /**
         * Opens restaurant [resId]'s page for [flow], with [bundle]'s extras (its query params among them);
         * [source] names the screen it is opened from.
         */
        @JvmStatic
        fun newIntent(context: Context, bundle: Bundle?, resId: Int, flow: ResMenuInitModel.Flow, source: String?): Intent =
            Intent(context, ResMenuCartActivity::class.java).apply {
                bundle?.let { putExtras(it) }
                putExtra(KEY_RES_MENU_INIT_MODEL, initModelFor(bundle, resId, flow))
                source?.let { putExtra("source", it) }
            }
    }
}
