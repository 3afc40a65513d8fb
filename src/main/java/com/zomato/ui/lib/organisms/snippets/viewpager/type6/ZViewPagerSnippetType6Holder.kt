/*
 * A RecyclerView holder that builds a title and a button text view inside the given LinearLayout
 * and fills them in bind. bind stores the data, sets the title through UiUtils, and takes the
 * button text from bottomContainer.button. It then installs a ClickDispatcher built from the
 * holder. The data and listener are public so code holding the holder can read them.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher
import java.io.Serializable

data class ZViewPagerSnippetType6Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null
) : BaseTrackingData() {

    /**
     * Serializable wrapper of the bottom button; a missing key leaves the button null.
     */
    data class BottomContainer(@Expose @SerializedName("button") val button: ButtonData? = null) : Serializable
}

/**
 * One page of a type 6 view pager; its bottom button hands its action and the page to [listener].
 */
class ZViewPagerSnippetType6Holder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onViewPagerSnippetType6BottomContainerButtonClicked(action: ActionItemData?, data: ZViewPagerSnippetType6Data?)
    }

    var listener: Listener? = null
    var data: ZViewPagerSnippetType6Data? = null
        private set

    /**
     * Both views are added to itemView at construction, title first; creating a second holder for
     * the same itemView would add another pair.
     */
    private val titleView = ZTextView(itemView.context).also { itemView.addView(it) }
    private val button = ZTextView(itemView.context).also { itemView.addView(it) }

    fun bind(data: ZViewPagerSnippetType6Data?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        // A null anywhere along data, bottomContainer or button leaves the button text empty.
        button.text = data?.bottomContainer?.button?.text
        button.setOnClickListener(ClickDispatcher(this, 14))
    }
}
