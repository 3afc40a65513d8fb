/*
 * Shows one restaurant's cart and reports to its caller through the activity result. The cart
 * fragment is added once and found by tag on each use, so cartFragment is null until then and
 * still finds the restored fragment after recreation. Results of pages opened from the cart go on
 * to the cart's view model.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.utils.GlobalStateHandler

/**
 * The cart page of restaurant [EXTRA_RES_ID] with the dishes of [EXTRA_SELECTED_ITEMS]. Its result tells
 * the caller that the cart loaded, or was cleared.
 */
class MenuCartActivity : AppCompatActivity(), CartInteraction {

    val handler = Handler(Looper.getMainLooper())

    val cartFragment: BaseCartFragment?
        get() = supportFragmentManager.findFragmentByTag(CART_FRAGMENT_TAG) as? BaseCartFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the cart under its tag; adding one here
        // as well would stack a second cart.
        if (savedInstanceState == null) {
            @Suppress("UNCHECKED_CAST")
            val items = intent.getSerializableExtra(EXTRA_SELECTED_ITEMS) as? Map<String, Int>
            // A missing restaurant id becomes 0, and a missing or non-map selection becomes null.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, CartFullPageFragment.newInstance(intent.getIntExtra(EXTRA_RES_ID, 0), items), CART_FRAGMENT_TAG)
                .commitNow()
        }
    }

    /** Runs the app's pending global state on this cart, once. */
    fun handleGlobalState() {
        // Taken and cleared before it is handled, so it runs at most once; with no cart fragment
        // or view model at that moment it is dropped.
        val action = GlobalStateHandler.pendingState ?: return
        GlobalStateHandler.pendingState = null
        cartFragment?.getCartViewModel()?.handleActionItemData(action, null)
    }

    override fun onCartLoad() {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_RES_ID, intent.getIntExtra(EXTRA_RES_ID, 0)))
    }

    override fun onCartReset() {
        // EXTRA_CART_CLEARED set to true is what tells the caller a cleared cart from a loaded
        // one.
        setResult(RESULT_OK, Intent().putExtra(EXTRA_RES_ID, intent.getIntExtra(EXTRA_RES_ID, 0)).putExtra(EXTRA_CART_CLEARED, true))
    }

    override fun onUriReceived(uri: Uri) {
        startActivity(
            Intent(this, DeepLinkRouter::class.java)
                .putExtra(DeepLinkRouter.EXTRA_URI, uri.toString())
                .putExtra(DeepLinkRouter.EXTRA_IS_SOURCE_IN_APP, true)
        )
    }

    @Deprecated("The cart starts its pages with startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        cartFragment?.getCartViewModel()?.onActionResult(requestCode)
        cartFragment?.getCartViewModel()?.onPromoPageResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message, so nothing posted here runs
        // after destroy.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_RES_ID = "res_id"
        const val EXTRA_SELECTED_ITEMS = "selected_items"
        const val EXTRA_CART_CLEARED = "cart_cleared"
        private const val CART_FRAGMENT_TAG = "cart"

        /** [selectedItems]: quantities by menu item id. */
        @JvmStatic
        fun newIntent(context: Context, resId: Int, selectedItems: Map<String, Int>?): Intent =
            Intent(context, MenuCartActivity::class.java)
                .putExtra(EXTRA_RES_ID, resId)
                .putExtra(EXTRA_SELECTED_ITEMS, selectedItems?.let { HashMap(it) })
    }
}
