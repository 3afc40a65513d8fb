/*
 * Builds an O2CartFragment from intent extras and shows it as a bottom sheet or in the full-page
 * container, depending on the cart_config_mode extra. onCreate first removes fragments restored
 * from saved state, then requires a ResMenuInitModel extra and finishes when it is absent. Cart
 * actions go to the inherited menuCartViewModel. On back press, when the menu should open and a
 * restaurant id is set, it builds menu query parameters and saved snippet states, starts the
 * restaurant menu, cancels the top cart fragment's job and finishes. Otherwise the default back
 * handling runs.
 */
package com.library.zomato.ordering.newRestaurant.view

import android.os.Bundle
import com.application.zomato.R
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.data.ResOrderListData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.MultiMenuCartInitModel
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.newcart.view.O2CartFragment
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Hosts O2CartFragment either as a full page or as a bottom sheet.
 */
class O2CartActivity : ResMenuCartActivity(), BaseCartFragment.ActionHandler {

    private var menuInitModel: ResMenuInitModel? = null
    /**
     * Default for the is_aerobar_call extra when that extra is absent; setAerobarCall changes it.
     */
    private var isAerobarCall: Boolean = true

    override fun handleAction(action: ActionItemData?) {
        action?.let {
            menuCartViewModel?.resolveAction(it)
        }
    }

    override fun dismissCart() {
        // Skips finish when the activity is already finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            finish()
        }
    }

    override fun updateStatusBar(statusBarWhite: Boolean, headerBgColor: Int?) {
        // The status bar changes only when a header color is given.
        headerBgColor?.let {
            ViewUtils.setStatusBarColor(this, it)
            StatusBarUtils.applyStatusBarStyle(this)
        }
    }

    override fun onBackPressed() {
        // A missing should_open_menu parameter counts as "true", so the menu opens unless the
        // parameter holds some other value.
        val openMenu =
            NetworkUtils.getQueryMap(menuInitModel?.queryParams)["should_open_menu"] ?: "true"

        // Requires a resId that is non-null and non-zero, which is why the non-null assertion on
        // resId below cannot fail.
        if (openMenu == "true" && menuInitModel?.resId != null && menuInitModel?.resId != 0) {
            val bundle = Bundle()
            var query = ""

            val multiMenuCartInitModel: MultiMenuCartInitModel? = cartInitModel as? MultiMenuCartInitModel
            // Takes the first entry, in map iteration order, of a multi-restaurant init model, and
            // falls back to the init model itself when it is a single MenuCartInitModel.
            val menuCartInitModel: MenuCartInitModel? = multiMenuCartInitModel?.menuCartInitModelMap?.values?.firstOrNull()

            val actualMenuCartInitModel = menuCartInitModel
                ?: (cartInitModel as? MenuCartInitModel)

            val fulfillmentType = actualMenuCartInitModel?.extraQueryParams?.get("fulfillment_type")
            if (fulfillmentType?.isNotEmpty() == true) {
                // Each part present ends with '&', and flow_type is added last without one; for
                // example fulfillment_type=A plus flow_type=B gives
                // "fulfillment_type=A&flow_type=B".
                query += "fulfillment_type=$fulfillmentType&"
            }

            val schedulingInfo = actualMenuCartInitModel?.extraQueryParams?.get("scheduling_info")
            if (schedulingInfo?.isNotEmpty() == true) {
                query += "scheduling_info=$schedulingInfo&"
            }

            NetworkUtils.getQueryMap(menuInitModel?.queryParams)["flow_type"]?.let {
                query += "flow_type=$it"
            }

            bundle.putString(ZUtil.QUERY_PARAMS, query)
            menuCartViewModel?.getMenuCartRepo()?.interactiveSnippetStateDataProvider?.snippetStates?.let {
                // Keeps states whose every status has shouldSaveInSavedCart true; a null status
                // list drops the state, an empty one keeps it because all() on an empty list is
                // true, and nothing is stored when no state qualifies.
                it.filter { it.stateStatus?.all { it.shouldSaveInSavedCart ?: false } ?: false }
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        bundle.putString("interactive_snippets_states", CommonsKitHelper.serialize(it))
                    }
            }

            // The fallback to 0 is never used here, because the branch condition already rules out
            // a null resId.
            bundle.putInt("res_id", menuInitModel?.resId ?: 0)
            val resId = menuInitModel?.resId!!
            startActivity(
                ResMenuCartActivity.newIntent(
                    this,
                    bundle,
                    resId,
                    ResMenuInitModel.Flow.MENU,
                    null
                )
            )

            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            val list = supportFragmentManager.fragments

            // Only the top-most fragment is checked, and its cart repo job is cancelled only when
            // it is a CartFullPageFragment.
            list.lastOrNull()?.let {
                if (it is CartFullPageFragment) {
                    it.getCartViewModel()?.cartRepo?.job?.cancel(null)
                }
            }

            finish()
        } else {
            super.onBackPressed()
        }

    }

    override fun setupCartFragment() {
        // The tag lookup means a fragment already added or shown under "O2CartFragment" is kept
        // and no second one is created.
        val fragment = supportFragmentManager.findFragmentByTag("O2CartFragment") as? O2CartFragment
        if (fragment == null) {
            val multiResIdToMenuInitModel = intent?.extras?.getIntegerArrayList("res_id_list")
            val resOrderListData = intent?.extras?.getSerializable("res_order_list") as? ResOrderListData
            val multiMenuCartInitModel = intent?.extras?.getParcelable<MultiMenuCartInitModel>(
                "init_model"
            ) as? MultiMenuCartInitModel
            // When the extra is absent the isAerobarCall field is the default, and null extras
            // give false.
            val isAerobarCall = intent?.extras?.getBoolean(
                "is_aerobar_call",
                this.isAerobarCall
            ) ?: false
            // Only the exact value "bottom_sheet" selects bottom-sheet mode, passed on as
            // "bottomSheet"; any other value, or none, means full page.
            val cartConfigMode = if (intent.extras?.getString("cart_config_mode") == "bottom_sheet") {
                "bottomSheet"
            } else {
                null
            }
            val cartFragment: O2CartFragment = O2CartFragment.newInstance(
                multiResIdToMenuInitModel,
                resOrderListData,
                multiMenuCartInitModel,
                isAerobarCall,
                cartConfigMode
            )

            // The mode is set before the fragment is shown or added.
            cartFragment.setCartMode(
                mode = CartMode.FOREGROUND,
                refresh = true,
                configMode = CartMode.FOREGROUND
            )

            if (intent.extras?.getString("cart_config_mode") == "bottom_sheet") {
                // show adds the fragment as a dialog; the full-page path uses
                // commitAllowingStateLoss, so committing after the state is saved does not throw.
                cartFragment.show(supportFragmentManager, "O2CartFragment")
            } else {
                supportFragmentManager.beginTransaction()
                    .add(R.id.cart_full_container, cartFragment, "O2CartFragment")
                    .commitAllowingStateLoss()
            }

        }
    }

    override fun getResMenuInitModel(): ResMenuInitModel? {
        return menuInitModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_o2_cart)

        ViewUtils.setupWindow(window)

        // Remove fragments restored from the saved state
        savedInstanceState?.let {
            // Each restored fragment is removed in its own transaction.
            supportFragmentManager.fragments.forEach {
                supportFragmentManager.beginTransaction().remove(it).commit()
            }
        }

        menuInitModel = intent?.extras?.get("res_menu_init_model") as? ResMenuInitModel
        if (menuInitModel == null) {
            // Logs the extras and finishes; onCreate still returns normally after finish is
            // called.
            CrashLogger.log("ResMenuInitModel is null:" + intent?.extras)
            finish()
        }
    }

    override fun setResMenuInitModel(menuInitModel: ResMenuInitModel?) {
        this.menuInitModel = menuInitModel
    }

    /**
     * Both get overloads only delegate to the parent implementation.
     */
    override fun <T : Any> get(clazz: Class<T>): T? {
        return super.get(clazz)
    }

    override fun <T : Any> get(clazz: Class<T>, key: Any?): T? {
        return super.get(clazz, key)
    }

    override fun setAerobarCall(isAerobarCall: Boolean) {
        this.isAerobarCall = isAerobarCall
    }

    companion object {

    }
}
