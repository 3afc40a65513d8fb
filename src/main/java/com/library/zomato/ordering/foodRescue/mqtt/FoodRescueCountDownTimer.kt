/*
 * Runs a single countdown that ignores its one-second ticks; when it finishes, it drops the
 * handler's timer reference and hides the host's bottom bar if the context provides one.
 */
package com.library.zomato.ordering.foodRescue.mqtt

import android.os.CountDownTimer
import android.view.View
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarProvider

class FoodRescueCountDownTimer(
    private val handler: FoodRescueHandlerImpl,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
        handler.countDownTimer = null
        (handler.context as? BottomNavigationBarProvider)?.setBottomBarVisibility(View.GONE, true)
    }

    override fun onTick(millisUntilFinished: Long) {}
}
