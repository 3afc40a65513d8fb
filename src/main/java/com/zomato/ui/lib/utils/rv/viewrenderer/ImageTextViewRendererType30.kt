/*
 * Defines type 30 rows. Data holds a title and a right button read by Gson. ViewHolder adds a
 * title view and a button text view to its LinearLayout. bind stores the data, fills both views
 * and attaches a ClickDispatcher built from the holder to the button. Outside code can read data,
 * but only bind changes it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * Renders type 30 image-text rows: a title with a button on its right.
 */
class ImageTextViewRendererType30 {

    data class Data(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("right_button") val rightButton: ButtonData? = null
    ) : BaseTrackingData()

    /** A type 30 row; its right button hands the row's data to [listener]. */
    class ViewHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {

        interface Listener {
            fun onImageTextType30RightButtonClick(data: Data?)
        }

        var listener: Listener? = null
        var data: Data? = null
            private set

        /**
         * The title is added before the button, so it comes first in the LinearLayout.
         */
        private val titleView = ZTextView(itemView.context).also { itemView.addView(it) }
        private val rightButton = ZTextView(itemView.context).also { itemView.addView(it) }

        fun bind(data: Data?) {
            // The data is stored before the views are filled. The button's text becomes empty when
            // the data or its button is null.
            this.data = data
            UiUtils.setTextData(titleView, data?.title)
            rightButton.text = data?.rightButton?.text
            rightButton.setOnClickListener(ClickDispatcher(this, 19))
        }
    }
}
