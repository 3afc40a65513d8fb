package com.application.zomato.red.nitro.unlockflow.view

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.red.nitro.unlockflow.viewModel.GoldUnlockViewModel
import com.google.android.material.appbar.AppBarLayout

/**
 * Gold membership unlock: a header that scrolls away, whose title fades as the app bar collapses.
 */
class GoldUnlockActivity : AppCompatActivity() {

    var viewModel: ViewModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = ViewModelProvider(this)[GoldUnlockViewModel::class.java]
        viewModel = vm
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        val header = TextView(this).apply {
            text = intent.getStringExtra(EXTRA_TITLE)
            textSize = 24f
        }
        val appBar = AppBarLayout(this).apply {
            addView(header, AppBarLayout.LayoutParams(match, wrap).apply { scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL })
            addOnOffsetChangedListener(AppBarOffsetListener(this@GoldUnlockActivity, 0))
        }
        // The header's bound alpha (field HEADER_ALPHA_FIELD) follows how far the bar has scrolled away.
        vm.changedFieldLD.observe(this) {
            val range = appBar.totalScrollRange
            if (it == HEADER_ALPHA_FIELD && range > 0) header.alpha = 1f + appBar.top.toFloat() / range
        }
        setContentView(CoordinatorLayout(this).apply {
            addView(appBar, CoordinatorLayout.LayoutParams(match, wrap))
            addView(NestedScrollView(this@GoldUnlockActivity), CoordinatorLayout.LayoutParams(match, match).apply {
                behavior = AppBarLayout.ScrollingViewBehavior()
            })
        })
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val HEADER_ALPHA_FIELD = 340
    }
}
