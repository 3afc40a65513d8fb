package com.zomato.dining.smartView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.zomato.chatsdk.chatuikit.snippets.ClickDispatcher

/**
 * The smart view (a dish in AR) page; its back button goes to [interaction] when the host listens,
 * else it closes the page.
 */
class SmartViewFragment : Fragment() {

    interface Interaction {
        fun onBackClicked()
    }

    var interaction: Interaction? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(ImageView(context).apply {
                setImageResource(android.R.drawable.ic_menu_revert)
                setOnClickListener(ClickDispatcher(this@SmartViewFragment, 10))
            })
        }
}
