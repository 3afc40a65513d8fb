/*
 * Builds its view in code from the arguments that newInstance stores. It shows the title text and,
 * when the header has buttons, a button for the first one, whose clicks go to ClickActionListener
 * with this fragment and the header.
 */
package com.application.zomato.zfe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.login.ClickActionListener
import com.zomato.ui.lib.data.action.HeaderData

/**
 * The meal plan dashboard: its title and the header button, whose action opens from here.
 */
class ZFEDashboardFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        @Suppress("DEPRECATION")
        val headerData = arguments?.getSerializable(ARG_HEADER) as? HeaderData
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                text = arguments?.getString(ARG_TITLE)
                textSize = 20f
            })
            // Only the first button is used; an empty or null list adds no button.
            headerData?.buttonList?.firstOrNull()?.let { button ->
                addView(Button(context).apply {
                    text = button.text
                    setOnClickListener(ClickActionListener(10, this@ZFEDashboardFragment, headerData))
                })
            }
        }
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_HEADER = "header"

        @JvmStatic
        fun newInstance(title: String?, headerData: HeaderData?): ZFEDashboardFragment =
            ZFEDashboardFragment().apply {
                // These values are kept in the arguments, which the fragment manager restores
                // after recreation, so onCreateView can read them again.
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putSerializable(ARG_HEADER, headerData)
                }
            }
    }
}
