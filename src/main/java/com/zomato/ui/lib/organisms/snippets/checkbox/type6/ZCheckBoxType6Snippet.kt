/*
 * A horizontal row with a checkable image followed by a title. setData stores the data, sets the
 * title and uses isChecked three ways: null hides the image, true shows it checked and false shows
 * it unchecked. Taps anywhere on the row go to a SnippetClickListener built with this view and
 * type 3.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type6

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.internal.CheckableImageButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener
import java.io.Serializable

data class ZCheckBoxType6Data(val title: TextData? = null, val isChecked: Boolean? = null) : Serializable

/**
 * A title with a check image shown when the data has a check state: a tap toggles the image, or, without it,
 * goes to [interaction].
 */
class ZCheckBoxType6Snippet(context: Context) : LinearLayout(context), RvViewHolderBase<ZCheckBoxType6Data> {

    interface Interaction {
        fun onZCheckBoxType6Clicked(data: ZCheckBoxType6Data?)
    }

    var interaction: Interaction? = null
    var currentData: ZCheckBoxType6Data? = null
        private set
    /**
     * Added before the title, so it sits first in the row.
     */
    val imageView: CheckableImageButton? = CheckableImageButton(context).also { addView(it) }
    private val titleView = TextView(context).also { addView(it) }

    init {
        setOnClickListener(SnippetClickListener(this, 3))
    }

    override fun setData(data: ZCheckBoxType6Data?) {
        currentData = data
        UiUtils.setTextData(titleView, data?.title)
        imageView?.visibility = if (data?.isChecked == null) View.GONE else View.VISIBLE
        // Set even while hidden, so a reused view does not keep an earlier check state.
        imageView?.isChecked = data?.isChecked == true
    }
}
