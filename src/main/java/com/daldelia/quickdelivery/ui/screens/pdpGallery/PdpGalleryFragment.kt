/*
 * Lays out an image button and then one ImageView for each URL in the ARG_IMAGES string list, in
 * list order; Glide fills each one with this fragment as the lifecycle for the load.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener

/**
 * A product's images, full screen, with a back button.
 */
class PdpGalleryFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(
                ImageButton(ctx).apply {
                    contentDescription = ctx.getString(android.R.string.cancel)
                    setOnClickListener(MultiActionClickListener(this@PdpGalleryFragment, 9))
                },
            )
            // With no arguments or no list, only the button is shown; an empty list adds no
            // images.
            arguments?.getStringArrayList(ARG_IMAGES)?.forEach { url ->
                addView(ImageView(ctx).also { Glide.with(this@PdpGalleryFragment).load(url).into(it) })
            }
        }
    }

    companion object {
        const val ARG_IMAGES = "images"
    }
}
