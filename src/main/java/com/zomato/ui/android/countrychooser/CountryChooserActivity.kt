/*
 * Builds its whole screen in code: a search field, a no-results label, and a list fed by a
 * UniversalAdapter with one renderer for CountryItemData. The list starts with every country in
 * the fixed COUNTRIES table. Tapping a row sets an OK result carrying that country's id and
 * dialling code, then finishes the activity. The companion looks up dialling codes by id in the
 * same table.
 */
package com.zomato.ui.android.countrychooser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.activities.addplace.DispatchingTextWatcher
import com.zomato.ui.android.countrychooser.recyclerview.CountryItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * Picks the country of a phone number: the list filters as the user types, and a tap returns the
 * country's id and dialling code.
 */
class CountryChooserActivity : AppCompatActivity() {

    class Binding(val searchInput: EditText, val recyclerView: RecyclerView, val noResultsText: TextView)

    /** Filters [countries] by name or dialling code. */
    class SearchHelper(private val countries: List<CountryItemData>) {
        fun filter(query: String): List<UniversalRvData> {
            val q = query.trim()
            // Names match case-insensitively and codes match exactly, after trimming. "ind" finds
            // India and Indonesia, and "+9" finds +91 and +971. A blank query keeps every country,
            // because every string contains the empty string.
            return countries.filter { it.name.contains(q, ignoreCase = true) || it.isdCode.contains(q) }
        }
    }

    /**
     * Assigned in onCreate, so reading it before then throws.
     */
    lateinit var binding: Binding
    val searchHelper = SearchHelper(COUNTRIES)

    /**
     * One renderer, keyed on CountryItemData's class, draws each row as a plain TextView, such as
     * "India (+91)".
     */
    val adapter = UniversalAdapter(listOf(object : BaseViewRenderer<CountryItemData, RecyclerView.ViewHolder>(CountryItemData::class.java) {
        override fun createViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun bindView(item: CountryItemData, holder: RecyclerView.ViewHolder) {
            (holder.itemView as TextView).text = "${item.name} (${item.isdCode})"
            // The listener is set again on each bind, so a recycled row picks the country it now
            // shows.
            holder.itemView.setOnClickListener { onCountryPicked(item) }
        }
    }))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(
            EditText(this).apply { setHint(R.string.search_country) },
            RecyclerView(this).apply { layoutManager = LinearLayoutManager(context) },
            TextView(this)
        )
        binding.recyclerView.adapter = adapter
        // An empty query starts the list with all five countries.
        adapter.setItems(searchHelper.filter(""))
        binding.searchInput.addTextChangedListener(DispatchingTextWatcher(this, 6))
        // The order of addView sets the screen from top to bottom: search field, no-results label,
        // then the list.
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(binding.searchInput)
            addView(binding.noResultsText)
            addView(binding.recyclerView)
        })
    }

    /**
     * The caller reads country_id as an Int and isd_code as a String such as "+971".
     */
    private fun onCountryPicked(country: CountryItemData) {
        setResult(Activity.RESULT_OK, Intent().putExtra("country_id", country.countryId).putExtra("isd_code", country.isdCode))
        finish()
    }

    /**
     * getIsdCode(214) returns "+971", while an id missing from the table, such as 2, returns null.
     */
    companion object {
        /** The dialling code of the country [countryId], or null for a country not in the list. */
        @JvmStatic
        fun getIsdCode(countryId: Int): String? = COUNTRIES.firstOrNull { it.countryId == countryId }?.isdCode

        private val COUNTRIES = listOf(
            CountryItemData(1, "India", "+91"),
            CountryItemData(214, "United Arab Emirates", "+971"),
            CountryItemData(94, "Indonesia", "+62"),
            CountryItemData(216, "United States", "+1"),
            CountryItemData(215, "United Kingdom", "+44"),
        )
    }
}
