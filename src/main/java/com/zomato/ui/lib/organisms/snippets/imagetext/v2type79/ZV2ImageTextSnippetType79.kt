/*
 * Builds a padded vertical column with a title and a subtitle. On first need it appends a right
 * button and a hidden progress loader. setData stores the data and binds the texts, button and
 * loader state. The root view is clickable only when the data has a click action, and a root tap
 * goes to the constructor's interaction with the view and the data. The right button is wired
 * through bindRightButton, which uses an ImageTextClickListener. Button and loader are created
 * once, and later binds reuse them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.MetadataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextClickListener
import java.io.Serializable

/**
 * There are no SerializedName annotations here, unlike the other snippet data classes, so any JSON
 * mapping goes by field name. The identification data and metadata are private and reach callers
 * only through the overrides below.
 */
data class V2ImageTextSnippetDataType79(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val clickAction: ActionItemData? = null,
    private val identificationData: IdentificationData? = null,
    private val metadata: Any? = null,
    val rightContainer: V2ImageTextSnippetType79RightContainer? = null,
    /** The right button's icon padding, in dp. */
    val rightButtonDrawablePadding: Int? = null,
    /** Set by the right button's handler while its action runs: a loader then takes the button's place. */
    var shouldShowRightButtonLoader: Boolean? = null,
) : BaseTrackingData(), UniversalRvData, BaseSnippetData, MetadataProvider {
    /** The snippet's id, from its identification data. */
    val id: String?
        get() = identificationData?.id

    /**
     * This exposes the private constructor value for BaseSnippetData; the id getter above reads
     * the same value.
     */
    override fun getIdentificationData(): IdentificationData? = identificationData

    override fun getMetadata(): Any? = metadata
}

/**
 * A null button here means setData hides the loader and removes the button's click listener.
 */
data class V2ImageTextSnippetType79RightContainer(
    val button: ButtonData? = null,
) : Serializable

/**
 * A title with a subtitle under it, and a right button when the data has one; a tap goes to
 * [interaction] with the snippet's data, a right button tap to [listener].
 */
class ZV2ImageTextSnippetType79(context: Context, private val interaction: Interaction?) : LinearLayout(context) {

    /**
     * This is passed into the constructor and fixed for the view's lifetime, unlike listener,
     * which can be reassigned.
     */
    interface Interaction {
        fun onV2ImageTextSnippetType79Clicked(view: View, data: V2ImageTextSnippetDataType79)
    }

    /**
     * The button handler may set shouldShowRightButtonLoader while its action runs, and the next
     * setData shows the loader.
     */
    interface Listener {
        fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetDataType79?)
    }

    var listener: Listener? = null

    var data: V2ImageTextSnippetDataType79? = null
        private set

    var rightButton: ZButton? = null
        private set

    var rightLoader: View? = null
        private set

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = VERTICAL
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        addView(title)
        addView(subtitle)
    }

    fun setData(data: V2ImageTextSnippetDataType79) {
        this.data = data
        val button = data.rightContainer?.button
        // The button and loader are built together the first time a bind has a button. After that
        // both stay in the layout, even for later binds without a button.
        if (button != null && rightButton == null) {
            rightButton = ZButton(context).also { addView(it) }
            rightLoader = ProgressBar(context).also {
                it.visibility = GONE
                addView(it)
            }
        }
        // This runs whether or not this bind has a button, so a reused button also receives null
        // button data.
        rightButton?.setButtonData(button, R.dimen.sushi_spacing_base)
        // The button view is bound before the loader state is decided, so its listener follows
        // this data.
        bindRightButton(button, rightButton)
        // Example: a button with the loader flag true gives true; the flag set but no button gives
        // false, so the loader stays hidden.
        val showRightLoader = button != null && data.shouldShowRightButtonLoader == true
        rightLoader?.visibility = if (showRightLoader) VISIBLE else GONE
        // INVISIBLE, not GONE, so the button keeps its space and the loader takes its place
        // without shifting the layout.
        if (showRightLoader) rightButton?.visibility = INVISIBLE
        UiUtils.setTextData(title, ZTextData.create(34, data.title))
        UiUtils.setTextData(subtitle, ZTextData.create(22, data.subtitle))
        // The lambda captures this bind's data, and the view passed to interaction is the tapped
        // one.
        setOnClickListener(if (data.clickAction != null) OnClickListener { interaction?.onV2ImageTextSnippetType79Clicked(it, data) } else null)
        // A non-null listener makes the view clickable, but setting it to null does not undo that.
        // Setting isClickable here stops a snippet without a click action from taking taps.
        isClickable = data.clickAction != null
    }

    /**
     * Sends [view]'s taps to [listener] while it shows [button].
     */
    fun bindRightButton(button: ButtonData?, view: ZButton?) {
        // A null view does nothing. A null button clears the listener, so the button ignores taps.
        view?.setOnClickListener(if (button != null) ImageTextClickListener(this, 21) else null)
    }
}
