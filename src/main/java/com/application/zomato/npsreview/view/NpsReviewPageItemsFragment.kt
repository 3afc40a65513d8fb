package com.application.zomato.npsreview.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The NPS review page: the question and a comment box. A touch outside the box hides the
 * keyboard.
 */
class NpsReviewPageItemsFragment : Fragment() {

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                text = arguments?.getString(ARG_TITLE)
                textSize = 18f
            })
            addView(EditText(context))
            setOnTouchListener(MultiTouchListener(this@NpsReviewPageItemsFragment, 0))
        }
    }

    companion object {
        private const val ARG_TITLE = "title"
    }
}
