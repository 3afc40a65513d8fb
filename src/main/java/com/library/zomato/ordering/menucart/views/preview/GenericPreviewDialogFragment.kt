package com.library.zomato.ordering.menucart.views.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.loadImage
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener

/**
 * A full preview of an image ([ARG_IMAGE_URL]) with its title; the close button dismisses it.
 */
class GenericPreviewDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = arguments?.getString(ARG_TITLE) })
            addView(ImageView(context).also { image ->
                image.loadImage(ImageData(url = arguments?.getString(ARG_IMAGE_URL)))
            })
            addView(TextView(context).apply {
                text = context.getString(android.R.string.cancel)
                setOnClickListener(CartClickListener(this@GenericPreviewDialogFragment, 5))
            })
        }
    }

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_IMAGE_URL = "image_url"

        @JvmStatic
        fun newInstance(title: String?, imageUrl: String?) = GenericPreviewDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_IMAGE_URL, imageUrl)
            }
        }
    }
}
