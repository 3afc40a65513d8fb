package com.library.zomato.ordering.newRestaurant.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener

/**
 * Directions to a restaurant: opens a maps app at [ARG_LAT], [ARG_LON]; the cancel row closes the sheet.
 */
class NavigationActionSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val lat = arguments?.getDouble(ARG_LAT)
        val lon = arguments?.getDouble(ARG_LON)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                text = arguments?.getString(ARG_TITLE)
                setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lon?q=$lat,$lon")))
                    dismiss()
                }
            })
            addView(TextView(context).apply {
                text = context.getString(android.R.string.cancel)
                setOnClickListener(CartClickListener(this@NavigationActionSheet, 8))
            })
        }
    }

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_LAT = "lat"
        const val ARG_LON = "lon"
    }
}
