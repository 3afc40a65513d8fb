package com.library.zomato.ordering.newRestaurant.view

import android.os.Bundle
import android.view.View
import androidx.work.impl.H
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.data.TopSnippetState
import kotlin.jvm.internal.Ref

/**
 * A legends restaurant's menu, whose top snippet folds under the app bar.
 */
class LegendsResMenuCartActivity : ResMenuCartActivity() {

    class Binding(val resMenuCartAppBarLayout: AppBarLayout?)

    var binding: Binding? = null
    var headerState: TopSnippetState = TopSnippetState.EXPANDED

    /** The header above the menu: the app bar that holds the top snippet. */
    val headerView: View?
        get() = binding?.resMenuCartAppBarLayout

    /** Gives [onMeasured] the header's height with its top margin, once it is laid out. */
    fun measureHeaderHeight(onMeasured: (Int) -> Unit) {
        val height = Ref.IntRef()
        window.decorView.post {
            H(this, 7, height, false).run()
            onMeasured(height.element)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(findViewById(R.id.res_menu_cart_app_bar_layout))
    }

    /** The toolbar shows its title once the top snippet is folded. */
    fun updateHeaderState(state: TopSnippetState) {
        headerState = state
        supportActionBar?.setDisplayShowTitleEnabled(state == TopSnippetState.COLLAPSED)
    }

    companion object {
        /** Folds or opens the top snippet; [offset] is the app bar's current offset, so a moved bar animates. */
        @JvmStatic
        fun applyTopSnippetState(activity: LegendsResMenuCartActivity, state: TopSnippetState, offset: Int) {
            activity.binding?.resMenuCartAppBarLayout?.setExpanded(state == TopSnippetState.EXPANDED, offset != 0)
            activity.headerState = state
        }
    }
}
