/*
 * Sets each child's item offsets from the SpacingConfiguration that the provider gives for its
 * adapter position. Without a position or a configuration, the child gets no offsets.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Puts around each item the spacing that [provider] gives for its position; none when it gives null.
 */
class RecyclerSpacingDecoration(private val provider: SpacingConfigurationProvider) : RecyclerView.ItemDecoration() {

    interface SpacingConfigurationProvider {
        fun getSpacingConfiguration(pos: Int, view: View, parent: RecyclerView): SpacingConfiguration?
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position does not call the provider and gets no offsets.
        val spacing = if (position == RecyclerView.NO_POSITION) null else provider.getSpacingConfiguration(position, view, parent)
        // The outRect is cleared rather than left as it was, so an earlier value cannot carry
        // over.
        if (spacing == null) {
            outRect.setEmpty()
        } else {
            outRect.set(spacing.getLeftSpacing(), spacing.getTopSpacing(), spacing.getRightSpacing(), spacing.getBottomSpacing())
        }
    }
}
