/*
 * Opens on the suggestions tabs, or directly on the results fragment when the intent carries a
 * query. openResults later swaps the results in on the back stack.
 */
package com.library.zomato.ordering.searchv14

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment

/**
 * The search screen: the suggestions, or the results for [EXTRA_QUERY] when it opens with one.
 */
class SearchV14Activity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.search_container })
        // Runs only on a fresh start, since after a recreation the restored fragment is already in
        // the container. commitNow adds the fragment before onCreate returns.
        if (savedInstanceState == null) {
            val query = intent.getStringExtra(EXTRA_QUERY)
            val fragment = if (query == null) AutoSuggestionTabsFragment() else SearchV14Fragment.newInstance(query)
            supportFragmentManager.beginTransaction().add(R.id.search_container, fragment).commitNow()
        }
    }

    /**
     * Shows the results for [query] over the suggestions; back returns to them.
     */
    fun openResults(query: String) {
        // addToBackStack lets back undo this replace, which brings the suggestions back.
        supportFragmentManager.beginTransaction()
            .replace(R.id.search_container, SearchV14Fragment.newInstance(query))
            .addToBackStack(null)
            .commit()
    }

    companion object {
        const val EXTRA_QUERY = "query"

        /**
         * A null query still puts the extra, getStringExtra then returns null, and the suggestions
         * open.
         */
        @JvmStatic
        fun newIntent(context: Context, query: String?): Intent =
            Intent(context, SearchV14Activity::class.java).putExtra(EXTRA_QUERY, query)
    }
}
