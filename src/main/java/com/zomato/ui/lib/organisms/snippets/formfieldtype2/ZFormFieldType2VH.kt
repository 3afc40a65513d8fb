package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The row of a generic form input.
 */
class ZFormFieldType2VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Whoever keeps the form's values.
     */
    interface Interaction
}
