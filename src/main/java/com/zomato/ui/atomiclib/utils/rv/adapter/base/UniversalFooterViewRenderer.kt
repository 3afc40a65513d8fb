/*
 * Renders the list's footer row, built in code. The holder keeps only the frame and the message
 * text. The bind step sets just that text, so the progress bar shows on every footer row.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter.base

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** The list's footer row: a loader while the next page loads, with an optional message. */
class UniversalFooterViewRenderer :
    BaseViewRenderer<UniversalFooterViewRenderer.FooterData, UniversalFooterViewRenderer.FooterViewHolder>(FooterData::class.java) {

    data class FooterData(val message: String? = null) : UniversalRvData

    class FooterViewHolder(val root: FrameLayout, val message: TextView) : RecyclerView.ViewHolder(root)

    /**
     * The row is full width and as tall as its content. The progress bar and the message are both
     * centred in the frame, so a message is drawn over the loader.
     */
    override fun createViewHolder(parent: ViewGroup): FooterViewHolder {
        val context = parent.context
        val message = TextView(context)
        val root = FrameLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(ProgressBar(context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(message, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        return FooterViewHolder(root, message)
    }

    /**
     * A null message clears any earlier text, leaving only the loader.
     */
    override fun bindView(item: FooterData, holder: FooterViewHolder) {
        holder.message.text = item.message
    }
}
