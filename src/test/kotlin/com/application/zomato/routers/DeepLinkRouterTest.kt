/*
 * Checks that the deep link router, given a URI in EXTRA_URI, starts the matching screen and
 * finishes. The wallet link must pass city id -1 when no city is selected, and the menu link must
 * carry res_id in the menu init model.
 */
package com.application.zomato.routers

import android.content.Intent
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.newRestaurant.view.ResMenuCartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import payments.zomato.paymentkit.wallets.activity.WalletActivity

@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterTest {

    @Test
    fun walletDeeplinkOpensTheWalletWithoutACityWhenNoneIsSelected() {
        val intent = Intent().putExtra(DeepLinkRouter.EXTRA_URI, "zomato://wallet")
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(router).nextStartedActivity
        assertEquals(WalletActivity::class.java.name, started?.component?.className)
        // A default of 0 is passed to the read, so -1 can only come from the router putting it.
        assertEquals(-1, started?.getIntExtra(WalletActivity.EXTRA_CITY_ID, 0))
        assertTrue(router.hasRedirected)
        assertTrue(router.isFinishing)
    }

    @Test
    fun menuDeeplinkOpensTheRestaurantsMenu() {
        val intent = Intent().putExtra(DeepLinkRouter.EXTRA_URI, "zomato://menu?res_id=18")
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup().get()
        // No looper idle comes first, so the menu activity must already be started during setup.
        val started = shadowOf(router).nextStartedActivity
        assertEquals(ResMenuCartActivity::class.java.name, started?.component?.className)
        assertEquals(18, (started?.getSerializableExtra("res_menu_init_model") as ResMenuInitModel).resId)
    }
}
