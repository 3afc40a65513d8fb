package com.zomato.dining.zomatoPayV3.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.dining.zomatoPayV3.statusPage.StatusActionRunnable

/**
 * Cart of a dining bill payment. Once laid out it sets up the no-CVV card flow in its container.
 */
class ZomatoPayV3CartFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(FrameLayout(inflater.context).apply { id = R.id.no_cvv_flow_container })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(StatusActionRunnable(this, 1))
    }
}
