package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import android.view.View

/** Click listener for a print setting choice; settingType 0 is colour, anything else is orientation. */
class PrintSettingColorOrientationClickListener(val owner: PrintSettingsView, val choice: PrintSettingData.SettingData.RightSectionData.ChoiceData?, val settingType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (settingType) {
            // A null choice still reaches the listener, with a null choiceType. With no listener
            // set, the click does nothing.
            0 -> { owner.listener?.onColorSettingClicked(choice?.choiceType)
            }
            else -> { owner.listener?.onOrientationSettingClicked(choice?.choiceType)
            }
        }
    }
}
