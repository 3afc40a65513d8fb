package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import com.zomato.ui.atomiclib.data.action.ActionItemData
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.instructions.v1.InstructionClickListener
import java.io.Serializable

/** What the right container shows in one state: a title and a button. */
data class RightContainerStateData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
) : Serializable

/**
 * A text that can be masked (e.g. a code) and the button that shows or hides it; [currentState]
 * is the state shown.
 */
data class RightContainerData(
    @Expose @SerializedName("current_state") var currentState: String? = null,
    @Expose @SerializedName("masked_state") val maskedState: RightContainerStateData? = null,
    @Expose @SerializedName("unmasked_state") val unMaskedState: RightContainerStateData? = null,
) : Serializable

/**
 * A text with a button that switches it between its masked and unmasked forms.
 */
class MultilineTextSnippetType4 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Takes the actions of the snippet's button. */
    interface Interaction {
        fun handleMultilineTextSnippetType4ClickAction(action: ActionItemData?)
    }

    var interaction: Interaction? = null

    val stateMasked = STATE_MASKED
    val stateUnmasked = STATE_UNMASKED

    val mainContainer = LinearLayout(context)
    val titleView = ZTextView(context)
    val button = ZButton(context)

    init {
        orientation = HORIZONTAL
        mainContainer.addView(titleView)
        addView(mainContainer, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button)
    }

    fun setData(data: RightContainerData?) {
        val state = if (data?.currentState == stateUnmasked) data.unMaskedState else data?.maskedState
        UiUtils.setTextData(titleView, state?.titleData)
        button.setButtonData(state?.buttonData, R.dimen.dimen_0)
        button.setOnClickListener(data?.let { InstructionClickListener(it, 1, this, mainContainer) })
    }

    companion object {
        const val STATE_MASKED = "masked"
        const val STATE_UNMASKED = "unmasked"
    }
}
