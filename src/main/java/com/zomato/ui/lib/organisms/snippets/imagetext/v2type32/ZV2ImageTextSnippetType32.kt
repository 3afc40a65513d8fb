package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import android.content.Context
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.application.zomato.R
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener

data class V2ImageTextSnippetDataType32(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("button") val button: ButtonData? = null,
    @SerializedName("show_loader_on_button_click") val showLoaderOnButtonClick: Boolean? = null,
) : BaseTrackingData(), UniversalRvData {
    /** Whether the button's loader shows now, from the tap until the action's answer. */
    var isShowingActionProgressBar: Boolean = false
}

/**
 * A title and an action button; a button tap goes to [listener], with a loader in its place while
 * the action runs.
 */
class ZV2ImageTextSnippetType32(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32)
    }

    var listener: Listener? = null

    var data: V2ImageTextSnippetDataType32? = null
        private set

    private val title = ZTextView(context)
    val button = ZButton(context)
    val progressBar = ProgressBar(context)

    init {
        orientation = HORIZONTAL
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button)
        addView(progressBar)
        button.setOnClickListener(ImageTextClickListener(this, 7))
    }

    fun setData(data: V2ImageTextSnippetDataType32?) {
        this.data = data
        UiUtils.setTextData(title, data?.title)
        button.setButtonData(data?.button, R.dimen.sushi_spacing_base)
        progressBar.visibility = if (data?.isShowingActionProgressBar == true) View.VISIBLE else View.GONE
        if (data?.isShowingActionProgressBar == true) button.visibility = View.GONE
        post(DeferredRunnable(this, 25))
    }

    companion object {
        /** Once laid out, the loader that stands in for the button is as tall as the button. */
        @JvmStatic
        fun runPendingAction(view: ZV2ImageTextSnippetType32) {
            val params = view.progressBar.layoutParams ?: return
            params.height = view.button.height
            view.progressBar.layoutParams = params
        }
    }
}
