package com.library.zomato.ordering.dine.history.orderDetails.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsClickDispatcher

/**
 * Page of a past dine-in order: a back button over the order's details.
 */
class DineHistoryOrderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(
            LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(
                    ImageButton(this@DineHistoryOrderActivity).apply {
                        contentDescription = getString(android.R.string.cancel)
                        setOnClickListener(PrintSettingsClickDispatcher(this@DineHistoryOrderActivity, 24))
                    },
                )
                addView(container)
            },
        )
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(container.id, DineHistoryOrderFragment()).commit()
        }
    }
}
