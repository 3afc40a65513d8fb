/*
 * Builds RecyclerView view holders for ImageSelectionData rows. It inflates the item layout, binds
 * it, and attaches a fresh ImageSelectionItemViewModel that carries the shared selection listener,
 * so row clicks reach whoever owns this renderer.
 */
package com.application.zomato.user.cover.view.renderer

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.LayoutImageSelectionBinding
import com.application.zomato.user.cover.model.data.ImageSelectionData
import com.application.zomato.user.cover.viewmodel.ImageSelectionItemViewModel
import com.zomato.ui.atomiclib.utils.rv.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

class ImageSelectionRenderer(val listener: ImageSelectionItemViewModel.ImageSelectionListener?) :
    BindingViewRenderer<ImageSelectionData, ImageSelectionItemViewModel>(ImageSelectionData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        // Inflated with attachToRoot set to false because the RecyclerView attaches the row
        // itself.
        val rootView: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_image_selection, parent, false)
        val layoutBinding = ViewDataBinding.bind(null, rootView, R.layout.layout_image_selection) as LayoutImageSelectionBinding

        // Each holder gets its own item view model, but all of them share one listener.
        val photoViewModel = ImageSelectionItemViewModel(listener)
        layoutBinding.setViewModel(photoViewModel)
        return BindingViewHolder(layoutBinding, photoViewModel)
    }
}
