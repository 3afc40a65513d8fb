package com.library.zomato.ordering.newRestaurant.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel
import com.library.zomato.ordering.newcart.communicators.O2CartCommunicator
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.baseClasses.ViewModelStoreProvider
import com.zomato.commons.common.EventWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A restaurant's page: its menu and cart, opened for the restaurant of its [ResMenuInitModel]. It hands
 * its view models to its fragments and tells its cart what happens on the page.
 */
open class ResMenuCartActivity : AppCompatActivity(), ViewModelStoreProvider, O2CartCommunicator {

    var menuCartViewModel: MenuCartViewModel? = null

    /** The cart's model from the menu: a MenuCartInitModel, or a MultiMenuCartInitModel for several restaurants. */
    var cartInitModel: Any? = null

    private var resMenuInitModel: ResMenuInitModel? = null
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
        @Suppress("DEPRECATION")
        cartInitModel = intent.extras?.get(KEY_INIT_MODEL)
        menuCartViewModel = ViewModelProvider(this)[MenuCartViewModel::class.java].also { vm ->
            vm.actionToResolveLD.observe(this) { ActionItemResolver.resolve(it, this) }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (!isFinishing) setupCartFragment()
    }

    /** Back on the page after another screen: the cart may have changed there. */
    override fun onRestart() {
        super.onRestart()
        refreshEvent.value = EventWrapper(true)
    }

    /** Adds the page's own cart, when it has one besides the menu's. */
    open fun setupCartFragment() = Unit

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
