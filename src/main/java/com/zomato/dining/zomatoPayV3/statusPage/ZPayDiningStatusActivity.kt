package com.zomato.dining.zomatoPayV3.statusPage

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusInitData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * Shows the status page of the dining payment `order_id` (for `res_id` and `amount`); its actions run here.
 */
class ZPayDiningStatusActivity : AppCompatActivity(), ZPayDiningStatusFragment.StatusInteraction {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.zpay_status_container })
        if (savedInstanceState == null) {
            val initData = ZPayDiningStatusInitData(
                intent.getStringExtra("order_id").orEmpty(),
                intent.getStringExtra("res_id")?.toIntOrNull() ?: intent.getIntExtra("res_id", 0),
                intent.getStringExtra("amount")?.toIntOrNull() ?: intent.getIntExtra("amount", 0)
            )
            supportFragmentManager.beginTransaction()
                .add(R.id.zpay_status_container, ZPayDiningStatusFragment.newInstance(initData))
                .commit()
        }
    }

    override fun onBottomButtonClicked(buttonData: ButtonData?) {
        AtomicLibInit.provider?.getTrackingProvider()?.trackClick(buttonData)
    }

    override fun handleStatusAction(action: ActionItemData?, source: String?) {
        ActionItemResolver.resolve(action, this)
    }

    override fun onAnimatedViewShown() {
        window.decorView.announceForAccessibility(
            (supportFragmentManager.findFragmentById(R.id.zpay_status_container) as? ZPayDiningStatusFragment)?.titleView?.text
        )
    }

    override fun closePage() = finish()
}
