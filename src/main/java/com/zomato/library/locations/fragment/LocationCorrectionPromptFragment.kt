package com.zomato.library.locations.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.app.uikit.resolveActionItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The prompt that asks the user to correct a location that looks wrong.
 */
class LocationCorrectionPromptFragment : Fragment() {

    /** The prompt's parts, top to bottom, whose heights make up its sheet. */
    var headerView: View? = null
    var titleView: View? = null
    var subtitleView: View? = null
    var addressView: View? = null
    var primaryButton: View? = null
    var secondaryButton: View? = null
    var bottomView: View? = null

    class LocationCorrectionPromptInitModel(
        private val primaryButton: ButtonData? = null,
        val secondaryButton: ButtonData? = null
    ) : Serializable {
        fun getPrimaryButton(): ButtonData? = primaryButton
    }

    /**
     * Runs the button's action and closes the prompt.
     */
    fun onButtonClicked(buttonData: ButtonData?) {
        val host = activity ?: return
        buttonData?.clickAction?.let { resolveActionItem(host, it) }
        dismiss()
    }

    /** Closes the prompt. */
    fun dismiss() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
