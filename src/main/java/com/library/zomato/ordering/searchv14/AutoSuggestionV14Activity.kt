/*
 * Hosts the suggestions tabs fragment in a weighted container above a hidden aero bar container.
 * Through AerobarContainerProvider it tells the aero bar which container id to use. The
 * companion's start packs the caller's search context into intent extras under the EXTRA_ keys.
 */
package com.library.zomato.ordering.searchv14

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.zomato.android.zcommons.aerobar.AerobarContainerProvider
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The suggestions screen of search, with the aero bar under it; [isBottomNavShowingAtomic] is set
 * while the bar shows.
 */
class AutoSuggestionV14Activity : AppCompatActivity(), AerobarContainerProvider {

    var isBottomNavShowingAtomic: AtomicBoolean? = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // A height of 0 with weight 1 lets the search container take all the height left after
            // the aero bar container is measured.
            addView(FrameLayout(context).apply { id = R.id.search_container }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(FrameLayout(context).apply { id = R.id.aerobar_container; visibility = View.GONE })
        })
        // Runs only on a fresh start. After a recreation the fragment manager restores the
        // fragment it already holds, and replacing it again would throw that restored fragment and
        // its state away.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.search_container, AutoSuggestionTabsFragment()).commit()
        }
    }

    /**
     * This id matches the container added in onCreate, which starts out GONE.
     */
    override fun getAerobarContainerId(): Int = R.id.aerobar_container

    companion object {
        const val EXTRA_INIT_MODEL = "init_model"
        const val EXTRA_APPLIED_TABS = "applied_tabs"
        const val EXTRA_PIGGYBACK = "piggyback_data"
        const val EXTRA_SOURCE = "source"
        const val EXTRA_DEEPLINK_SOURCE = "deeplink_source"

        /** The search the suggestions are opened from, for their tracking. */
        data class TrackingInitModel(val searchID: String?, val pageType: String?, val trackingSource: String?) : Serializable

        /** Opens the suggestions for the search [finalInitModel] with its applied filters and the server's data. */
        @JvmStatic
        fun start(context: Context, finalInitModel: TrackingInitModel, appliedTabs: ArrayList<String>?, piggyBackData: String?, source: String?, deeplinkSource: String?) {
            // appliedTabs goes in as a string array list. The init model is put as a Serializable,
            // so a receiver reads it back with getSerializableExtra.
            context.startActivity(Intent(context, AutoSuggestionV14Activity::class.java)
                .putExtra(EXTRA_INIT_MODEL, finalInitModel)
                .putStringArrayListExtra(EXTRA_APPLIED_TABS, appliedTabs)
                .putExtra(EXTRA_PIGGYBACK, piggyBackData)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_DEEPLINK_SOURCE, deeplinkSource))
        }
    }
}
