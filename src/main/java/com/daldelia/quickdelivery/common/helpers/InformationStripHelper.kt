package com.daldelia.quickdelivery.common.helpers

import android.view.View
import androidx.fragment.app.Fragment
import com.daldelia.quickdelivery.databinding.LayoutInformationStripBinding
import com.zomato.ui.lib.utils.InformationStripCommunicator

/**
 * Shows the information strip of [communicator] in [binding] while [fragment]'s view lives; the
 * strip is hidden while there is no text, and always without a communicator.
 */
fun setupInformationStrip(
    binding: LayoutInformationStripBinding,
    fragment: Fragment,
    communicator: InformationStripCommunicator?,
) {
    binding.root.visibility = View.GONE
    communicator ?: return
    communicator.getInformationStripData().observe(fragment.viewLifecycleOwner) { data ->
        val text = data?.text
        binding.stripText.text = text
        binding.root.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
