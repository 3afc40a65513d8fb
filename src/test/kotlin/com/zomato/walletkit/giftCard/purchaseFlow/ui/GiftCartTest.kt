/*
 * Checks that the gift cart fragment's payment status is emitted once when the fragment starts and
 * not again after the activity is recreated.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GiftCartTest {

    @Test
    fun theGiftCardIsPaidForOnceWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = GiftCartFragment().apply {
            arguments = Bundle().apply { putSerializable(GiftCartFragment.ARG_INIT_MODEL, GiftCardCartRequestData(cardId = "GC-1", amount = 500.0)) }
        }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val statuses = mutableListOf<GiftCartPaymentStatusResponse>()
        // `observeForever` delivers a value already held at once, so a size of 1 here means the
        // status was produced while the fragment started.
        fragment.viewModel!!.paymentStatus.observeForever { statuses += it }
        assertEquals(1, statuses.size)

        // The observer stays on the view model read before recreation, and its count must still be
        // 1.
        controller.recreate()
        assertEquals(1, statuses.size)
    }
}
