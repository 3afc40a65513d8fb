package com.library.zomato.ordering.searchv14

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse

/** The suggestions under the search box; before anything is typed it shows the blank state's searches. */
class AutoSuggestionV14Fragment : Fragment() {

    var blankStateView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).also { blankStateView = it }

    /** Shows [response] once the page is laid out. */
    fun onBlankStateLoaded(response: SearchBlankStateAPIResponse?) {
        view?.post(SwitchActionRunnable(13, this, response))
    }

    fun handleBlankStateResponse(response: SearchBlankStateAPIResponse?) {
        val lines = listOfNotNull(response?.title) + response?.suggestions.orEmpty()
        blankStateView?.text = lines.joinToString("\n")
        blankStateView?.visibility = if (lines.isEmpty()) View.GONE else View.VISIBLE
    }
}
