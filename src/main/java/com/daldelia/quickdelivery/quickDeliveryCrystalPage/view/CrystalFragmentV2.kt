/*
 * The order tracking fragment, built in code as a vertical column that holds one image button.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsClickDispatcher

/**
 * The quick-delivery order tracking page; its back button leaves it.
 */
class CrystalFragmentV2 : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(
                ImageButton(ctx).apply {
                    // The platform's cancel string gives the button its accessibility label.
                    contentDescription = ctx.getString(android.R.string.cancel)
                    // The click goes to a PrintSettingsClickDispatcher holding this fragment.
                    setOnClickListener(PrintSettingsClickDispatcher(this@CrystalFragmentV2, 12))
                },
            )
        }
    }
}
