/*
 * Forwards a row click to the listener only for an item not yet set; a null item or listener does
 * nothing.
 */
package com.application.zomato.user.cover.viewmodel

import com.zomato.ui.android.internal.listeners.ClickListeners

class ImageSelectionClickHandler(val viewModel: ImageSelectionItemViewModel) : ClickListeners.OnItemClickListener {
    override fun onClick() {
        val data = viewModel.imageData
        data?.let {
            if (it.isSet != 1) viewModel.listener?.onImageSelected(it)
        }
    }
}
